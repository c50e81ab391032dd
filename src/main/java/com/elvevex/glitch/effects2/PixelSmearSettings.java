/*
 * Declares the "radius" and "numLines" ranges, whose names match the ids PixelSmear.setFloatParam
 * handles, and an origin default position.
 */
package com.elvevex.glitch.effects2;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;

public class PixelSmearSettings extends Effect {

    public PixelSmearSettings() {
        addRangeParameter("radius", 0.03f, 0.35f, 0.1f);
        addRangeParameter("numLines", 3, 15, 4);
        setDefaultPosition(new PointF(0.0f, 0.0f));
    }
}
