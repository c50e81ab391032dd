package cn.ezandroid.ezfilter.camera;

import android.hardware.Camera;

import cn.ezandroid.ezfilter.core.GLRender;

/**
 * Stand-in for EZFilter's camera input: starts the camera's preview, whose frames the pipeline
 * would draw.
 */
public class CameraInput extends GLRender {

    private final Camera camera;

    public CameraInput(Camera camera, Camera.Size previewSize) {
        this.camera = camera;
        camera.startPreview();
    }

    public Camera getCamera() {
        return camera;
    }
}
