/*
 * Defines an effect with two range settings and fetches its shader source from SecureEnvironment
 * by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class BorderEffect extends Effect{

    public BorderEffect() {
        addRangeParameter("scale", 0.0, 1.0, 0.5);
        // borderSize spans 0.0 to 10.0, ten times the span of scale, and starts at 1.0.
        addRangeParameter("borderSize", 0.0, 10.0, 1.0);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a33");
    }
}
