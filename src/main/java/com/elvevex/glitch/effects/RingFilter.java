package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

/**
 * Ring ranges 1 to 10 and div 0.1 to 1; the center starts at the middle.
 */
public class RingFilter extends Effect {

  public RingFilter() {

    addFloatParam("ring", 1.0, 10.0, 5.0);
    addFloatParam("div", 0.1, 1.0, 0.5);
    setCenter(new PointF(0.5f, 0.5f));
  }

  @Override public String getName() {
    return SecureEnvironment.getString("a15");
  }
}
