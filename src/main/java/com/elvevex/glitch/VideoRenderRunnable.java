/*
 * Finishes a recording. It waits for the encoder to stop, extracts the source video's audio with
 * ffmpeg, and muxes it with the recorded file into a new timestamped output, falling back to a
 * plain copy without audio. Success posts DelayedPreviewRunnable and any exception posts
 * ShowSaveErrorRunnable.
 */
package com.elvevex.glitch;

import java.io.File;

import com.elvevex.glitch.ads.MediaHelper;

class VideoRenderRunnable implements Runnable {
    final VideoEffectActivity activity;

    VideoRenderRunnable(VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public void run() {
        // With no encoder, only MediaHelper.runOnUiSafely is called and no output file is
        // produced.
        if (this.activity.videoEncoder == null) {
            MediaHelper.runOnUiSafely(this.activity);
            return;
        }
        // wait until the encoder has finished
        while (this.activity.videoEncoder.isRecording()) {
        }
        // The loop above spins on this thread without sleeping until isRecording() is false, so
        // this method should run off the UI thread.
        try {
            File file = new File(this.activity.getOutputFilePath());
            MyApplication.TMP_VIDEO_FILE = "GLITCHO_VID_" + System.currentTimeMillis() + ".mp4";
            File audioFile = new File(this.activity.app.getImageDir(), MyApplication.TMP_AUDIO_FILE);
            File outputFile = new File(this.activity.app.getImageDir(), MyApplication.TMP_VIDEO_FILE);
            outputFile.createNewFile();
            // Deleting the old audio first means exists() below is true only if this run's
            // extraction produced it.
            audioFile.delete();
            MediaHelper.runFfmpeg(this.activity, " -i " + this.activity.videoFile.getAbsolutePath() + " -vn -acodec copy -y " + audioFile.getAbsolutePath());
            if (audioFile.exists()) {
                // The picture comes from the recorded output file and the sound from the original
                // videoFile.
                MediaHelper.runFfmpeg(this.activity, " -i " + file.getAbsolutePath() + " -i " + audioFile.getAbsolutePath() + " -af apad -map 0:v -map 1:a -c:v copy -shortest -y " + outputFile.getAbsolutePath());
            } else {
                MediaHelper.copyFile(file, outputFile);
            }
            this.activity.runOnUiThread(new DelayedPreviewRunnable(this, outputFile));
        } catch (Exception e) {
            this.activity.logException(e.getMessage());
            e.printStackTrace();
            this.activity.runOnUiThread(new ShowSaveErrorRunnable(this));
        }
    }
}
