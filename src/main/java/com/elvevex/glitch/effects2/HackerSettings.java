/*
 * Declares HackerEffect's size, a fraction of the shorter image side, and its count of tiles per
 * touch, with the position starting at the top-left corner.
 */
package com.elvevex.glitch.effects2;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;

public class HackerSettings extends Effect {
    public HackerSettings() {
        addRangeParameter("size", 0.05, 0.2, 0.1);
        addRangeParameter("count", 1.0f, 5.0f, 1.0f);

        setDefaultPosition(new PointF(0.0f, 0.0f));
    }
}
