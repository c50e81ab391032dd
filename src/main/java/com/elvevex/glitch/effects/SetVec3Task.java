/*
 * Run from GlFilter's queue, it uploads a three-float vector to the uniform called name. The
 * location is resolved at run time through findUniformHandle, and an unknown name gives -1, which
 * GL ignores.
 */
package com.elvevex.glitch.effects;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class SetVec3Task implements Runnable {
     final GlFilter filter;
     final String name;
     final float[] values;

    SetVec3Task(GlFilter filter, String name, float[] values) {
        this.filter = filter;
        this.name = name;
        this.values = values;
    }

    @Override
    public void run() {
        FloatBuffer params = FloatBuffer.wrap(this.values);
        GLES20.glUniform3fv(this.filter.findUniformHandle(this.name), 1, params);
    }
}
