/*
 * Builds a GIF from the numbered temp_gif_N.jpg frames with two ffmpeg runs on the calling thread,
 * then posts PaletteDoneRunnable to the UI thread with the output file.
 */
package com.elvevex.glitch;

import android.app.Dialog;

import java.io.File;

import com.elvevex.glitch.ads.MediaHelper;

class GifGenerationRunnable implements Runnable {
    final ManualGifActivity activity;
    final Dialog dialog;

    GifGenerationRunnable(ManualGifActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {

        File paletteFile = new File(activity.app.getImageDir(), "palette.png");
        // First pass: palettegen writes one colour palette for all the frames to palette.png, and
        // -y overwrites any old palette.
        MediaHelper.runFfmpeg(activity, " -i " + new File(activity.app.getImageDir(), "temp_gif_%d.jpg").getAbsolutePath() + " -vf palettegen -y " + paletteFile.getAbsolutePath());

        MyApplication.TMP_GIF_FILE = "GLITCHO_GIF_" + System.currentTimeMillis() + ".gif";
        File fileOutput = new File(activity.app.getImageDir(), MyApplication.TMP_GIF_FILE);
        // Second pass reads the frames at 10 per second together with the palette and maps their
        // colours through paletteuse, so it needs the first pass to finish before it.
        MediaHelper
                .runFfmpeg(activity, " -framerate 10 -i " + new File(activity.app.getImageDir(), "temp_gif_%d.jpg").getAbsolutePath() + " -i " + paletteFile.getAbsolutePath() + " -lavfi paletteuse -y " + fileOutput.getAbsolutePath());

        activity.runOnUiThread(new PaletteDoneRunnable(this, fileOutput));
    }

}
