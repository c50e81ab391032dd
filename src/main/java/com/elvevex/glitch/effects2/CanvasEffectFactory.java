/*
 * Maps an EffectType to the canvas effect that draws it, built on a copy of the given bitmap.
 */
package com.elvevex.glitch.effects2;

import android.graphics.Bitmap;

import com.elvevex.glitch.EffectType;
import com.elvevex.glitch.GlitchType;

public class CanvasEffectFactory {
    public static BaseEffect create(EffectType type, Bitmap src) {
        BaseEffect effect = null;

        // Types rendered other than on a canvas get null here, as do canvas types the switch does
        // not list, so callers must check for null before use.
        if (type.getRenderType() != GlitchType.GLITCH_TYPE_CANVAS)
            return null;

        switch (type) {
            case EFFECT_TYPE_HACKER:
                effect = new HackerEffect(src);
                break;
            case EFFECT_TYPE_REPEAT:
                effect = new RepeatEffect(src);
                break;
            case EFFECT_TYPE_BLENDBRUSH:
                effect = new BlendBrushEffect(src);
                break;
            case EFFECT_TYPE_SCANBRUSH:
                effect = new PixelSmear(src);
                break;
            default:
                break;
        }

        return effect;
    }
}
