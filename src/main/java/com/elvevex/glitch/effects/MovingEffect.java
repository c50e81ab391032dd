/*
 * Defines an effect with one two-entry moving setting and a default position of (0.7, 0.7). Its
 * shader source is fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class MovingEffect extends Effect {

    public MovingEffect() {
        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Moving", 0));
        choices.add(new EffectChoice("Moving", 1));
        // Both entries share the label "Moving" and differ only by value. The default of 0 selects
        // the first entry.
        addChoiceParameter("moving", 0, choices);
        setDefaultPosition(new PointF(0.7f, 0.7f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("CVzsnkI9UxIMSVsODv5T");
    }
}
