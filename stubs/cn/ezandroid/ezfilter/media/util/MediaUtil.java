package cn.ezandroid.ezfilter.media.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stand-in for EZFilter's MediaUtil: reads a clip's metadata, here with the machine's ffprobe.
 */
public class MediaUtil {

    /**
     * The picture's size as displayed: a clip turned a quarter for display has its width and
     * height swapped.
     */
    public static class Metadata {
        public int width;
        public int height;
        /** In ms. */
        public long duration;
        /** Clockwise degrees the picture is turned for display. */
        public int rotation;
        public double frameRate;
    }

    public static Metadata getMetadata(String path) {
        Metadata metadata = new Metadata();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height,r_frame_rate:stream_tags=rotate:stream_side_data=rotation:format=duration",
                    "-of", "default=noprint_wrappers=1", path).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] pair = line.split("=", 2);
                if (pair.length < 2 || pair[1].equals("N/A")) {
                    continue;
                }
                switch (pair[0]) {
                    case "width":
                        metadata.width = Integer.parseInt(pair[1]);
                        break;
                    case "height":
                        metadata.height = Integer.parseInt(pair[1]);
                        break;
                    case "duration":
                        metadata.duration = Math.round(Double.parseDouble(pair[1]) * 1000);
                        break;
                    case "TAG:rotate":
                        metadata.rotation = Integer.parseInt(pair[1]);
                        break;
                    case "rotation":
                        // Display matrix rotation is counter-clockwise.
                        metadata.rotation = ((-Integer.parseInt(pair[1])) % 360 + 360) % 360;
                        break;
                    case "r_frame_rate":
                        String[] fraction = pair[1].split("/");
                        metadata.frameRate = Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1]);
                        break;
                    default:
                        break;
                }
            }
            process.waitFor();
            if (metadata.rotation == 90 || metadata.rotation == 270) {
                int width = metadata.width;
                metadata.width = metadata.height;
                metadata.height = width;
            }
        } catch (IOException e) {
            throw new IllegalStateException("ffprobe can't read " + path, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return metadata;
    }
}
