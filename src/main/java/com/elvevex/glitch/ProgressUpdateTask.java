/*
 * Timer task that VideoEffectActivity.onResume schedules every 100 ms; it copies the playback
 * position into the activity's progress bar.
 */
package com.elvevex.glitch;

import cn.ezandroid.ezfilter.video.VideoInput;

import java.util.TimerTask;

class ProgressUpdateTask extends TimerTask {

    final VideoEffectActivity activity;

    ProgressUpdateTask(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing until a duration has been read, the pipeline exists and its start point is
        // a VideoInput; the duration check also keeps the divisor from being zero.
        if (activity.videoDuration > 0 && activity.player != null && activity.player.getStartPointRender() instanceof VideoInput) {
            VideoInput videoPlayer = (VideoInput) activity.player.getStartPointRender();
            int progress = 0;
            if (videoPlayer.getMediaPlayer() != null) {
                // position in ms divided by (duration in s * 10) gives a percentage
                progress = (int) (videoPlayer.getMediaPlayer().getCurrentPosition() / (activity.videoDuration * 10));
                activity.mVideoProgressBar.setProgress(progress);
            }
        }
    }
}
