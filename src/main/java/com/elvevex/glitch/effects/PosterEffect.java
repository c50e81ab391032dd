/*
 * Defines an effect with three range settings and a two-entry BW switch, and fetches its shader
 * source from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class PosterEffect extends Effect {

    public PosterEffect() {
        // posterSteps may be set as low as 0.0 here, whereas DuotoneEffect's posterSteps has a
        // lower bound of 2.0.
        addRangeParameter("posterSteps", 0.0, 20.0, 4.0);
        addRangeParameter("lumaMult", 0.0, 1.0, 0.5);
        addRangeParameter("timeMult", 0.0, 1.0, 0.15);

        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("B&W", 0));
        choices.add(new EffectChoice("B&W", 1));
        // Both entries share the label "B&W" and differ only by value. The default of 0 selects
        // the first entry.
        addChoiceParameter("BW", 0, choices);

    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("kFEorEbOhhA8UiGBXk3G");
    }
}
