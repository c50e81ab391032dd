/*
 * Clamps ints and Rect edges into bounds. A Rect is fitted to pixel indices 0..width-1 and
 * 0..height-1, so a full 100x100 rect (0,0,100,100) becomes (0,0,99,99).
 */
package com.elvevex.glitch.ads;

import android.graphics.Rect;

public class RectClamper {

    public static int clamp(int value, int min, int max) {
        value = value <= min ? min : value;
        return value >= max ? max : value;
    }

    public static Rect clamp(Rect rect, int width, int height) {
        return new Rect(
                clamp(rect.left, 0, width - 1),
                clamp(rect.top, 0, height - 1),
                clamp(rect.right, 0, width - 1),
                clamp(rect.bottom, 0, height - 1)
        );
    }
}
