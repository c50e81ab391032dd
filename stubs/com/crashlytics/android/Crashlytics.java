package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics. There is no crash-reporting service here: messages go to the device
 * log.
 */
public class Crashlytics extends Kit {

    public static void log(String msg) {
        Log.w("Crashlytics", String.valueOf(msg));
    }
}
