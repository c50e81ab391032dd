/*
 * Defines an effect with an amount setting and a default position of (0.0, 0.6), and fetches its
 * shader source from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class SkewEffect extends Effect {

    public SkewEffect() {
        addRangeParameter("amount", 0.0, 1.0, 0.5);
        setDefaultPosition(new PointF(0.0f, 0.6f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("7uwPr1SnaV4CIlBspn90");
    }
}
