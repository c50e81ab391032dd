/*
 * Builds a JpegEffect for an effect type. It returns null unless the type renders as
 * GLITCH_TYPE_HEX. EFFECT_TYPE_HEXEDITING is the only type that yields an effect, a HexEditEffect.
 */
package com.elvevex.glitch.hexedit;

import android.graphics.Bitmap;

import com.elvevex.glitch.EffectType;
import com.elvevex.glitch.GlitchType;

public class HexEffectFactory {
    public static JpegEffect create(EffectType effectType, Bitmap bitmap) {
        if (effectType.getRenderType() != GlitchType.GLITCH_TYPE_HEX)
            return null;

        switch (effectType) {
            case EFFECT_TYPE_HEXEDITING:
                return new HexEditEffect(bitmap);
        }
        return null;
    }
}
