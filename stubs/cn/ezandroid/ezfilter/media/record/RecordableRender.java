package cn.ezandroid.ezfilter.media.record;

import cn.ezandroid.ezfilter.core.GLRender;

/**
 * Stand-in for EZFilter's RecordableRender, the end point that encodes the filtered frames to a
 * file. No GL and no codec here: it keeps the recording state (started, paused, stopped) and
 * writes no frames.
 */
public class RecordableRender extends GLRender {

    private final String outputPath;
    private final boolean recordVideo;
    private boolean recordAudio;
    private boolean recording;
    private boolean paused;

    public RecordableRender(String outputPath, boolean recordVideo, boolean recordAudio) {
        this.outputPath = outputPath;
        this.recordVideo = recordVideo;
        this.recordAudio = recordAudio;
    }

    public void enableAudio(boolean enable) {
        recordAudio = enable;
    }

    public boolean isRecordAudio() {
        return recordAudio;
    }

    /**
     * Returns whether a new recording began.
     */
    public synchronized boolean startRecording() {
        if (recording) {
            return false;
        }
        recording = true;
        paused = false;
        return true;
    }

    public synchronized void stopRecording() {
        recording = false;
        paused = false;
    }

    /**
     * True from start to stop, paused or not.
     */
    public synchronized boolean isRecording() {
        return recording;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized void pauseRecording() {
        paused = recording;
    }

    public synchronized void resumeRecording() {
        paused = false;
    }
}
