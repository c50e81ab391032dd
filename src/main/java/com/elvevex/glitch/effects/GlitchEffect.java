/*
 * Sets up a shader effect with a single GLITCH range from 0.0 to 1.0, default 0.5, and shader text
 * looked up by key.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class GlitchEffect extends Effect {
    public GlitchEffect() {
        addRangeParameter("GLITCH", 0.0, 1.0, 0.5);

    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("vRoi7xvLNeGGYABIeksU");
    }
}
