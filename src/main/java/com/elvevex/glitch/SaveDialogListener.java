/*
 * Handles the option picked in the preview screen's save dialog. Option 0 exports the current
 * image or GIF directly into the path given at construction and reports the outcome in a toast.
 * Option 1 opens a folder chooser starting at that path and leaves the export to
 * ChooserSaveListener. Any other index does nothing.
 */
package com.elvevex.glitch;

import android.content.DialogInterface;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.elvevex.glitch.ads.MediaHelper;
import me.drakeet.support.toast.ToastCompat;

import java.io.IOException;

class SaveDialogListener implements DialogInterface.OnClickListener {
    final PreviewImageAndGifActivity activity;
    /**
     * Destination folder for a direct save, and also the starting folder shown by the chooser.
     */
    final String path;

    SaveDialogListener(PreviewImageAndGifActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface ignored, int which) {
        if (which == 0) {
            try {
                if (this.activity.isGif) {
                    this.activity.exportFile = MediaHelper.exportGif(this.activity, path, this.activity.imagePath);
                } else {
                    this.activity.exportFile = MediaHelper.exportImage(this.activity, path, this.activity.imagePath);
                }

                // saved and onSaveComplete are reached only after the exporter returns. An
                // IOException skips them and shows its message instead.
                this.activity.saved = true;
                ToastCompat.makeText(this.activity, ("Saved in " + this.activity.exportFile.getAbsolutePath()).toUpperCase(), ToastCompat.LENGTH_LONG).show();
                this.activity.saved = true;
                this.activity.onSaveComplete();
            } catch (IOException exception) {
                ToastCompat.makeText(this.activity, exception.getMessage(), ToastCompat.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        } else if (which == 1) {
            ChooserDialog dialog = new ChooserDialog(this.activity);
            // The chooser lists directories only and hides hidden entries, so ChooserSaveListener
            // always receives a folder path.
            dialog.withFilter(true, false);
            dialog.withStartFile(this.path);
            dialog.withChosenListener(new ChooserSaveListener(this));
            dialog.displayPath(true);
            dialog.build();
            dialog.show();
        }

    }
}
