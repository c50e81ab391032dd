package cn.ezandroid.ezfilter.core.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for EZFilter's TextureFitView, the GL surface a pipeline draws into. There is no
 * OpenGL here: it keeps its fit settings and turns a render request into a redraw of an empty
 * view.
 */
public class TextureFitView extends View {

    private FitViewHelper.ScaleType scaleType;
    private int rotate90Degrees;

    public TextureFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(FitViewHelper.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setRotate90Degrees(int times) {
        rotate90Degrees = times;
    }

    public void requestRender() {
        postInvalidate();
    }
}
