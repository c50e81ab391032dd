package com.elvevex.glitch;

import java.io.File;

import com.elvevex.glitch.ads.MediaHelper;

/**
 * Waits for the encoder to finish, then adds the source audio to the rendered video and schedules
 * the preview.
 */
class VideoRenderRunnable implements Runnable {
    final VideoEffectActivity activity;

    VideoRenderRunnable(VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public void run() {
        // Without an encoder there is nothing to wait for, so control goes back through the
        // helper.
        if (this.activity.videoEncoder == null) {
            MediaHelper.runOnUiSafely(this.activity);
            return;
        }
        // wait until the encoder has finished
        while (this.activity.videoEncoder.isRecording()) {
        }
        try {
            File file = new File(this.activity.getOutputFilePath());
            String str = "GLITCHO_VID_";
            MyApplication.TMP_VIDEO_FILE = new StringBuilder().append(str).append(System.currentTimeMillis()).append(".mp4").toString();
            File file2 = new File(this.activity.app.getImageDir(), MyApplication.TMP_AUDIO_FILE);
            File file3 = new File(this.activity.app.getImageDir(), MyApplication.TMP_VIDEO_FILE);
            file3.createNewFile();
            // An old audio file is removed, so its existence below reflects this extraction only.
            file2.delete();
            MediaHelper.runFfmpeg(this.activity, new StringBuilder().append(" -i ").append(this.activity.videoFile.getAbsolutePath()).append(" -vn -acodec copy -y ").append(file2.getAbsolutePath()).toString());
            // If the source had no audio track, the rendered video is copied as is.
            if (file2.exists()) {
                MediaHelper.runFfmpeg(this.activity, new StringBuilder().append(" -i ").append(file.getAbsolutePath()).append(" -i ").append(file2.getAbsolutePath()).append(" -af apad -map 0:v -map 1:a -c:v copy -shortest").append(" -y ").append(file3.getAbsolutePath()).toString());
            } else {
                MediaHelper.copyFile(file, file3);
            }
            this.activity.runOnUiThread(new DelayedPreviewRunnable(this, file3));
        } catch (Exception e) {
            this.activity.logException(e.getMessage());
            e.printStackTrace();
            this.activity.runOnUiThread(new ShowSaveErrorRunnable(this));
        }
    }
}
