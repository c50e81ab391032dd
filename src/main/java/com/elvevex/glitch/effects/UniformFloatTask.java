/*
 * Runnable that sets a single float uniform when run. It resolves the uniform's location by name
 * through the renderer at that moment, on whichever thread runs it.
 */
package com.elvevex.glitch.effects;

import android.opengl.GLES20;

class UniformFloatTask implements Runnable {
    final GlFilter renderer;
    final String name;
    final float value;

    UniformFloatTask(GlFilter renderer, String name, float value) {
        this.renderer = renderer;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        GLES20.glUniform1f(renderer.findUniformHandle(name), value);
    }
}
