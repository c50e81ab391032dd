/*
 * Sets up a shader effect with a single scale range from 0.0 to 1.0, default 0.5 at the midpoint,
 * and shader source read from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class DotScreenEffect extends Effect {
    public DotScreenEffect() {
        // Unlike CrtEffect, this scale may reach 0.
        addRangeParameter("scale", 0.0, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a11");
    }
}
