/*
 * Runs the home screen and turns a user's pick into a local file. The photo and video buttons
 * offer a camera-or-gallery dialog. A pick from the document chooser returns through
 * onActivityResult, which chooses a handler by request code and starts DownloadTask. That task
 * copies the content into the app's image folder on a background thread, behind a cancelable
 * progress dialog, then passes the file to the handler or shows the error in a toast. On creation
 * a background thread runs MainLaunchRunnable, and a welcome dialog appears until the user opts
 * out.
 */
package com.elvevex.glitch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elvevex.glitch.ads.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Home screen: photo, video and photo-to-GIF start from the camera or a picked file; settings.
 */
public class MainActivity extends Activity {

    /**
     * Request codes tell onActivityResult which handler gets the copied file: REQUEST_PICK_GIF
     * goes to the GIF editor, and any other code goes to FileSelectionHandler.
     */
    static final int REQUEST_PICK = 1;
    static final int REQUEST_PICK_GIF = 2;
    static final String DONT_SHOW_WELCOME = "dont_show_welcome";
    /**
     * Lower-case extensions, matched against extension(), which lower-cases the file name's suffix
     * first, so "IMG.JPG" counts as an image.
     */
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        app = (MyApplication) getApplication();
        new Thread(new MainLaunchRunnable(this)).start();

        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The flag defaults to false, so the dialog shows on first launch. The negative button's
        // listener is given the prefs and the key to set.
        if (!prefs.getBoolean(DONT_SHOW_WELCOME, false)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.welcome_text)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(R.string.dont_show, new PreferenceFlagClickListener(this, prefs, DONT_SHOW_WELCOME))
                    .show();
        }
    }

    void photo() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.text_photo)
                .setItems(new String[]{"Camera", "Gallery"}, new MainChoiceClickListener(this))
                .show();
    }

    void video() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.text_video)
                .setItems(new String[]{"Camera", "Gallery"}, new MainDialogClickListener(this))
                .show();
    }

    void launchCamera() {
        startActivity(new Intent(this, CameraFilterActivity.class));
    }

    /**
     * Picks a photo or a video; the picked file opens in the screen for its kind.
     */
    void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * Picks a photo to make a GIF of.
     */
    void photoToGif() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_GIF);
    }

    void showSetting() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    boolean isImageFile(File file) {
        return IMAGE_TYPES.contains(extension(file));
    }

    boolean isVideoFile(File file) {
        return VIDEO_TYPES.contains(extension(file));
    }

    private static String extension(File file) {
        String name = file.getName();
        // Takes everything after the last dot, so "clip.final.MP4" gives "mp4". With no dot,
        // lastIndexOf returns -1 and the whole name, lower-cased, is compared.
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a content URI, ends here, so no dialog or copy
        // starts.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        DownloadCallback callback = requestCode == REQUEST_PICK_GIF ? new GifSelectionHandler(this) : new FileSelectionHandler(this);
        new DownloadTask(this, callback).execute(data.getData());
    }

    /**
     * Copies picked content into the app's images folder behind a progress dialog that cancels the
     * copy, then hands the file on.
     */
    static class DownloadTask extends AsyncTask<Uri, Integer, File> {
        private final MainActivity activity;
        private final DownloadCallback callback;
        private final ProgressDialog dialog;
        /**
         * Set by doInBackground on failure and read in onPostExecute, which AsyncTask runs on the
         * UI thread after the background work ends.
         */
        private String error;

        DownloadTask(MainActivity activity, DownloadCallback callback) {
            this.activity = activity;
            this.callback = callback;
            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.text_processing));
            dialog.setCancelable(true);
            // Cancelling the dialog (back key) goes through MainExportCancelListener, which is
            // handed this task.
            dialog.setOnCancelListener(new MainExportCancelListener(activity, this));
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected File doInBackground(Uri... uris) {
            // The copy keeps the source's display name, so a later pick with the same name
            // overwrites the earlier copy, because FileOutputStream truncates the file.
            File file = new File(activity.app.getImageDir(), displayName(uris[0]));
            try (InputStream in = activity.getContentResolver().openInputStream(uris[0]);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The loop checks isCancelled after each 8 KB chunk, so a cancel stops copying
                // early. The partial file is still returned, and AsyncTask then sends it to
                // onCancelled instead of onPostExecute.
                for (int read; (read = in.read(buffer)) != -1 && !isCancelled(); ) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // If opening, reading or writing fails, the method returns null, and onPostExecute
                // shows this message in a toast.
                error = e.getMessage();
                return null;
            }
            return file;
        }

        private String displayName(Uri uri) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // A plain file has no columns to ask; its name is in the path.
            }
            // Falls back to the URI's last path segment when the query throws or returns no row.
            return uri.getLastPathSegment();
        }

        @Override
        protected void onPostExecute(File file) {
            dialog.dismiss();
            if (file == null) {
                Toast.makeText(activity, activity.getString(R.string.text_an_error) + ": " + error, Toast.LENGTH_SHORT).show();
            } else {
                callback.onFileSelected(file);
            }
        }

        @Override
        protected void onCancelled(File file) {
            if (file != null) {
                // Deletes a cancelled copy's partial file, so no half-written file stays in the
                // images folder.
                file.delete();
            }
        }
    }
}
