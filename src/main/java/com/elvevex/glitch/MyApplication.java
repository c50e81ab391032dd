/*
 * Application setup run once per process. It creates the shared GoogleAnalytics instance, then
 * initialises Paper storage, the secure keys environment, the Facebook SDK with app-event logging,
 * Crashlytics through Fabric and the Mobile Ads SDK, and finally creates an images folder in the
 * cache directory. That folder can be wiped and recreated through clearImageCache. The static
 * names are shared temp file names for video, audio, image and GIF output.
 */
package com.elvevex.glitch;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.u.securekeys.SecureEnvironment;

import io.fabric.sdk.android.Fabric;
import io.paperdb.Paper;

import java.io.File;

public class MyApplication extends MultiDexApplication {

    private static GoogleAnalytics analytics;
    private static Tracker tracker;
    public static String TMP_VIDEO_FILE = "GLITCHO_TMP.mp4";
    public static String TMP_VIDEO_NO_AUDIO_FILE = "GLITCHO_TMP_NO_AUD.mp4";
    public static String TMP_AUDIO_FILE = "GLITCHO_TMP_AUDIO.aac";
    public static String TMP_IMAGE_FILE = "GLITCHO_TMP_IMG.jpg";
    public static String TMP_GIF_FILE = "GLITCHO_TMP_GIF.gif";
    private File imageDir;
    
    /**
     * Depth first: children are removed before their directory, since File.delete fails on a
     * non-empty directory. listFiles returns null for a plain file or on an I/O error, and then
     * only the file itself is deleted. Delete results are not checked.
     */
    private void deleteRecursively(File file) {
        File[] subfiles = file.listFiles();
        if (subfiles != null) {
            for (File subfile : subfiles) {
                if (subfile.isDirectory()) {
                    deleteRecursively(subfile);
                } else {
                    subfile.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * Fixes the path on first call only; mkdir creates just the last level, which relies on the
     * cache directory already existing.
     */
    public void createImageDir() {
        if (imageDir == null) {
            imageDir = new File(getCacheDir(), "images");
        }
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
    }

    /**
     * Does nothing until createImageDir has run once; otherwise the folder is deleted and
     * recreated empty, so getImageDir stays valid.
     */
    public void clearImageCache() {
        if (imageDir == null) {
            return;
        }

        deleteRecursively(imageDir);
        createImageDir();
    }

    public File getImageDir() {
        return imageDir;
    }

    /**
     * synchronized so that concurrent first callers share one tracker; it relies on analytics
     * having been set in onCreate.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = GoogleAnalytics.getInstance(this);

        // Initialize Paperdb for database persistence
        Paper.init(this.getApplicationContext());

        // Set up the secure keys environment
        SecureEnvironment.initialize(this);

        // Initialize Facebook SDK
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);

        // Initialize Crashlytics
        Fabric.with(this, new Crashlytics());

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, "");
        createImageDir();
        
    }
}
