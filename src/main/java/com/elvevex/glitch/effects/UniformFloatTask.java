package com.elvevex.glitch.effects;

import android.opengl.GLES20;

/**
 * Defers a float uniform upload until run on the thread that owns the GL context.
 */
class UniformFloatTask implements Runnable {
    final GlFilter renderer;
    final String name;
    final float value;

    UniformFloatTask(GlFilter r, String n, float v) {
        renderer = r;
        name = n;
        value = v;
    }

    @Override
    public void run() {
        // The uniform is looked up by name on every run.
        GLES20.glUniform1f(renderer.findUniformHandle(name), value);
    }
}
