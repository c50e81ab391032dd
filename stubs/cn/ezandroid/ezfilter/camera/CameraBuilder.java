/*
 * Supplies a CameraInput over the camera as the start render.
 */
package cn.ezandroid.ezfilter.camera;

import android.content.Context;
import android.hardware.Camera;

import cn.ezandroid.ezfilter.EZFilter;
import cn.ezandroid.ezfilter.core.GLRender;

/**
 * Stand-in for EZFilter's builder of a pipeline over a camera preview.
 */
public class CameraBuilder extends EZFilter.Builder<CameraBuilder> {

    private final Camera camera;
    private final Camera.Size previewSize;

    public CameraBuilder(Camera camera, Camera.Size previewSize) {
        this.camera = camera;
        this.previewSize = previewSize;
    }

    @Override
    protected GLRender getStartPointRender(Context context) {
        return new CameraInput(camera, previewSize);
    }
}
