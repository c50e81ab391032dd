/*
 * Runnable that sets a single int uniform when run. It resolves the uniform's location by name
 * through the renderer at that moment, on whichever thread runs it.
 */
package com.elvevex.glitch.effects;

import android.opengl.GLES20;

class UniformIntTask implements Runnable {
    final GlFilter renderer;
    final String name;
    final int value;

    UniformIntTask(GlFilter renderer, String name, int value) {
        this.renderer = renderer;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        GLES20.glUniform1i(renderer.findUniformHandle(name), value);
    }
}
