/*
 * Runnable that makes the given filter upload its uniforms again when run.
 */
package com.elvevex.glitch.gpufilter;

class RedrawRunnable implements Runnable {

        final UniformFilter filter;

        RedrawRunnable(UniformFilter filterIn) {
            this.filter = filterIn;
        }

        public void run() {
            this.filter.uploadUniforms();
        }
}
