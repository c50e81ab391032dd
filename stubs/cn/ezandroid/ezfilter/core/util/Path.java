package cn.ezandroid.ezfilter.core.util;

/**
 * Stand-in for EZFilter's Path: the schemes of resource paths that its loaders read.
 */
public enum Path {
    DRAWABLE("drawable://");

    private final String scheme;

    Path(String scheme) {
        this.scheme = scheme;
    }

    public String wrap(String path) {
        return scheme + path;
    }
}
