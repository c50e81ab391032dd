package com.elvevex.glitch;

import java.util.TimerTask;

/**
 * Runs every 100 ms on a Timer thread, not the UI thread, and moves the progress bar to match
 * playback.
 */
class ProgressUpdateTask extends TimerTask {

    final VideoEffectActivity activity;

    ProgressUpdateTask(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips the update while the duration is zero, so there is no division by zero.
        if (activity.videoDuration > 0 && activity.player != null && activity.player.e() instanceof b.a.a.f.f_2) {
            b.a.a.f.f_2 videoPlayer = (b.a.a.f.f_2) activity.player.e();
            int progress = 0;
            if (videoPlayer.y() != null) {
                // position in ms divided by (duration in s * 10) gives a percentage
                progress = (int) (videoPlayer.y().getCurrentPosition() / (activity.videoDuration * 10));
                activity.mVideoProgressBar.setProgress(progress);
            }
        }
    }
}
