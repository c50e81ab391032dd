/*
 * Defines an effect with one choice between Static and Vibrate, and fetches its shader source from
 * SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class VibrateEffect extends Effect {

    public VibrateEffect() {
        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Static", 0));
        choices.add(new EffectChoice("Vibrate", 1));
        // Static is 0 and Vibrate is 1, so the default of 1 starts the effect at Vibrate.
        addChoiceParameter("vibrate", 1, choices);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a36");
    }
}
