/*
 * Effect configuration that starts at position (0, 0) and takes its shader source from
 * SecureEnvironment under a fixed key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class WobblerEffect extends Effect {

    public WobblerEffect() {
        setDefaultPosition(new PointF(0, 0));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("1UiGDD8g9kxINQUyE2B7");
    }
}
