/*
 * Defines an effect with one "amount" setting and fetches its shader source from SecureEnvironment
 * by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class AmountEffect extends Effect {

    public AmountEffect() {
        addRangeParameter("amount", 0.0, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a35");
    }
}
