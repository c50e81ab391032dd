/*
 * Sets up a two-tone shader effect whose only parameters are a light color and a dark color, each
 * an RGB float triple, with shader text fetched by key.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class TwoToneEffect extends Effect {
    public TwoToneEffect() {
        // Each component is a byte value over 255; for example, 0.1882353 is 48/255, the green
        // shared by both colors.
        addColorParameter("lightColor", new float[]{0.90588236f, 0.1882353f, 0.36862746f});
        addColorParameter("darkColor", new float[]{0.18039216f, 0.1882353f, 0.3764706f});
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("eRpXsAAxVCgjQaycIna1");
    }
}
