/*
 * Defines an effect with four range settings and a default position of (0.5, 0.5), and fetches its
 * shader source from SecureEnvironment by key.
 */
package com.elvevex.glitch.gles;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class MosaicTilesEffect extends Effect {

    public MosaicTilesEffect() {
        addRangeParameter("scale", 0.0, 1.0, 0.5);
        // colorCount starts at its upper bound of 8.0, while radius2 can go up to 1.5, past the
        // 1.0 limit of the others.
        addRangeParameter("colorCount", 1.0, 8.0, 8.0);
        addRangeParameter("radius1", 0.0, 1.0, 0.8);
        addRangeParameter("radius2", 0.0, 1.5, 0.4);
        setDefaultPosition(new PointF(0.5f, 0.5f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("KQxOyTtbi2DTCNpatSxm");
    }
}
