/*
 * Defines an effect with no range or choice settings, only a default position of (0.5, 0.5), and a
 * shader source fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class CenterEffect extends Effect {

    public CenterEffect() {
        setDefaultPosition(new PointF(0.5f, 0.5f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a37");
    }
}
