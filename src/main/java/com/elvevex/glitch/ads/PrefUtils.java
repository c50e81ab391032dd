/*
 * Reads and writes three user settings (save folder, image resolution, video bitrate) in the app's
 * private SharedPreferences file, which is named after the package. Each value is cached in a
 * static field. The first get loads it from preferences, and later gets return the cached value
 * without reading preferences. Each set updates the cache and writes through with apply(), which
 * saves in the background.
 */
package com.elvevex.glitch.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class PrefUtils {

    private static String defaultSavePath;
    private static Integer imageResolution;
    private static Integer videoBitrate;

    public static String getDefaultSavePath(Context context) {
        // Preferences are fetched on every call, even though they are only read when the cache is
        // empty.
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(),
                context.MODE_PRIVATE
        );

        // On the first call the public Pictures folder is created if it is missing, even when a
        // stored path then becomes the result.
        if (defaultSavePath == null) {
            File defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!defaultPath.exists()) {
                defaultPath.mkdirs();
            }

            defaultSavePath = prefs.getString("KEY_DEFAULT_SAVE_PATH", defaultPath.getAbsolutePath());
        }

        return defaultSavePath;
    }

    public static void setImageResolution(Context context, int res) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(),
                context.MODE_PRIVATE
        );
        imageResolution = res;

        prefs.edit().putInt("KEY_IMAGE_RESOLUTION", res).apply();
    }

    public static void setDefaultSavePath(Context context, String defaultSavePath) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(),
                context.MODE_PRIVATE
        );
        PrefUtils.defaultSavePath = defaultSavePath;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_DEFAULT_SAVE_PATH", defaultSavePath);
        editor.apply();
    }

    public static Integer getImageResolution(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(),
                context.MODE_PRIVATE
        );

        if (imageResolution == null) {
            // 1 is used when nothing is stored. setImageResolution overwrites the cache, so later
            // gets see the new value at once.
            imageResolution = prefs.getInt("KEY_IMAGE_RESOLUTION", 1);
        }

        return imageResolution;
    }

    public static void setVideoBitrate(Context context, int bitrate) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(),
                context.MODE_PRIVATE
        );

        videoBitrate = bitrate;

        prefs.edit().putInt("KEY_VIDEO_BITRATE", bitrate).apply();
    }

    public static Integer getVideoBitrate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(),
                context.MODE_PRIVATE
        );

        if (videoBitrate == null) {
            // Same lazy load as the resolution, also with 1 as the fallback.
            videoBitrate = prefs.getInt("KEY_VIDEO_BITRATE", 1);
        }

        return videoBitrate;
    }
}
