/*
 * Shader effect with one range parameter, THRESHOLD, from 0 to 1 with default 0.5. Its shader
 * source is read from SecureEnvironment.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class ThresholdFilter extends Effect {

  public ThresholdFilter() {
    addRangeParameter("THRESHOLD", 0.0, 1.0, 0.5);
  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("4YTwdIp8kkPqMHceVvuJ");
  }
}
