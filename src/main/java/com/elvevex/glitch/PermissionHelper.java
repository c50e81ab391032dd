/*
 * Checks and requests the camera, microphone and storage runtime permissions. The has methods
 * compare ContextCompat.checkSelfPermission against PERMISSION_GRANTED. The request methods build
 * the permission array and call ActivityCompat.requestPermissions, first showing a long toast when
 * the system says a rationale should be shown. Results reach the activity's
 * onRequestPermissionsResult with the request code used here.
 */
package com.elvevex.glitch;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

class PermissionHelper {
    /**
     * Both camera request variants share this request code, so a result handler cannot tell from
     * the code alone whether storage was included.
     */
    private static final int CAMERA_PERMISSION_CODE = 9222;
    /**
     * Separate request code for the microphone-only request.
     */
    private static final int AUDIO_PERMISSION_CODE = 9223;

    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAudioPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests camera and audio, plus storage when includeStorage is true, all under one request
     * code.
     */
    public static void requestCameraPermissions(Activity activity, boolean includeStorage) {
        int count = 3;
        // shouldShowRequestPermissionRationale is true after an earlier denial without "don't ask
        // again"; storage counts here only when it is being requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO) || (includeStorage && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            Toast.makeText(activity, "Camera permission is needed to run this application", Toast.LENGTH_LONG).show();
            // count starts at 3 and drops to 2 without storage, so the array has no empty slot and
            // camera plus audio form a two-element request.
            if (!includeStorage) {
                count = 2;
            }
            String[] permissions = new String[count];
            permissions[0] = Manifest.permission.CAMERA;
            permissions[1] = Manifest.permission.RECORD_AUDIO;
            if (includeStorage) {
                permissions[2] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            ActivityCompat.requestPermissions(activity, permissions, CAMERA_PERMISSION_CODE);
            return;
        }
        // Without a rationale, the same array is requested with no toast.
        count = includeStorage ? 3 : 2;
        String[] permissions = new String[count];
        permissions[0] = Manifest.permission.CAMERA;
        permissions[1] = Manifest.permission.RECORD_AUDIO;
        if (includeStorage) {
            permissions[2] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        ActivityCompat.requestPermissions(activity, permissions, CAMERA_PERMISSION_CODE);
    }

    public static void requestAudioPermission(Activity activity) {
        // Both branches make the identical request; the rationale case only adds the toast.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            Toast.makeText(activity, "Audio permission is needed to run this application", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, AUDIO_PERMISSION_CODE);
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, AUDIO_PERMISSION_CODE);
    }
}
