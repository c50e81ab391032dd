/*
 * Shader effect with one range parameter, amount, from 0 to 3 with default 0.5. Its shader source
 * is read from SecureEnvironment.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class AmountFilter extends Effect {

  public AmountFilter() {
    addRangeParameter("amount", 0.0, 3.0, 0.5);

  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("a14");
  }
}
