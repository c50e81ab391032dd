package cn.ezandroid.ezfilter.image;

import android.content.Context;
import android.graphics.Bitmap;

import cn.ezandroid.ezfilter.EZFilter;
import cn.ezandroid.ezfilter.core.GLRender;

/**
 * Stand-in for EZFilter's builder of a pipeline over one bitmap.
 */
public class BitmapBuilder extends EZFilter.Builder<BitmapBuilder> {

    private final Bitmap bitmap;

    public BitmapBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected GLRender getStartPointRender(Context context) {
        return new BitmapInput(bitmap);
    }
}
