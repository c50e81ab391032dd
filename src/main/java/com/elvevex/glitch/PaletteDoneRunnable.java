/*
 * UI-thread end of GIF generation that dismisses the progress dialog and opens the finished GIF
 * through openPreview with true.
 */
package com.elvevex.glitch;

import java.io.File;

class PaletteDoneRunnable implements Runnable {
    final GifGenerationRunnable owner;
    final File file;

    PaletteDoneRunnable(GifGenerationRunnable owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();

        owner.activity.openPreview(file.getAbsolutePath(), true);
    }

}
