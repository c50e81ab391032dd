/*
 * Shader effect with three range parameters: hue and saturation, each 0 to 1 with default 0.5, and
 * amount, from 0 to 10 with default 1.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class HueSaturationFilter extends Effect {

  public HueSaturationFilter() {
    addRangeParameter("hue", 0.0, 1.0, 0.5);
    addRangeParameter("saturation", 0.0, 1.0, 0.5);
    addRangeParameter("amount", 0.0, 10.0, 1.0);
  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("a13");
  }
}
