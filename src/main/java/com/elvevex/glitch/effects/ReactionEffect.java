/*
 * Defines an effect with three range settings, each running 0.0 to 1.0, and a shader source
 * fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class ReactionEffect extends Effect {

    public ReactionEffect() {
        addRangeParameter("uScale", 0.0, 1.0, 0.5);
        addRangeParameter("uStep", 0.0, 1.0, 0.5);
        // timeFactor starts low, at 0.1, while the other two settings start at 0.5.
        addRangeParameter("timeFactor", 0.0, 1.0, 0.1);

    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a22");
    }
}
