/*
 * Shader effect with strength from 0 to 1 (default 0.5) and Amount from 0 to 5 (default 1). The
 * names are used as uniform names, so their case must match the shader.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class StrengthAmountFilter extends Effect {

  public StrengthAmountFilter() {
    addRangeParameter("strength", 0.0, 1.0, 0.5);
    addRangeParameter("Amount", 0.0, 5.0, 1.0);
  }

  @Override public String getShaderSource() {
    return  SecureEnvironment.getString("a19");
  }
}
