/*
 * Runnable that, when run, re-uploads the given filter's uniforms through uploadUniforms.
 */
package com.elvevex.glitch.gpufilter;

class RefreshRunnable implements Runnable {

    final UniformFilter filter;

    RefreshRunnable(UniformFilter filterIn) {
        this.filter = filterIn;
    }

    public void run() {
        this.filter.uploadUniforms();
    }
}
