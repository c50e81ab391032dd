/*
 * Defines an effect with an amount setting from 0.0 to 0.2 and three per-channel two-entry
 * switches. Its shader source is fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class ShakeEffect extends Effect {

    public ShakeEffect() {
        addRangeParameter("amount", 0.0, 0.2, 0.1);

        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Shake R", 0));
        choices.add(new EffectChoice("Shake R", 1));
        // In each switch, both entries share one label and differ only by value, 0 or 1. All three
        // switches default to 1, the second entry.
        addChoiceParameter("shakeR", 1, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Shake G", 0));
        choices.add(new EffectChoice("Shake G", 1));
        addChoiceParameter("shakeG", 1, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Shake B", 0));
        choices.add(new EffectChoice("Shake B", 1));
        addChoiceParameter("shakeB", 1, choices);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("T02mpFJ0deetJpO3bPCO");
    }
}
