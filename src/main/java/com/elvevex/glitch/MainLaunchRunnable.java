/*
 * Runs the ffmpeg installation for the main activity on whatever thread executes this runnable.
 */
package com.elvevex.glitch;

import com.elvevex.glitch.ads.MediaHelper;

class MainLaunchRunnable implements Runnable {
    final MainActivity activity;

    MainLaunchRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MediaHelper.installFfmpeg(activity);
    }

}
