/*
 * Turns an EffectType into GPU objects, with both methods starting from the Effect that
 * effectType.getProcessor() returns. createFilter builds a filter from the effect's shaders,
 * parameters and first texture. createRenderer picks a renderer class from the type's and the
 * effect's flags.
 */
package com.elvevex.glitch.effects;

import android.content.Context;

import com.elvevex.glitch.EffectType;
import com.elvevex.glitch.MotionAwareEffectView;
import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.gpufilter.ModelRenderer;
import com.elvevex.glitch.gpufilter.UniformFilter;

import core.graphics.opengl.texture.util.TextureLoader;

public class EffectFactory {

    public static UniformFilter createFilter(Context context, EffectType effectType) {

        final Effect effect = effectType.getProcessor();
        final UniformFilter filter;
        // Swappable effects also hand their vertex shader to ModelRenderer, while the others get a
        // UniformFilter built from the fragment source and the parameters alone.
        if (effectType.isSwappable()) {
            filter = new ModelRenderer(effect.getVertexShader(), effect.getShaderSource(), effect.getParameters());
        } else {
            filter = new UniformFilter(effect.getShaderSource(), effect.getParameters());
        }
        // only the first texture of the effect is bound
        if (effect.getTextures() != null && effect.getTextures().length > 0) {
            filter.setBitmap(TextureLoader.load(context, effect.getTextures()[0]));
        }
        return filter;
    }

    public static GlFilter createRenderer(Context context, EffectType effectType) {

        final Effect effect = effectType.getProcessor();
        // The order of these checks matters: an effect that is both swappable and motion-aware
        // gets a TransformRenderer, because the swappable test runs first.
        if (effectType.isSwappable()) {
            return new TransformRenderer(context, effect);
        } else if (effect.isMotionAware()) {
            return new MotionAwareEffectView(context, effect);
        } else {
            return new GlFilter (context, effect);
        }

    }
}
