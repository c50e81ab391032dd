package com.elvevex.glitch.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvevex.glitch.R;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers for dialogs, ads, the ffmpeg program, files, export and store links.
 */
public class MediaHelper {

    private static final String TAG = "MediaHelper";

    /**
     * The ffmpeg program found by installFfmpeg; the name alone until then.
     */
    private static volatile String ffmpeg = "ffmpeg";

    /**
     * A yes/no dialog; onYes and onNo run on the UI thread before it closes, and onNo may be null.
     */
    public static void showConfirmDialog(Activity activity, String message, String yes, String no,
                                         Runnable onYes, Runnable onNo, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        // Must run before the lookups below, because the views come from this layout.
        setupDialog(dialog, R.layout.dialog_confirm, cancelable);
        ((TextView) dialog.findViewById(R.id.text)).setText(message);
        TextView yesButton = (TextView) dialog.findViewById(R.id.button_ok);
        yesButton.setText(yes);
        yesButton.setOnClickListener(new OkClickListener(onYes, dialog));
        TextView noButton = (TextView) dialog.findViewById(R.id.button_cancel);
        noButton.setText(no);
        noButton.setOnClickListener(new CancelClickListener(onNo, dialog));
        dialog.show();
    }

    /**
     * Shows the error toast on the UI thread, from any thread.
     */
    public static void runOnUiSafely(Activity activity) {
        activity.runOnUiThread(new UiThreadTask(activity));
    }

    /**
     * A title-less dialog on a dimmed, transparent window, showing the layout.
     */
    public static void setupDialog(Dialog dialog, int layout, boolean cancelable) {
        // Must come before setContentView, since requesting a window feature afterwards throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // getWindow may be null; then only the layout and the cancelable flag are applied.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // On the 0 (no dim) to 1 (black) scale.
            attributes.dimAmount = 0.7f;
            window.setAttributes(attributes);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Finds the machine's ffmpeg program on the PATH, for runFfmpeg.
     */
    public static synchronized void installFfmpeg(Activity activity) {
        // A missing PATH falls back to searching /usr/bin alone.
        String path = System.getenv("PATH");
        for (String dir : (path == null ? "/usr/bin" : path).split(File.pathSeparator)) {
            File program = new File(dir, "ffmpeg");
            if (program.canExecute()) {
                // A volatile write, so runFfmpeg on any thread sees the full path afterwards.
                ffmpeg = program.getAbsolutePath();
                return;
            }
        }
        // ffmpeg stays the bare name, and runFfmpeg then fails with IOException if the process
        // can't start.
        Log.e(TAG, "ffmpeg is not installed");
    }

    /**
     * Runs ffmpeg with the arguments (which start with a space) and waits for it to end; returns
     * whether it succeeded.
     */
    public static boolean runFfmpeg(Context context, String args) {
        // Splitting on whitespace means no argument can contain a space, and quotes pass through
        // literally. A blank args adds one empty argument.
        List<String> command = new ArrayList<>();
        command.add(ffmpeg);
        command.addAll(Arrays.asList(args.trim().split("\\s+")));
        try {
            // stderr is merged into stdout, so one drain loop empties both pipes.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            InputStream output = process.getInputStream();
            byte[] buffer = new byte[8192];
            while (output.read(buffer) != -1) {
                // ffmpeg blocks when its output is not read.
            }
            // Only exit code 0 counts as success.
            return process.waitFor() == 0;
        } catch (IOException e) {
            // Covers both a failed start and a failed read.
            Log.e(TAG, "ffmpeg failed: " + e.getMessage());
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        // Both streams close even on failure. An existing target is overwritten, and an error can
        // leave a partial copy.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Writes only the bytes read each time, so the last short chunk is not padded.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Seconds as "mm:ss".
     */
    public static String formatTime(int seconds) {
        // For example 125 gives "02:05"; minutes are not capped, so 6000 gives "100:00". Locale.US
        // keeps ASCII digits.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static File exportImage(Activity activity, String dir, String source) throws IOException {
        return export(activity, dir, source, "image/jpeg");
    }

    public static File exportGif(Activity activity, String dir, String source) throws IOException {
        return export(activity, dir, source, "image/gif");
    }

    public static File exportVideo(Activity activity, String dir, String source) throws IOException {
        return export(activity, dir, source, "video/mp4");
    }

    /**
     * Copies the file into the folder under its own name and shows it to the gallery.
     */
    private static File export(Activity activity, String dir, String source, String mimeType) throws IOException {
        File folder = new File(dir);
        // Missing parents are created too; a path that exists as a plain file fails here.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Can't create folder " + dir);
        }
        File sourceFile = new File(source);
        // Keeps the source's name, so exporting the same file twice overwrites the first copy.
        File target = new File(folder, sourceFile.getName());
        copyFile(sourceFile, target);
        // The scan runs in the background with no callback, so this returns before it finishes.
        MediaScannerConnection.scanFile(activity, new String[]{target.getAbsolutePath()}, new String[]{mimeType}, null);
        return target;
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.text_share)));
    }

    /**
     * Opens the app's page in the store, or in the browser when there is no store.
     */
    public static void rateApp(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
