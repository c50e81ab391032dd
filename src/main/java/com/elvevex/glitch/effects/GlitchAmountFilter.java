/*
 * Shader effect with one range parameter, GlitchAmount, from 0 to 5 with default 2. Its shader
 * comes from SecureEnvironment.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class GlitchAmountFilter extends Effect {

  public GlitchAmountFilter() {
    addRangeParameter("GlitchAmount", 0.0, 5.0, 2.0);
  }

  @Override public String getShaderSource() {
    return  SecureEnvironment.getString("a20");
  }
}
