/*
 * Builds the EZFilter video pipeline for activity.videoFile with the activity's filter, attaches
 * the prepared and completion listeners, and stores the resulting player. Touch mode records to
 * the output path and plays once; otherwise the video loops without recording.
 */
package com.elvevex.glitch;

import android.net.Uri;

import cn.ezandroid.ezfilter.EZFilter;
import cn.ezandroid.ezfilter.video.VideoBuilder;

import java.io.File;

class VideoFilterLoadRunnable implements Runnable {
    final VideoEffectActivity activity;

    VideoFilterLoadRunnable(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoBuilder builder = EZFilter.input(Uri.fromFile(activity.videoFile));

        File file = new File(activity.getOutputFilePath());
        // Any old output file is deleted first, so recording never starts on top of an earlier
        // result.
        if (file.exists()) {
            file.delete();
        }

        if (activity.touchMode) {
            builder.enableRecord(file.getAbsolutePath(), true, false);
            builder.setLoop(false);
        } else {
            builder.setLoop(true);
        }

        builder = builder.addFilter(activity.filter);

        builder.setPreparedListener(new VideoFilterReadyListener(this));
        builder.setCompletionListener(new VideoFilterPreparedListener(this));

        activity.player = builder.into(activity.mRenderView);
    }

}
