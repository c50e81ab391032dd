/*
 * Sets up a shader effect with width and density ranges, each from 1.0 to 10 with default 5.0, and
 * shader text looked up by key.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class WidthDensityEffect extends Effect {
    public WidthDensityEffect() {
        addRangeParameter("width", 1.0, 10, 5.0);
        addRangeParameter("density", 1.0, 10, 5.0);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a8");
    }
}
