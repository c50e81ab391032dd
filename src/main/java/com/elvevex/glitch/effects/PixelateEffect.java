/*
 * Defines an effect with a size setting and an orientation choice, and fetches its shader source
 * from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class PixelateEffect extends Effect {

    public PixelateEffect() {
        addRangeParameter("pixelSize", 0.0, 1.0, 0.1);
        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Horizontal", 0));
        choices.add(new EffectChoice("Vertical", 1));
        // Horizontal is 0 and Vertical is 1, so the default of 1 starts the choice at Vertical.
        addChoiceParameter("direction", 1, choices);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("UO5BA8E3L3HT6aaAG1mR");
    }
}
