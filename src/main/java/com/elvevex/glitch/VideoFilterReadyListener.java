package com.elvevex.glitch;

import android.util.Log;

/**
 * Prepared callback: in touch mode, pauses playback and finds the encoder component.
 */
class VideoFilterReadyListener implements b.a.a.f.b.e_2.c_2 {
    final VideoFilterLoadRunnable owner;

    VideoFilterReadyListener(VideoFilterLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(b.a.a.f.b.e_2 player) {
        Log.e("VideoFilterActivity", "onPrepared");

        if (owner.activity.touchMode) {
            if (owner.activity.player != null) {
                ((b.a.a.f.f_2) owner.activity.player.e()).z();
            }

            // player is not null-checked here, unlike above; the last matching component wins.
            for (b.a.a.b.c_2 component : owner.activity.player.d()) {
                if (component instanceof b.a.a.e.a.j) {
                    owner.activity.videoEncoder = (b.a.a.e.a.j) component;
                }
            }
        }
    }

}
