package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class StrengthEffect extends Effect {
    public StrengthEffect() {
        // Two independent sliders, each from 0 to 1, starting at 0.5.
        addRangeParameter("strength1", 0.0, 1.0, 0.5);
        addRangeParameter("strength2", 0.0, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("b51");
    }
}
