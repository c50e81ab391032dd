package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;

import cn.ezandroid.ezfilter.core.output.BitmapOutput;
import cn.ezandroid.ezfilter.image.BitmapInput;
import cn.ezandroid.ezfilter.media.record.RecordableRender;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EZFilter's RenderPipeline: a start render (camera, video or bitmap), the filters
 * in order, and the end points (the recorder when recording is on). There is no OpenGL here, so
 * nothing is drawn: the pipeline keeps its stages, and reading a frame back gives the input
 * picture as it is.
 */
public class RenderPipeline {

    private final GLRender startPointRender;
    private final List<FilterRender> filterRenders = new ArrayList<>();
    private final List<GLRender> endPointRenders = new ArrayList<>();

    public RenderPipeline(GLRender startPointRender, List<FilterRender> filters, List<GLRender> endPoints) {
        this.startPointRender = startPointRender;
        filterRenders.addAll(filters);
        endPointRenders.addAll(endPoints);
    }

    public GLRender getStartPointRender() {
        return startPointRender;
    }

    public synchronized List<FilterRender> getFilterRenders() {
        return new ArrayList<>(filterRenders);
    }

    public List<GLRender> getEndPointRenders() {
        return endPointRenders;
    }

    public synchronized void addFilterRender(FilterRender filter) {
        filterRenders.add(filter);
    }

    public synchronized void removeFilterRender(FilterRender filter) {
        filterRenders.remove(filter);
    }

    /**
     * Turns the sound of the recording on or off.
     */
    public void enableRecordAudio(boolean enable) {
        for (GLRender render : endPointRenders) {
            if (render instanceof RecordableRender) {
                ((RecordableRender) render).enableAudio(enable);
            }
        }
    }

    /**
     * Hands the next frame to the callback; unfiltered, as there is no GL to apply the filters.
     */
    public void output(BitmapOutput.BitmapOutputCallback callback, boolean readOnce) {
        // readOnce is ignored, and only a bitmap start reaches the callback; EZFilter reads back
        // the drawn frame from any start.
        if (startPointRender instanceof BitmapInput) {
            Bitmap bitmap = ((BitmapInput) startPointRender).getBitmap();
            callback.bitmapOutput(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
    }
}
