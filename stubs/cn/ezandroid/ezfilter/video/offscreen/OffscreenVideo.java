package cn.ezandroid.ezfilter.video.offscreen;

import cn.ezandroid.ezfilter.core.FilterRender;
import cn.ezandroid.ezfilter.media.util.MediaUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EZFilter's OffscreenVideo, which draws a clip through filters and encodes it to a
 * file. No GL and no codec here: saving writes the clip to the output as it is and reports each
 * of its frame times to the listener.
 */
public class OffscreenVideo {

    public interface IVideoRenderListener {
        /** The frame's time in ns. */
        void onFrameDraw(long time);
    }

    private final String inputPath;
    private final int bitRate;
    private final List<FilterRender> filters = new ArrayList<>();
    private IVideoRenderListener listener;

    public OffscreenVideo(String inputPath, int bitRate) {
        this.inputPath = inputPath;
        this.bitRate = bitRate;
    }

    public void addFilterRender(FilterRender filter) {
        filters.add(filter);
    }

    public void setVideoRenderListener(IVideoRenderListener listener) {
        this.listener = listener;
    }

    public void save(String outputPath) throws IOException {
        MediaUtil.Metadata metadata = MediaUtil.getMetadata(inputPath);
        if (metadata.width == 0 || metadata.frameRate <= 0) {
            throw new IOException("No video in " + inputPath);
        }
        Files.copy(new File(inputPath).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (listener != null) {
            long frames = Math.round(metadata.duration / 1000.0 * metadata.frameRate);
            for (long frame = 1; frame <= frames; frame++) {
                listener.onFrameDraw(Math.round(frame * 1e9 / metadata.frameRate));
            }
        }
    }
}
