/*
 * Defines an effect with two range settings and two colour settings, and fetches its shader source
 * from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class DuotoneEffect extends Effect {

    public DuotoneEffect() {
        addRangeParameter("T", 0.0, 1.0, 0.5);
        addRangeParameter("posterSteps", 2.0, 20.0, 16.0);
        // Each colour is given as three floats: color1 starts at 1, 1, 0 and color2 at 1, 0, 1.
        addColorParameter("color1", new float[]{1.0f, 1.0f, 0.0f});
        addColorParameter("color2", new float[]{1.0f, 0.0f, 1.0f});
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a6");
    }
}
