package cn.ezandroid.ezfilter.core.output;

import android.graphics.Bitmap;

/**
 * Stand-in for EZFilter's BitmapOutput, the end of a pipeline that reads a frame back.
 */
public class BitmapOutput {

    public interface BitmapOutputCallback {
        void bitmapOutput(Bitmap bitmap);
    }
}
