/*
 * Sets up a shader effect with one narrow amount range, 0.0 to 0.15 with default 0.05, and shader
 * text read by key.
 */
package com.elvevex.glitch.effects;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class SmearEffect extends Effect {

    public SmearEffect() {
        addRangeParameter("amount", 0.0, 0.15, 0.05);

    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("9PGcag6oU0UiSu5JphLC");
    }

}
