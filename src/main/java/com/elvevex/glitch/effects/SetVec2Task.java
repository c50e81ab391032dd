/*
 * Queued by GlFilter.setCenter and run on the GL thread during a draw. It uploads x and y as one
 * vec2 to the filter's point uniform location.
 */
package com.elvevex.glitch.effects;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class SetVec2Task implements Runnable {
     final GlFilter filter;
     final float x;
     final float y;

    SetVec2Task(GlFilter filter, float x, float y) {
        this.filter = filter;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        FloatBuffer values = FloatBuffer.wrap(new float[]{this.x, this.y});
        GLES20.glUniform2fv(this.filter.pointUniform, 1, values);
    }
}
