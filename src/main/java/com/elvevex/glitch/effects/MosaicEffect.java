/*
 * Defines an effect with separate range settings for the x and y axes, and fetches its shader
 * source from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class MosaicEffect extends Effect {

    public MosaicEffect() {
        // Both ranges start at 0.0001 rather than 0, and pixelsY can reach 0.3, three times the
        // top of pixelsX.
        addRangeParameter("pixelsX", 0.0001, 0.1, 0.05);
        addRangeParameter("pixelsY", 0.0001, 0.3, 0.1);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("pHDovnAAn944sdSD6i4Q");
    }
}
