/*
 * Sets up a shader effect with no parameters, placed by default at (0.7, 0.7), with shader text
 * returned from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class SquaresEffect extends Effect {
    public SquaresEffect() {
        setDefaultPosition(new PointF(0.7f, 0.7f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a49");
    }
}
