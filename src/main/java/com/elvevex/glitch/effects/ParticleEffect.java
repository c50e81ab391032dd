/*
 * Defines an effect with one count setting, 1.0 to 50.0 starting at 20.0, and a shader source
 * fetched by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class ParticleEffect extends Effect {

    public ParticleEffect() {
        addRangeParameter("count", 1.0, 50.0, 20.0);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("lwxNtBxE0LLawSBfUlqq");
    }
}
