/*
 * Defines an effect with a scale setting and a colour setting starting at 1, 1, 1. Its shader
 * source is fetched by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class LedScreenEffect extends Effect {

    public LedScreenEffect() {
        addRangeParameter("scale", 0.0, 1.0, 0.5);
        addColorParameter("ledColor", new float[]{1.0f, 1.0f, 1.0f});
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a25");
    }
}
