/*
 * Defines an effect with hue and saturation settings, each 0.0 to 1.0 starting at 0.5, and a
 * shader source fetched by key.
 */
package com.elvevex.glitch.effects;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.Effect;

public class HueSaturationEffect extends Effect {

    public HueSaturationEffect() {
        addRangeParameter("hue", 0.0, 1.0, 0.5);
        addRangeParameter("saturation", 0.0, 1.0, 0.5);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("fa5EqWSQXMxtFAj3APRk");
    }
}
