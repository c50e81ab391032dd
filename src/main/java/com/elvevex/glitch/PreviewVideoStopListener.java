package com.elvevex.glitch;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;

/**
 * Plays the preview's video again from the start once it ends.
 */
class PreviewVideoStopListener implements OnCompletionListener {
    final PreviewVideoActivity activity;

    PreviewVideoStopListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        activity.mVideoView.restart();
    }
}
