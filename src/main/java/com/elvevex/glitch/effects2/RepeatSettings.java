/*
 * Declares RepeatEffect's brush radius, a fraction of image width, and a mode choice whose values
 * 0 and 1 select crop-to-side and brush, with the position starting at the top-left corner.
 */
package com.elvevex.glitch.effects2;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;

import java.util.ArrayList;
import java.util.List;

public class RepeatSettings extends Effect {
    public RepeatSettings() {
        addRangeParameter("radius", 0.03f, 0.35f, 0.1f);

        List<EffectChoice> blendModes = new ArrayList<>();
        blendModes.add(new EffectChoice("Crop To Side", 0));
        blendModes.add(new EffectChoice("Brush", 1));
        addChoiceParameter("mode", 0, blendModes);

        setDefaultPosition(new PointF(0.0f, 0.0f));
    }
}
