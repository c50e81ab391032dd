/*
 * Sets up a shader effect with no parameters, only a default position of (0.25, 0.25), and shader
 * text looked up in SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class CornerEffect extends Effect {
    public CornerEffect() {
        setDefaultPosition(new PointF(0.25f, 0.25f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("av0rKzVq27GUi53gifxj");
    }
}
