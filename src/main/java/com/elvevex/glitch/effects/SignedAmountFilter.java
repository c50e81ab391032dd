/*
 * Shader effect with one range parameter, amount, from -1 to 1 with default 0.5, so negative
 * values are allowed.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class SignedAmountFilter extends Effect {

  public SignedAmountFilter() {
    addRangeParameter("amount", -1.0, 1.0, 0.5);
  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("a18");
  }
}
