/*
 * Handles the folder picked in the save chooser: exports the preview activity's video there,
 * stores that folder as the default save path, marks the activity saved and reports the saved file
 * in a long toast.
 */
package com.elvevex.glitch;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PrefUtils;
import me.drakeet.support.toast.ToastCompat;

import java.io.File;
import java.io.IOException;

class SaveResultListener implements ChooserDialog.Result {
    final SaveDialogClickListener dialogClickListener;

    SaveResultListener(SaveDialogClickListener saveDialogClickListener) {
        this.dialogClickListener = saveDialogClickListener;
    }

    @Override
    public void onChoosePath(String savePath, File ignored) {
        try {
            this.dialogClickListener.activity.savedFile = MediaHelper.exportVideo(this.dialogClickListener.activity, savePath, this.dialogClickListener.activity.videoFile.getAbsolutePath());
            // Stored only after the export succeeds, so a folder whose export failed is not kept
            // as the default.
            PrefUtils.setDefaultSavePath(this.dialogClickListener.activity, savePath);
            this.dialogClickListener.activity.saved = true;
            ToastCompat.makeText(this.dialogClickListener.activity, ("Saved in " + this.dialogClickListener.activity.savedFile.getAbsolutePath()).toUpperCase(), ToastCompat.LENGTH_LONG).show();
            this.dialogClickListener.activity.saved = true;
            this.dialogClickListener.activity.onSaveComplete();
        } catch (IOException e) {
            // When the export fails, its message appears as a short toast and the saved flag and
            // default path are left unchanged.
            ToastCompat.makeText(this.dialogClickListener.activity, e.getMessage(), ToastCompat.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
