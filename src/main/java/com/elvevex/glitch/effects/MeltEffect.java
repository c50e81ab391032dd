/*
 * Defines an effect from three two-entry channel switches, a four-way direction choice and a
 * default position of (0.5, 0.5). Its shader source is fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class MeltEffect extends Effect {

    public MeltEffect() {

        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Melt R", 0));
        choices.add(new EffectChoice("Melt R", 1));
        // In each channel switch, both entries share one label and differ only by value, 0 or 1.
        // isMeltR defaults to 1, while isMeltG and isMeltB default to 0.
        addChoiceParameter("isMeltR", 1, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Melt G", 0));
        choices.add(new EffectChoice("Melt G", 1));
        addChoiceParameter("isMeltG", 0, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Melt B", 0));
        choices.add(new EffectChoice("Melt B", 1));
        addChoiceParameter("isMeltB", 0, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Melt Up", 0));
        choices.add(new EffectChoice("Melt Down", 1));
        choices.add(new EffectChoice("Melt Right", 2));
        choices.add(new EffectChoice("Melt Left", 3));
        // The values 0 to 3 map to Up, Down, Right and Left in that order, so the default of 0
        // starts the direction at Up.
        addChoiceParameter("direction", 0, choices);

        setDefaultPosition(new PointF(0.5f, 0.5f));
    }



    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("WYjTOJa5UZ1oXSXMHDnh");
    }
}
