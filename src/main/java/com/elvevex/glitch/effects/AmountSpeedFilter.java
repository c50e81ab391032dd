/*
 * Shader effect with two range parameters, amount and speed, each from 0 to 1, with defaults 0.2
 * and 0.6. Its shader comes from SecureEnvironment.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class AmountSpeedFilter extends Effect {

  public AmountSpeedFilter() {
    addRangeParameter("amount", 0.0, 1.0, 0.2);
    addRangeParameter("speed", 0.0, 1.0, 0.6);
  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("jsVUCibXAcdUl13lw5Rf");
  }
}
