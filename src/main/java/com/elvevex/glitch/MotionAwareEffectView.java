/*
 * A GlFilter that intercepts the "moving" int uniform: value 1 turns autoCenter on, any other
 * value turns it off, and that name is never queued. All other uniform names are queued as usual.
 */
package com.elvevex.glitch;

import android.content.Context;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effects.GlFilter;

public class MotionAwareEffectView extends GlFilter {
    public MotionAwareEffectView(Context context, Effect effect) {
        super(context, effect);
    }

    @Override
    public void setIntUniform(String name, int value) {
        if (name.equals("moving")) {
            this.autoCenter = value == 1;
        } else {
            queueIntUniform(name, value);
        }
    }
}
