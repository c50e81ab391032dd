package com.elvevex.glitch;

import android.view.View;

import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.media.record.RecordableRender;

class RecordToggleClickListener implements View.OnClickListener {
    final CameraFilterActivity activity;

    RecordToggleClickListener(CameraFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Looked up once and cached; the last matching stage in the pipeline wins. Without a
        // camera there is no pipeline yet.
        if (activity.recordFilter == null && activity.pipeline != null) {
            for (GLRender ch : activity.pipeline.getEndPointRenders()) {
                if (ch instanceof RecordableRender)
                    activity.recordFilter = (RecordableRender) ch;

            }
        }

        // If no stage matches, the tap does nothing.
        if (activity.recordFilter != null) {
            // A visible record progress bar means recording is running, so this tap stops it.
            if (activity.mProgressRecord.getVisibility() == View.VISIBLE) {
                activity.finishRecording();
            } else {
                activity.startRecording();

            }
        }
    }

}
