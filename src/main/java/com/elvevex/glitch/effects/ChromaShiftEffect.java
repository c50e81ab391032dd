/*
 * Defines an effect from five two-entry choice settings and a default position of (0.8, 0.5). Its
 * shader source is fetched from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.Effect;

import java.util.ArrayList;
import java.util.List;

public class ChromaShiftEffect extends Effect {

    public ChromaShiftEffect() {

        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Shift R", 0));
        choices.add(new EffectChoice("Shift R", 1));
        // Both entries carry the same label and differ only in value, 0 or 1, so each of these
        // settings works as a two-state switch. Here the default of 1 selects the second entry.
        addChoiceParameter("isShiftR", 1, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Shift G", 0));
        choices.add(new EffectChoice("Shift G", 1));
        addChoiceParameter("isShiftG", 0, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Shift B", 0));
        choices.add(new EffectChoice("Shift B", 1));
        addChoiceParameter("isShiftB", 0, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Moving", 0));
        choices.add(new EffectChoice("Moving", 1));
        // moving follows the same pattern as the three settings above, with both entries labelled
        // alike, and it defaults to 0.
        addChoiceParameter("moving", 0, choices);

        choices = new ArrayList<>();
        choices.add(new EffectChoice("Uniform", 0));
        choices.add(new EffectChoice("Cosine", 1));
        // Unlike the switches above, shiftType has two distinct labels, so its default of 1
        // selects Cosine and 0 would select Uniform.
        addChoiceParameter("shiftType", 1, choices);

        setDefaultPosition(new PointF(0.8f, 0.5f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a7");
    }
}
