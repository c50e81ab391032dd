/*
 * Defines an effect with one amount setting, 0.0 to 5.0 starting at 1.0, and a shader source
 * fetched by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class SharpenEffect extends Effect {

    public SharpenEffect() {
        addRangeParameter("amount", 0.0, 5.0, 1.0);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a5");
    }

}
