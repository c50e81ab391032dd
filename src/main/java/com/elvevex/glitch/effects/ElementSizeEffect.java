/*
 * Sets up a shader effect with one eleSize range from 6.0 to 60.0, default 20.0, and shader text
 * read from SecureEnvironment.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class ElementSizeEffect extends Effect {
    public ElementSizeEffect() {
        addRangeParameter("eleSize", 6.0, 60.0, 20.0);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a10");
    }
}
