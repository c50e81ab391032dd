/*
 * Defines an effect with no parameters and fetches its shader source from SecureEnvironment by
 * key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class IdentityEffect extends Effect {

    public IdentityEffect() {
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a4");
    }

}
