package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class ResizeEffect2 extends Effect {
    public ResizeEffect2() {
        // Unlike ScaleEffect2, this scale may reach 0.
        addRangeParameter("scale", 0.0, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a11");
    }
}
