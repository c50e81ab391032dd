package com.elvevex.glitch;

import app.resources.drawable.D;
import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PrefUtils;
import e.a.a.a.d_2;

import java.io.File;
import java.io.IOException;

class SaveResultListener implements D.e_2 {
    final SaveDialogClickListener dialogClickListener;

    SaveResultListener(SaveDialogClickListener saveDialogClickListener) {
        this.dialogClickListener = saveDialogClickListener;
    }

    @Override
    public void a(String str, File file) {
        try {
            this.dialogClickListener.activity.savedFile = MediaHelper.exportVideo(this.dialogClickListener.activity, str, this.dialogClickListener.activity.videoFile.getAbsolutePath());
            // The path is stored only after a successful export, so a failed export never replaces
            // the remembered location.
            PrefUtils.savePath(this.dialogClickListener.activity, str);
            this.dialogClickListener.activity.saved = true;
            d_2.makeText(this.dialogClickListener.activity, ("Saved in " + this.dialogClickListener.activity.savedFile.getAbsolutePath()).toUpperCase(), 1).show();
            this.dialogClickListener.activity.saved = true;
            this.dialogClickListener.activity.promptRatingIfNeeded();
        } catch (IOException e) {
            // On failure the activity's saved flag keeps its old value and no rating prompt is
            // shown.
            d_2.makeText(this.dialogClickListener.activity, e.getMessage(), 0).show();
            e.printStackTrace();
        }
    }
}
