/*
 * Exports the source video with an effect. It renders the source through the GlFilter offscreen
 * into a silent temp file and extracts the source's audio with ffmpeg. It then either muxes the
 * two into a fresh timestamped file or copies the silent video when no audio was produced. UI work
 * is posted with runOnUiThread: OpenPreviewRunnable on success, ShowExportErrorRunnable on any
 * exception.
 */
package com.elvevex.glitch;

import android.util.Log;

import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.effects.GlFilter;

import cn.ezandroid.ezfilter.video.offscreen.OffscreenVideo;

import java.io.File;
import java.io.IOException;

class VideoExportRunnable implements Runnable {
    final VideoEffectActivity activity;
    final GlFilter effect;

    VideoExportRunnable(VideoEffectActivity videoEffectActivity, GlFilter glFilter) {
        this.activity = videoEffectActivity;
        this.effect = glFilter;
    }

    @Override
    public void run() {
        // The timestamped name goes into the static MyApplication.TMP_VIDEO_FILE, which
        // VideoRenderRunnable also overwrites, so the most recent run's name is the one kept.
        MyApplication.TMP_VIDEO_FILE = "GLITCHO_VID_" + System.currentTimeMillis() + ".mp4";
        File file = new File(this.activity.app.getImageDir(), MyApplication.TMP_VIDEO_FILE);
        try {
            // A failed createNewFile is only printed; the later mux or copy still writes to this
            // path.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File silentVideoFile = new File(this.activity.app.getImageDir(), MyApplication.TMP_VIDEO_NO_AUDIO_FILE);
        File audioFile = new File(this.activity.app.getImageDir(), MyApplication.TMP_AUDIO_FILE);
        try {
            // Old temp files are deleted first, so the audioFile.exists() check reflects only this
            // run's extraction.
            silentVideoFile.delete();
            audioFile.delete();
            OffscreenVideo videoEncoder = new OffscreenVideo(this.activity.videoFile.getAbsolutePath(), this.activity.bitrate);
            videoEncoder.addFilterRender(this.effect);
            // VideoProgressListener turns each drawn frame's timestamp into percent progress on
            // the UI.
            videoEncoder.setVideoRenderListener(new VideoProgressListener(this));
            videoEncoder.save(silentVideoFile.getAbsolutePath());
            // extract the original audio track, then mux it with the rendered video
            MediaHelper.runFfmpeg(this.activity, " -i " + this.activity.videoFile.getAbsolutePath() + " -vn -acodec copy -y " + audioFile.getAbsolutePath());
            Log.e("ffff", "audio file " + audioFile.exists());
            if (audioFile.exists()) {
                // apad pads the audio with silence and -shortest then ends at the video, so the
                // output lasts as long as the rendered video; the video stream is copied without
                // re-encoding.
                MediaHelper.runFfmpeg(this.activity, " -i " + silentVideoFile.getAbsolutePath() + " -i " + audioFile.getAbsolutePath() + " -af apad -map 0:v -map 1:a -c:v copy -shortest -y " + file.getAbsolutePath());
            } else {
                MediaHelper.copyFile(silentVideoFile, file);
            }
            this.activity.runOnUiThread(new OpenPreviewRunnable(this, file));
        } catch (Exception e) {
            this.activity.logException(e.getMessage());
            e.printStackTrace();
            this.activity.runOnUiThread(new ShowExportErrorRunnable(this));
        }
    }
}
