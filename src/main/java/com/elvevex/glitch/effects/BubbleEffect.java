/*
 * Defines an effect with three range settings and fetches its shader source from SecureEnvironment
 * by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class BubbleEffect extends Effect {

    public BubbleEffect() {
        addRangeParameter("scale", 0.0, 4.0, 1.0);
        // radius tops out at 0.5 and starts at 0.4, close to that limit.
        addRangeParameter("radius", 0.0, 0.5, 0.4);
        addRangeParameter("large", 0.0, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a26");
    }
}
