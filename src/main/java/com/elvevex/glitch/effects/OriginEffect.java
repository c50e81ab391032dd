/*
 * Defines an effect with no range or choice settings, only a default position of (0, 0), and a
 * shader source fetched by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class OriginEffect extends Effect {

    public OriginEffect() {
        setDefaultPosition(new PointF(0.0f, 0.0f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("wmDcqHhCAzcB4JNUSVM9");
    }

}
