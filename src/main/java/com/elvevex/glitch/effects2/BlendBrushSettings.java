/*
 * Declares the parameters BlendBrushEffect reads: radius and amount as float ranges, and a
 * blendMode choice whose values 0 and 1 select SCREEN and ADD in setIntParam, with the position
 * starting at the top-left corner.
 */
package com.elvevex.glitch.effects2;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;

import java.util.ArrayList;
import java.util.List;

public class BlendBrushSettings extends Effect {
    public BlendBrushSettings() {
        addRangeParameter("radius", 0.03f, 0.25f, 0.05f);
        addRangeParameter("amount", 0.1f, 1.0f, 0.5f);

        List<EffectChoice> blendModes = new ArrayList<>();
        blendModes.add(new EffectChoice("Screen", 0));
        blendModes.add(new EffectChoice("Add", 1));
        addChoiceParameter("blendMode", 0, blendModes);

        setDefaultPosition(new PointF(0.0f, 0.0f));
    }
}
