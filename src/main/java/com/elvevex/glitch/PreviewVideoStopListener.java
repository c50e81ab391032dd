package com.elvevex.glitch;

/**
 * Callback that calls e() on the preview's video view.
 */
class PreviewVideoStopListener implements c.d.a.a.b.b_2 {
    final PreviewVideoActivity activity;

    PreviewVideoStopListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.mVideoView.e();
    }
}
