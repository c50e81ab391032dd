/*
 * Defers uploading one 4x4 matrix, untransposed and held by reference, to the renderer's
 * matrixLocation uniform until run(), which needs a current GL context with the program in use.
 */
package com.elvevex.glitch.effects;

import android.opengl.GLES20;

class ProjectionUniformUpdater implements Runnable {

    final float[] matrix;
    final TransformRenderer renderer;


    ProjectionUniformUpdater(TransformRenderer renderer, float[] matrix) {
        this.renderer = renderer;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        GLES20.glUniformMatrix4fv(this.renderer.matrixLocation, 1, false, this.matrix, 0);
    }
}
