/*
 * Routes a file chosen through the download callback to the matching screen. Images open the image
 * filter activity and videos the video effect activity, and each gets the absolute path under its
 * own extra key.
 */
package com.elvevex.glitch;

import android.content.Intent;

import com.elvevex.glitch.ads.DownloadCallback;

import java.io.File;

class FileSelectionHandler implements DownloadCallback {

    final MainActivity activity;

    FileSelectionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(File file) {
        Intent intent;
        // The image check runs first, so a file both checks accept opens as an image.
        if (activity.isImageFile(file)) {
            intent = new Intent(activity, ImageFilterActivity.class);
            intent.putExtra("selected_image_path", file.getAbsolutePath());
        } else if (activity.isVideoFile(file)) {
            intent = new Intent(activity, VideoEffectActivity.class);
            intent.putExtra("video_file", file.getAbsolutePath());
        } else {
            // A file that is neither image nor video starts nothing.
            return;
        }
        activity.startActivity(intent);
    }
}
