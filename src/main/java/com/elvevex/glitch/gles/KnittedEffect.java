/*
 * Defines an effect with one scale setting, 0.0 to 1.0 starting at 0.2, and a shader source
 * fetched by key.
 */
package com.elvevex.glitch.gles;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class KnittedEffect extends Effect {

    public KnittedEffect() {
        addRangeParameter("scale", 0.0, 1.0, 0.2);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a24");
    }
}
