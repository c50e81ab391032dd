package com.elvevex.glitch;

/**
 * Video completion callback: in touch mode, stops playback and the encoder, then finishes.
 */
class VideoFilterPreparedListener implements b.a.a.f.b.e_2.a_2 {
    final VideoFilterLoadRunnable owner;

    VideoFilterPreparedListener(VideoFilterLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(b.a.a.f.b.e_2 player) {
        if (owner.activity.touchMode) {
            if (owner.activity.player != null) {
                ((b.a.a.f.f_2) owner.activity.player.e()).z();
            }

            if (owner.activity.videoEncoder != null) {
                owner.activity.videoEncoder.D();
            }
            owner.activity.runOnUiThread(new VideoFilterDoneRunnable(this));
        }
    }

}
