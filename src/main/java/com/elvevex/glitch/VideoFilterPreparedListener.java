/*
 * Completion listener. In touch mode, when the video ends it pauses the input, stops the recorder
 * and posts VideoFilterDoneRunnable so that done runs on the UI thread. Outside touch mode,
 * completion is ignored.
 */
package com.elvevex.glitch;

import cn.ezandroid.ezfilter.video.VideoInput;
import cn.ezandroid.ezfilter.video.player.IMediaPlayer;

class VideoFilterPreparedListener implements IMediaPlayer.OnCompletionListener {
    final VideoFilterLoadRunnable owner;

    VideoFilterPreparedListener(VideoFilterLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        if (owner.activity.touchMode) {
            if (owner.activity.player != null) {
                ((VideoInput) owner.activity.player.getStartPointRender()).pause();
            }

            if (owner.activity.videoEncoder != null) {
                owner.activity.videoEncoder.stopRecording();
            }
            owner.activity.runOnUiThread(new VideoFilterDoneRunnable(this));
        }
    }

}
