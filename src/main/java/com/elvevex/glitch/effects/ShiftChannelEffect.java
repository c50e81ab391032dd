/*
 * Sets up a channel-shift shader effect with an animated moving choice, a shiftType choice and a
 * fixedChannel choice, plus a default position of (0.7, 0.5). Shader source is looked up in
 * SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ShiftChannelEffect extends Effect {
    public ShiftChannelEffect() {
        List<EffectChoice> choices = new ArrayList<>();
        choices.add(new EffectChoice("Moving", 0));
        choices.add(new EffectChoice("Moving", 1));

        addAnimationChoiceParameter("moving", 0, choices, true);

        List<EffectChoice> choices2 = new ArrayList<>();
        choices2.add(new EffectChoice("Uniform", 0));
        choices2.add(new EffectChoice("Cosine", 1));
        // Here 0 is Uniform and 1 is Cosine, the reverse of the isFull list in ColorModeEffect;
        // default 0 selects Uniform.
        addChoiceParameter("shiftType", 0,choices2);

        List<EffectChoice> choices3 = new ArrayList<>();
        choices3.add(new EffectChoice("Mode R", 0));
        choices3.add(new EffectChoice("Mode G", 1));
        choices3.add(new EffectChoice("Mode B",2));
        // Default 0 selects Mode R; values 0, 1 and 2 map to R, G and B in order.
        addChoiceParameter("fixedChannel", 0,choices3 );
        setDefaultPosition(new PointF(0.7f, 0.5f));
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("a44");
    }
}
