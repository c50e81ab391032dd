/*
 * Defines an effect with a single scale setting, 0.0 to 1.0 starting at 0.5, and a shader source
 * fetched by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class ShrinkEffect extends Effect {

    public ShrinkEffect() {
        addRangeParameter("scale", 0.0, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a2");
    }
}
