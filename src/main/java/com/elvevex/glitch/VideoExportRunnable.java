package com.elvevex.glitch;

import android.util.Log;

import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.effects.GlFilter;

import cn.ezandroid.ezfilter.video.offscreen.OffscreenVideo;

import java.io.File;
import java.io.IOException;

/**
 * Background job that encodes the video with the current filter and adds the source audio back in.
 */
class VideoExportRunnable implements Runnable {
    final VideoEffectActivity activity;
    final GlFilter effect;

    VideoExportRunnable(VideoEffectActivity videoEffectActivity, GlFilter glFilter) {
        this.activity = videoEffectActivity;
        this.effect = glFilter;
    }

    @Override
    public void run() {
        String str = "GLITCHO_VID_";
        // A time-stamped name gives each export its own output file.
        MyApplication.TMP_VIDEO_FILE = new StringBuilder().append(str).append(System.currentTimeMillis()).append(".mp4").toString();
        File file = new File(this.activity.app.getImageDir(), MyApplication.TMP_VIDEO_FILE);
        // A failure to create the file is only logged; the export still goes on.
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file2 = new File(this.activity.app.getImageDir(), MyApplication.TMP_VIDEO_NO_AUDIO_FILE);
        File file3 = new File(this.activity.app.getImageDir(), MyApplication.TMP_AUDIO_FILE);
        try {
            // Intermediate files left from an earlier run are removed, so the checks below only
            // see output from this run.
            file2.delete();
            file3.delete();
            OffscreenVideo videoEncoder = new OffscreenVideo(this.activity.videoFile.getAbsolutePath(), this.activity.bitrate);
            videoEncoder.addFilterRender(this.effect);
            videoEncoder.setVideoRenderListener(new VideoProgressListener(this));
            videoEncoder.save(file2.getAbsolutePath());
            // extract the original audio track, then mux it with the rendered video
            MediaHelper.runFfmpeg(this.activity, new StringBuilder().append(" -i ").append(this.activity.videoFile.getAbsolutePath()).append(" -vn -acodec copy -y ").append(file3.getAbsolutePath()).toString());
            Log.e("ffff", new StringBuilder().append("audio file ").append(file3.exists()).toString());
            // An audio file appears only if the source had an audio track; if it did not, the
            // silent video is copied as the result.
            if (file3.exists()) {
                // The apad and shortest flags pad or trim the audio so the output matches the
                // video's length.
                MediaHelper.runFfmpeg(this.activity, new StringBuilder().append(" -i ").append(file2.getAbsolutePath()).append(" -i ").append(file3.getAbsolutePath()).append(" -af apad -map 0:v -map 1:a -c:v copy -shortest").append(" -y ").append(file.getAbsolutePath()).toString());
            } else {
                MediaHelper.copyFile(file2, file);
            }
            this.activity.runOnUiThread(new OpenPreviewRunnable(this, file));
        } catch (Exception e2) {
            this.activity.logException(e2.getMessage());
            e2.printStackTrace();
            this.activity.runOnUiThread(new ShowExportErrorRunnable(this));
        }
    }
}
