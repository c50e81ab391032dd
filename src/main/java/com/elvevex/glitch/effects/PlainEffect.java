/*
 * Defines a parameterless effect whose shader source is fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class PlainEffect extends Effect{

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a27");
    }
}
