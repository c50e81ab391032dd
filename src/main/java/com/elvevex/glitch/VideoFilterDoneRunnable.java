/*
 * UI-thread step after playback completes in touch mode that calls done on the video activity.
 */
package com.elvevex.glitch;

class VideoFilterDoneRunnable implements Runnable {
    final VideoFilterPreparedListener owner;

    VideoFilterDoneRunnable(VideoFilterPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.done();
    }

}
