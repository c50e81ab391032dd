package cn.ezandroid.ezfilter.core.environment;

/**
 * Stand-in for EZFilter's FitViewHelper: how a render view fits the picture into itself.
 */
public class FitViewHelper {

    public enum ScaleType {
        CENTER_CROP
    }
}
