/*
 * Shader effect with a three-entry mode choice valued 0 to 2, starting at index 0, and an
 * edgeColor parameter defaulting to the three floats (1, 0.5, 0.75). GlFilter.applyConfig uploads
 * edgeColor as a vec3 uniform.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class EdgeModeFilter extends Effect {

  public EdgeModeFilter() {
    List<EffectChoice> choices = new ArrayList<>();
    choices.add(new EffectChoice("Edge Mode 1", 0));
    choices.add(new EffectChoice("Edge Mode 2", 1));
    choices.add(new EffectChoice("Edge Mode 3", 2));
    addChoiceParameter("mode", 0, choices);
    addColorParameter("edgeColor", new float[] {1f, .5f, .75f});
  }

  @Override public String getShaderSource() {
    return SecureEnvironment.getString("a12");
  }
}
