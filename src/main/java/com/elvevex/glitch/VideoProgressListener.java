/*
 * Converts offscreen render timestamps into a whole-number percentage of videoDuration, treated as
 * seconds, and posts it to the UI through ProgressTextRunnable.
 */
package com.elvevex.glitch;

import cn.ezandroid.ezfilter.video.offscreen.OffscreenVideo;

class VideoProgressListener implements OffscreenVideo.IVideoRenderListener {
    final VideoExportRunnable owner;

    VideoProgressListener(VideoExportRunnable videoExportRunnable) {
        this.owner = videoExportRunnable;
    }

    @Override
    public void onFrameDraw(long timeNs) {
        // progress is reported in nanoseconds
        float seconds = timeNs / 1000000000.0f;
        // For example, 4.5 s into a 9 s video gives 50. A zero or negative duration is skipped,
        // which avoids dividing by it.
        if (this.owner.activity.videoDuration > 0.0f) {
            this.owner.activity.runOnUiThread(new ProgressTextRunnable(this, (int) ((seconds * 100.0f) / this.owner.activity.videoDuration)));
        }
    }
}
