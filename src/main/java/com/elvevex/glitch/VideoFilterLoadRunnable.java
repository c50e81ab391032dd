package com.elvevex.glitch;

import android.net.Uri;

import java.io.File;

/**
 * Builds the video player; in touch mode it also records to the output file.
 */
class VideoFilterLoadRunnable implements Runnable {
    final VideoEffectActivity activity;

    VideoFilterLoadRunnable(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        b.a.a.f.a_2 builder = b.a.a.b_2.a(Uri.fromFile(activity.videoFile));

        File file = new File(activity.getOutputFilePath());
        // Any old output is deleted first so the new recording does not mix with it.
        if (file.exists()) {
            file.delete();
        }

        // Touch mode records to a file; otherwise the player only previews.
        if (activity.touchMode) {
            builder.a_7(file.getAbsolutePath(), true, false);
            builder.a(false);
        } else {
            builder.a(true);
        }

        builder = builder.a_6(activity.renderer);

        builder.a(new VideoFilterReadyListener(this));
        builder.a(new VideoFilterPreparedListener(this));

        activity.player = builder.c(activity.mRenderView);
    }

}
