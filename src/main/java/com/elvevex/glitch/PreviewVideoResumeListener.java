package com.elvevex.glitch;

/**
 * Callback that calls g() on the preview's video view.
 */
class PreviewVideoResumeListener implements c.d.a.a.b.d_2 {

    final PreviewVideoActivity activity;

    PreviewVideoResumeListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.mVideoView.g();
    }
}
