/*
 * Sets up a shader effect with two independent ranges, slice1 and slice2, each from 0.0 to 1.0
 * with default 0.5, and shader text fetched by key.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class SliceEffect extends Effect {
    public SliceEffect() {
        addRangeParameter("slice1", 0.0, 1.0, 0.5);
        addRangeParameter("slice2", 0.0, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a48");
    }
}
