/*
 * Builds a PixelEffect for an effect type. It returns null unless the type renders as
 * GLITCH_TYPE_PIXELS. EFFECT_TYPE_PIXELSORT is the only type that yields an effect, a
 * PixelSortEffect.
 */
package com.elvevex.glitch.pixelsort;

import android.graphics.Bitmap;

import com.elvevex.glitch.EffectType;
import com.elvevex.glitch.GlitchType;

public class PixelEffectFactory {
    public static PixelEffect create(EffectType effectType, Bitmap bitmap) {
        if (effectType.getRenderType() != GlitchType.GLITCH_TYPE_PIXELS)
            return null;

        switch (effectType) {
            case EFFECT_TYPE_PIXELSORT:
                return new PixelSortEffect(bitmap);

        }
        return null;
    }
}
