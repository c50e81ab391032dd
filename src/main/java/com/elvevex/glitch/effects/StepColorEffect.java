/*
 * Sets up a shader effect with four ranges: scale, plus one step each for red, green and blue. All
 * run from 0.0 to 1.0; scale defaults to 0.5 and each step to 0.3.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class StepColorEffect extends Effect {
    public StepColorEffect() {
        addRangeParameter("scale", 0.0, 1.0, 0.5);
        addRangeParameter("stepR", 0.0, 1.0, 0.3);
        addRangeParameter("stepG", 0.0, 1.0, 0.3);
        addRangeParameter("stepB", 0.0, 1.0, 0.3);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a50");
    }
}
