/*
 * Handles the folder picked in the chooser opened by SaveDialogListener. It exports the current
 * image or GIF there, remembers the folder as the default save path, marks the activity saved,
 * toasts the exported path in capitals and calls onSaveComplete.
 */
package com.elvevex.glitch;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PrefUtils;
import me.drakeet.support.toast.ToastCompat;

import java.io.File;
import java.io.IOException;

class ChooserSaveListener implements ChooserDialog.Result {
    final SaveDialogListener outer;

    ChooserSaveListener(SaveDialogListener listener) {
        this.outer = listener;
    }

    @Override
    public void onChoosePath(String savePath, File ignored) {
        try {
            // isGif picks the exporter, and both exporters get the chosen folder plus the
            // activity's imagePath as source.
            if (this.outer.activity.isGif) {
                this.outer.activity.exportFile = MediaHelper.exportGif(this.outer.activity, savePath, this.outer.activity.imagePath);
            } else {
                this.outer.activity.exportFile = MediaHelper.exportImage(this.outer.activity, savePath, this.outer.activity.imagePath);
            }

            // Reached only when the export returns without an IOException, so a failed export
            // never changes the default folder.
            PrefUtils.setDefaultSavePath(this.outer.activity, savePath);

            this.outer.activity.saved = true;
            ToastCompat.makeText(this.outer.activity, ("Saved in " + this.outer.activity.exportFile.getAbsolutePath()).toUpperCase(), ToastCompat.LENGTH_LONG).show();
            this.outer.activity.saved = true;
            this.outer.activity.onSaveComplete();
        } catch (IOException exception) {
            ToastCompat.makeText(this.outer.activity, exception.getMessage(), ToastCompat.LENGTH_SHORT).show();
            exception.printStackTrace();
        }

    }
}
