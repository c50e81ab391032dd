/*
 * Exports the preview activity's video either straight to a given path or to a folder the user
 * picks, then marks the activity saved and tells it the save finished.
 */
package com.elvevex.glitch;

import android.content.DialogInterface;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.elvevex.glitch.ads.MediaHelper;
import me.drakeet.support.toast.ToastCompat;

import java.io.IOException;

/**
 * Handles the save dialog: item 0 exports straight to filePath, item 1 opens a folder chooser seeded
 * with filePath; any other index does nothing.
 */
class SaveDialogClickListener implements DialogInterface.OnClickListener {
    final PreviewVideoActivity activity;
    /**
     * Destination for the direct export and the starting location of the folder chooser.
     */
    final String filePath;

    SaveDialogClickListener(PreviewVideoActivity previewVideoActivity, String filePath) {
        this.activity = previewVideoActivity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            try {
                // The returned file is kept on the activity so the toast can show its path; if the
                // export throws, saved stays unchanged and onSaveComplete is not called.
                this.activity.savedFile = MediaHelper.exportVideo(this.activity, this.filePath, this.activity.videoFile.getAbsolutePath());
                this.activity.saved = true;
                ToastCompat.makeText(this.activity, ("Saved in " + this.activity.savedFile.getAbsolutePath()).toUpperCase(), ToastCompat.LENGTH_LONG).show();
                this.activity.saved = true;
                this.activity.onSaveComplete();
            } catch (IOException e) {
                // Failure shows the exception message as a short toast and prints the stack trace.
                ToastCompat.makeText(this.activity, e.getMessage(), ToastCompat.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (which == 1) {
            ChooserDialog d = new ChooserDialog(this.activity);
            // Restricts the chooser to directories, with hidden entries left out.
            d.withFilter(true, false);
            d.withStartFile(this.filePath);
            // The chosen folder goes to SaveResultListener, which exports there and remembers it
            // as the default save path.
            d.withChosenListener(new SaveResultListener(this));
            d.displayPath(true);
            d.build();
            d.show();
        }
    }
}
