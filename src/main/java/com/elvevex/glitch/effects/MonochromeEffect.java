/*
 * Defines an effect with a scale setting and a colour setting given as three floats, and fetches
 * its shader source from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class MonochromeEffect extends Effect {

    public MonochromeEffect() {
        addRangeParameter("scale", 0.0, 1.0, 0.5);
        addColorParameter("monoColor", new float[]{0.607843f, 0.737255f, 0.0588235f});
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a32");
    }
}
