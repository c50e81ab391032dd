/*
 * Shader effect with one range parameter, scale, from 0 to 1 with default 0.5, and a default
 * position of (0.6, 0.5).
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class ScaleFilter extends Effect {

  public ScaleFilter() {
    addRangeParameter("scale", 0.0, 1.0, 0.5);
    setDefaultPosition(new PointF(0.6f, 0.5f));
  }

  @Override public String getShaderSource() {
    return  SecureEnvironment.getString("a21");
  }
}
