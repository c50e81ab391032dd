package cn.ezandroid.ezfilter.core;

import android.content.Context;

/**
 * Stand-in for EZFilter's filter render: a stage that takes the previous stage's texture and
 * draws its fragment shader over it. No GL here, so it only keeps its input.
 */
public class FilterRender extends GLRender implements OnTextureAcceptableListener {

    protected final Context context;
    protected int inputTexture;

    public FilterRender(Context context, String fragmentShader) {
        this.context = context;
        setFragmentShader(fragmentShader);
    }

    @Override
    public void onTextureAcceptable(int texture, GLRender source) {
        inputTexture = texture;
    }
}
