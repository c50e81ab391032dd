/*
 * Sets up a shader effect whose constructor registers four integer choice parameters (isFull,
 * moving, direction and colorMode) through the Effect base and sets a default position. Its shader
 * text is whatever SecureEnvironment returns for its key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ColorModeEffect extends Effect {
    public ColorModeEffect() {
        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Cosine", 0));
        choices.add(new EffectChoice("Uniform", 1));
        // Default 1 picks Uniform, whose value and list position are both 1.
        addChoiceParameter("isFull", 1, choices);

        List<EffectChoice> choices2 = new ArrayList<>();
        choices2.add(new EffectChoice("Moving", 0));
        choices2.add(new EffectChoice("Moving", 1));

        // Registered through the animation variant with default 0 and a true flag, unlike the
        // plain choices around it.
        addAnimationChoiceParameter("moving", 0, choices2, true);

        List<EffectChoice> choices3 = new ArrayList<>();
        choices3.add(new EffectChoice("Horizontal", 0));
        choices3.add(new EffectChoice("Vertical", 1));
        addChoiceParameter("direction", 0,choices3 );

        List<EffectChoice> choices4 = new ArrayList<>();
        choices4.add(new EffectChoice("None", 0));
        choices4.add(new EffectChoice("Red", 1));
        choices4.add(new EffectChoice("Green",2));
        choices4.add(new EffectChoice("Blue",3));
        choices4.add(new EffectChoice("RGB",4));
        // Default 1 selects Red among five modes numbered 0 to 4, where 4 is RGB.
        addChoiceParameter("colorMode", 1, choices4);
        // Default position (0.6, 0.6) is handed to the base class as a PointF.
        setDefaultPosition(new PointF(0.6f, 0.6f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("yYC3N4ScGy7tNVxQuhc1");
    }
}
