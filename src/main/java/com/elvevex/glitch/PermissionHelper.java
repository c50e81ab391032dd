package com.elvevex.glitch;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

/**
 * Helpers to check and request the runtime permissions for camera, audio and storage.
 */
class PermissionHelper {
    private static final int CAMERA_PERMISSION_CODE = 9222;
    private static final int AUDIO_PERMISSION_CODE = 9223;

    public static boolean hasCameraPermission(Activity activity) {
        // A result of 0 means the permission is granted.
        return ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0;
    }

    public static boolean hasAudioPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0;
    }

    public static boolean hasStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Requests camera and audio, plus storage when z is true, all under one request code.
     */
    public static void requestCameraPermissions(Activity activity, boolean z) {
        boolean z2 = false;
        int i = 3;
        // The rationale toast appears if the user earlier declined any of the requested
        // permissions.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA") || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO") || (z && ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
            z2 = true;
        }
        if (z2) {
            Toast.makeText(activity, "Camera permission is needed to run this application", 1).show();
            // The array holds two entries, or three when storage is included, so index 2 is filled
            // only then.
            if (!z) {
                i = 2;
            }
            String[] strArr = new String[i];
            strArr[0] = "android.permission.CAMERA";
            strArr[1] = "android.permission.RECORD_AUDIO";
            if (z) {
                strArr[2] = "android.permission.WRITE_EXTERNAL_STORAGE";
            }
            ActivityCompat.requestPermissions(activity, strArr, CAMERA_PERMISSION_CODE);
            return;
        }
        // The request is the same without the rationale, just with no toast.
        i = z ? 3 : 2;
        String[] strArr2 = new String[i];
        strArr2[0] = "android.permission.CAMERA";
        strArr2[1] = "android.permission.RECORD_AUDIO";
        if (z) {
            strArr2[2] = "android.permission.WRITE_EXTERNAL_STORAGE";
        }
        ActivityCompat.requestPermissions(activity, strArr2, CAMERA_PERMISSION_CODE);
    }

    /**
     * Requests audio only. The toast is shown only when a rationale is due.
     */
    public static void requestAudioPermission(Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
            Toast.makeText(activity, "Audio permission is needed to run this application", 1).show();
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, AUDIO_PERMISSION_CODE);
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, AUDIO_PERMISSION_CODE);
    }
}
