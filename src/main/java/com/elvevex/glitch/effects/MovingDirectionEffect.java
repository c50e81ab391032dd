/*
 * Sets up a shader effect with a range f, an animated moving choice and a direction choice, all
 * registered in the constructor, and shader text read from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class MovingDirectionEffect extends Effect {
    public MovingDirectionEffect() {
        // f spans 0.0 to 20.0 and starts at 2.0.
        addRangeParameter("f", 0.0, 20.0, 2.0);
        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Moving", 0));
        choices.add(new EffectChoice("Moving", 1));
        addAnimationChoiceParameter("moving", 0,choices, true);

        List<EffectChoice> choices2 = new ArrayList<>();
        choices2.add(new EffectChoice("H & V", 0));
        choices2.add(new EffectChoice("H Only", 1));
        choices2.add(new EffectChoice("V Only",2));
        // Default 0 selects H & V, both axes; values 1 and 2 limit the effect to one axis.
        addChoiceParameter("direction", 0, choices2);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("WsOuT0o9xEjeKGehZv8W");
    }
}
