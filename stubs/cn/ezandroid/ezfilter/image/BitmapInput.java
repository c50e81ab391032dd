package cn.ezandroid.ezfilter.image;

import android.graphics.Bitmap;

import cn.ezandroid.ezfilter.core.GLRender;

/**
 * Stand-in for EZFilter's bitmap input: the start of a pipeline that shows one picture.
 */
public class BitmapInput extends GLRender {

    private final Bitmap bitmap;

    public BitmapInput(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
