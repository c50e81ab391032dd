/*
 * Shader effect with ring from 1 to 10 (default 5) and div from 0.1 to 1 (default 0.5). Its
 * default position is the image center, (0.5, 0.5).
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class RingFilter extends Effect {

  public RingFilter() {

    addRangeParameter("ring", 1.0, 10.0, 5.0);
    addRangeParameter("div", 0.1, 1.0, 0.5);
    setDefaultPosition(new PointF(0.5f, 0.5f));
  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("a15");
  }
}
