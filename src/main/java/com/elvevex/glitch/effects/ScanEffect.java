/*
 * Sets up a scan shader effect with a scan range, an animated Static/Dynamic choice, three color
 * modes and a direction choice, plus a default position of (0.6, 0.5). Shader text is read from
 * SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ScanEffect extends Effect {
    public ScanEffect() {
        // scan runs from 0.0 to 1.0 and starts mid-range at 0.5.
        addRangeParameter("scan", 0.0, 1.0, 0.5);
        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Static", 0));
        choices.add(new EffectChoice("Dynamic", 1));
        // Default 0 starts the effect Static; the true flag is passed on to the base class's
        // animation registration.
        addAnimationChoiceParameter("moving", 0, choices, true);

        List<EffectChoice> choices2 = new ArrayList<>();
        choices2.add(new EffectChoice("Color Mode 1", 0));
        choices2.add(new EffectChoice("Color Mode 2", 1));
        // The third color mode's value, 2, continues after 0 and 1.
        choices2.add(new EffectChoice("Color Mode 3",2));
        // Default 0 selects Color Mode 1.
        addChoiceParameter("colorMode", 0, choices2);
        List<EffectChoice> choices3 = new ArrayList<>();
        choices3.add(new EffectChoice("Horizontal", 0));
        choices3.add(new EffectChoice("Vertical", 1));
        // Default 0 selects Horizontal.
        addChoiceParameter("direction", 0, choices3);

        setDefaultPosition(new PointF(0.6f, 0.5f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a43");
    }
}
