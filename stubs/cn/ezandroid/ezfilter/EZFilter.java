/*
 * Builds a RenderPipeline from the input's start render, the filters in the order addFilter got
 * them and, if enableRecord was called, a RecordableRender as the only end point.
 */
package cn.ezandroid.ezfilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;

import cn.ezandroid.ezfilter.camera.CameraBuilder;
import cn.ezandroid.ezfilter.core.FilterRender;
import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.core.environment.TextureFitView;
import cn.ezandroid.ezfilter.image.BitmapBuilder;
import cn.ezandroid.ezfilter.media.record.RecordableRender;
import cn.ezandroid.ezfilter.video.VideoBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EZFilter's entry point: builds a render pipeline from an input (camera, video or
 * bitmap), filters and an optional recorder, shown in a TextureFitView. See RenderPipeline for
 * what the stand-in does without OpenGL.
 */
public class EZFilter {

    public static BitmapBuilder input(Bitmap bitmap) {
        return new BitmapBuilder(bitmap);
    }

    public static CameraBuilder input(Camera camera, Camera.Size previewSize) {
        return new CameraBuilder(camera, previewSize);
    }

    public static VideoBuilder input(Uri uri) {
        return new VideoBuilder(uri);
    }

    public abstract static class Builder<T extends Builder<T>> {

        private final List<FilterRender> filters = new ArrayList<>();
        private RecordableRender recorder;

        @SuppressWarnings("unchecked")
        public T addFilter(FilterRender filter) {
            filters.add(filter);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T enableRecord(String outputPath, boolean recordVideo, boolean recordAudio) {
            recorder = new RecordableRender(outputPath, recordVideo, recordAudio);
            return (T) this;
        }

        protected abstract GLRender getStartPointRender(Context context);

        public RenderPipeline into(TextureFitView view) {
            List<GLRender> endPoints = new ArrayList<>();
            if (recorder != null) {
                endPoints.add(recorder);
            }
            return new RenderPipeline(getStartPointRender(view.getContext()), filters, endPoints);
        }
    }
}
