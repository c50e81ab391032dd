/*
 * Receives each rendered GIF frame from the filter pipeline and writes it as a quality-90 JPEG to
 * the owner's file path in the image directory. It then posts ManualGifFrameSavedRunnable to the
 * UI thread with the next frame index. Once savingGif is false it returns at the start, so nothing
 * is written or posted.
 */
package com.elvevex.glitch;

import android.graphics.Bitmap;
import android.util.Log;

import cn.ezandroid.ezfilter.core.output.BitmapOutput;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ManualGifBitmapSaveListener implements BitmapOutput.BitmapOutputCallback {
    final ManualGifFrameRenderRunnable owner;

    ManualGifBitmapSaveListener(ManualGifFrameRenderRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void bitmapOutput(Bitmap bitmap) {
        Log.e("ffff", "[gif] bitmap output " + owner.frameIndex);
        if (!owner.activity.savingGif) {
            return;
        }

        // A failed write passes the same index on, and a successful one passes index + 1; for
        // example, frame 3 becomes 4.
        int nextIndex = owner.frameIndex;
        File file = new File(owner.activity.app.getImageDir(), owner.filePath);
        if (file.exists()) {
            file.delete();
        }

        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            nextIndex = owner.frameIndex + 1;

            Log.e("ffff", "[gif] bitmap output next update + 1 = " + nextIndex);

        } catch (IOException e) {
            owner.activity.logException(e.getMessage());
            e.printStackTrace();

            Log.e("ffff", "[gif] exception = " + e.getMessage());
        }

        owner.activity.runOnUiThread(new ManualGifFrameSavedRunnable(this, nextIndex));
    }

}
