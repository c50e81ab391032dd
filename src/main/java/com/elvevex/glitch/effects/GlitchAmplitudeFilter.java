/*
 * Shader effect with glitchAmplitude from 0 to 1 (default 0.2), glitchMinimizer from 1 to 10
 * (default 5), and a three-mode colorMode choice. GlFilter.applyConfig uploads the selected
 * choice's value, 0 to 2, as an int uniform.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class GlitchAmplitudeFilter extends Effect {

  public GlitchAmplitudeFilter() {
    addRangeParameter("glitchAmplitude", 0.0, 1.0, 0.2);
    addRangeParameter("glitchMinimizer", 1.0, 10.0, 5.0);
    List<EffectChoice> choices = new ArrayList<>();
    choices.add(new EffectChoice("Mode 1", 0));
    choices.add(new EffectChoice("Mode 2", 1));
    choices.add(new EffectChoice("Mode 3", 2));
    addChoiceParameter("colorMode", 0, choices);

  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("WNA37nJpIEkyCI2mvQeG");
  }
}
