/*
 * Defines an effect with three per-channel range settings, each running 1.0 to 10.0 and starting
 * at 2.0, and a shader source fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class ColorOffsetEffect extends Effect {

    public ColorOffsetEffect() {
        addRangeParameter("amountr", 1.0, 10.0, 2.0);
        addRangeParameter("amountg", 1.0, 10.0, 2.0);
        addRangeParameter("amountb", 1.0, 10.0, 2.0);

    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("Z0Gf1LmvT4PbnhSo8wAb");
    }
}
