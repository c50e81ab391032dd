/*
 * Prepared listener that logs the event. In touch mode it pauses the video at once, so playback
 * waits for the first press in VideoEffectTouchListener. It also takes the recordable render from
 * the player's end points as activity.videoEncoder.
 */
package com.elvevex.glitch;

import android.util.Log;

import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.media.record.RecordableRender;
import cn.ezandroid.ezfilter.video.VideoInput;
import cn.ezandroid.ezfilter.video.player.IMediaPlayer;

class VideoFilterReadyListener implements IMediaPlayer.OnPreparedListener {
    final VideoFilterLoadRunnable owner;

    VideoFilterReadyListener(VideoFilterLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        Log.e("VideoFilterActivity", "onPrepared");

        if (owner.activity.touchMode) {
            if (owner.activity.player != null) {
                ((VideoInput) owner.activity.player.getStartPointRender()).pause();
            }

            // If several end points are recordable the last one wins; if none is, videoEncoder
            // keeps its previous value.
            for (GLRender component : owner.activity.player.getEndPointRenders()) {
                if (component instanceof RecordableRender) {
                    owner.activity.videoEncoder = (RecordableRender) component;
                }
            }
        }
    }

}
