/*
 * Defines an effect with a two-way direction choice and a default position of (0.5, 0.5). Its
 * shader source is fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class StripeEffect extends Effect {

    public StripeEffect() {
        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Horizontal", 0));
        choices.add(new EffectChoice("Vertical", 1));
        // Horizontal is 0 and Vertical is 1, so the default of 0 starts the choice at Horizontal.
        addChoiceParameter("direction", 0, choices);
        setDefaultPosition(new PointF(0.5f, 0.5f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("YfTkikmdjLTtCRSKIiRJ");
    }
}
