/*
 * Shader effect with a blockSize range from 0.8 to 128 (default 16) and a colorMode choice of
 * three modes. GlFilter.applyConfig sends the selected choice's value (0, 1 or 2) as an int
 * uniform, and index 0 is selected initially.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class BlockFilter extends Effect {

  public BlockFilter() {

    addRangeParameter("blockSize", 0.8, 128.0, 16.0);
    List<EffectChoice> choices = new ArrayList<>();
    choices.add(new EffectChoice("Mode 1", 0));
    choices.add(new EffectChoice("Mode 2", 1));
    choices.add(new EffectChoice("Mode 3", 2));
    addChoiceParameter("colorMode", 0, choices);
  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("xpGVw8y9VktBPHfrKQdY");
  }
}
