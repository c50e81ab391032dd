/*
 * Serves as the ExoMedia prepared callback for PreviewVideoActivity and reaches into the
 * activity's mVideoView field, so that field must be set before preparation completes.
 */
package com.elvevex.glitch;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Starts the preview's video once it is prepared.
 */
class PreviewVideoResumeListener implements OnPreparedListener {

    final PreviewVideoActivity activity;

    PreviewVideoResumeListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        activity.mVideoView.start();
    }
}
