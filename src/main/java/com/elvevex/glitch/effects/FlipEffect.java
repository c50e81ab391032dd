/*
 * Defines an effect with one two-entry flip setting and a default position of (0.5, 0.5). Its
 * shader source is fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class FlipEffect extends Effect {

    public FlipEffect() {

        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Flip", 0));
        choices.add(new EffectChoice("Flip", 1));
        // Both entries share the label "Flip" and differ only by value, so the setting switches
        // between 0 and 1. The default of 0 selects the first entry.
        addChoiceParameter("flip", 0, choices);

        setDefaultPosition(new PointF(0.5f, 0.5f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("1wuQ5cmD4YmcMRNdCi1x");
    }
}
