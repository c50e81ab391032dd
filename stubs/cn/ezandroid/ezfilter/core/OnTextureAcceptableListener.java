package cn.ezandroid.ezfilter.core;

/**
 * Stand-in for EZFilter's OnTextureAcceptableListener: a render that takes the texture another
 * render drew.
 */
public interface OnTextureAcceptableListener {

    void onTextureAcceptable(int texture, GLRender source);
}
