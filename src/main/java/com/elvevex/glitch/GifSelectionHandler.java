/*
 * Receives the file that the copy task produced for a GIF pick and opens the image editor on it.
 * It passes the file's absolute path and a flag that puts the editor in GIF mode.
 */
package com.elvevex.glitch;

import android.content.Intent;

import com.elvevex.glitch.ads.DownloadCallback;

import java.io.File;

/**
 * Opens the image editor in GIF mode for a picked photo.
 */
class GifSelectionHandler implements DownloadCallback {
    final MainActivity activity;

    GifSelectionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(File file) {
        Intent intent = new Intent(activity, ImageFilterActivity.class);
        intent.putExtra("selected_image_path", file.getAbsolutePath());
        intent.putExtra("is_gif_activity", true);
        activity.startActivity(intent);
    }
}
