/*
 * Sets up a shader effect with one scale range from 0.2 to 1.0, default 0.5, and shader text
 * fetched by key.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class CrtEffect extends Effect {
    public CrtEffect() {
        addRangeParameter("scale", 0.2, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a9");
    }
}
