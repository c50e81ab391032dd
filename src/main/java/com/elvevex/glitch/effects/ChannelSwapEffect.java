/*
 * Defines an effect with three channel pickers and fetches its shader source from
 * SecureEnvironment by key. Each picker offers Red, Green and Blue with the values 0, 1 and 2.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class ChannelSwapEffect extends Effect {

    public ChannelSwapEffect() {

        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Red", 0));
        choices.add(new EffectChoice("Green", 1));
        choices.add(new EffectChoice("Blue", 2));
        // Defaults 2, 1 and 0 start the three pickers at Blue, Green and Red. A new list is built
        // for each picker, so no two pickers share one list instance.
        addChoiceParameter("channel1", 2, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Red", 0));
        choices.add(new EffectChoice("Green", 1));
        choices.add(new EffectChoice("Blue", 2));
        addChoiceParameter("channel2", 1, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Red", 0));
        choices.add(new EffectChoice("Green", 1));
        choices.add(new EffectChoice("Blue", 2));
        addChoiceParameter("channel3", 0, choices);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("Dn9HOChNfFhqrCXBhOhg");
    }
}
