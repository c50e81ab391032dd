/*
 * Exercises the preview screen, PreviewImageAndGifActivity, which shows a saved picture and offers
 * save, share, edit and back. setUp writes a 300 by 200 JPEG named GLITCHO_IMG_1.jpg into the
 * app's image directory, where the editor also saves. Every test opens the preview on that file,
 * as a still image or as a GIF. A save goes through the storage permission, a sheet of save
 * choices, a folder copy, a toast and, until rated, a rating dialog. The saved field links a save
 * to what share and back do afterwards.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvevex.glitch.ads.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewImageTest {

    private Application app;
    private File photo;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        photo = Host.writePhoto(new File(((MyApplication) app).getImageDir(), "GLITCHO_IMG_1.jpg"), 300, 200);
    }

    /**
     * A null file is sent as an empty image_path, and is_gif is put explicitly in every case.
     */
    private PreviewImageAndGifActivity open(File file, boolean gif) {
        Intent intent = new Intent(app, PreviewImageAndGifActivity.class)
                .putExtra("image_path", file == null ? "" : file.getAbsolutePath())
                .putExtra("is_gif", gif);
        return Robolectric.buildActivity(PreviewImageAndGifActivity.class, intent).setup().get();
    }

    /** Taps Save and then the bottom sheet's item. */
    private static void save(PreviewImageAndGifActivity preview, String item) {
        // Storage permission must already be granted, or the click only requests it and no sheet
        // appears.
        Host.click(preview.findViewById(R.id.button_save));
        Host.click(Host.withText(Host.latestDialog().getWindow().getDecorView(), item));
    }

    @Test
    public void openShowsThePictureAndAGifCannotBeEdited() {
        PreviewImageAndGifActivity preview = open(photo, false);
        // Waits for the drawable rather than asserting right after setup.
        Host.waitUntil(() -> preview.mImageView.getDrawable() != null);
        assertEquals(View.VISIBLE, preview.mEditButton.getVisibility());
        // A GIF hides the edit button, and a missing path finishes the activity during setup.
        assertEquals(View.GONE, open(photo, true).mEditButton.getVisibility());
        assertTrue(open(null, false).isFinishing());
    }

    @Test
    public void saveAsksForStorageFirstThenCopiesToTheDefaultFolder() throws Exception {
        PreviewImageAndGifActivity preview = open(photo, false);
        // Without permission, Save only requests WRITE_EXTERNAL_STORAGE and leaves saved false.
        Host.click(preview.findViewById(R.id.button_save));
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(preview).getLastRequestedPermission().requestedPermissions);
        assertFalse(preview.saved);

        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Host.click(preview.findViewById(R.id.button_save));
        // With no stored path, the sheet offers the public Pictures folder with a trailing slash,
        // and Save copies the file there byte for byte under its own name.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        assertNotNull(Host.withText(Host.latestDialog().getWindow().getDecorView(), "Save Image to " + folder + "/"));
        Host.click(Host.withText(Host.latestDialog().getWindow().getDecorView(), "Save"));

        File copy = new File(folder, photo.getName());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(preview.saved);
        // The whole toast, path included, is upper-cased.
        assertEquals(("Saved in " + copy.getAbsolutePath()).toUpperCase(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenFolderGetsTheCopyAndBecomesTheDefault() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Glitches is made under the current default path so the chooser lists it. mkdirs returns
        // false if the folder already exists or cannot be made, and the test stops there.
        File chosen = new File(PrefUtils.getDefaultSavePath(app), "Glitches");
        assertTrue(chosen.mkdirs());
        PreviewImageAndGifActivity preview = open(photo, true);
        save(preview, "Change default path & save ...");

        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView folders = (ListView) shadowOf(chooser).getView();
        // position stays -1 if no entry reads Glitches.
        int position = -1;
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            if (folders.getAdapter().getItem(i).equals("Glitches")) {
                position = i;
            }
        }
        folders.performItemClick(null, position, position);
        // Clicking a folder moves the chooser into it and shows its path as the title; positive
        // then copies there.
        assertEquals(chosen.getAbsolutePath(), shadowOf(chooser).getTitle().toString());
        Host.click(chooser.getButton(DialogInterface.BUTTON_POSITIVE));

        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(chosen, photo.getName()).toPath()));
        // The chosen folder becomes the default, stored under KEY_DEFAULT_SAVE_PATH in the
        // package-named preferences.
        assertEquals(chosen.getAbsolutePath(), PrefUtils.getDefaultSavePath(app));
        assertEquals(chosen.getAbsolutePath(), app.getSharedPreferences(app.getPackageName(), 0)
                .getString("KEY_DEFAULT_SAVE_PATH", null));
    }

    @Test
    public void aFolderThatCannotBeMadeSavesNothing() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PrefUtils.setDefaultSavePath(app, new File(photo, "sub").getAbsolutePath());
        // A file stands where the folder should be.
        PreviewImageAndGifActivity preview = open(photo, false);
        save(preview, "Save");
        // A failed folder leaves saved false, and the toast starts with "Can't create folder".
        assertFalse(preview.saved);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't create folder"));
    }

    @Test
    public void afterASaveTheRateDialogLeadsToTheStoreOrToFeedback() {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PreviewImageAndGifActivity preview = open(photo, false);
        save(preview, "Save");
        ((RatingBar) Host.latestDialog().findViewById(R.id.rating_bar)).setRating(5);
        Intent store = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.elvevex.glitch", store.getDataString());

        save(preview, "Save");
        Dialog rate = Host.latestDialog();
        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(2);
        Intent feedback = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertFalse(rate.isShowing());
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("rated", false));

        save(preview, "Save");
        // Once rated, later saves show no rating bar.
        assertNull(Host.latestDialog().findViewById(R.id.rating_bar));
    }

    @Test
    public void shareSendsAReadableUriOfTheSavedCopyOrTheOriginal() throws Exception {
        PreviewImageAndGifActivity preview = open(photo, true);
        // Before any save, sharing a GIF sends the original as a content URI under the app's
        // provider authority with read permission granted. Reading that URI returns the file's
        // exact bytes.
        Host.click(preview.findViewById(R.id.button_share));
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elvevex.glitch.provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        save(preview, "Save");
        // After a save, share sends the copy in Pictures rather than the original.
        Host.click(preview.findViewById(R.id.button_share));
        Intent again = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri copy = again.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(copy.getPath().endsWith("Pictures/" + photo.getName()));
    }

    @Test
    public void editOpensTheEditorWithThePicture() {
        PreviewImageAndGifActivity preview = open(photo, false);
        // Edit passes the same absolute path to the editor under selected_image_path.
        Host.click(preview.findViewById(R.id.button_edit));
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(ImageFilterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), edit.getStringExtra("selected_image_path"));
    }

    @Test
    public void backAsksBeforeDiscardingAnUnsavedPicture() {
        PreviewImageAndGifActivity preview = open(photo, false);
        // While unsaved, back asks "Discard unsaved photo?" with a Discard button; declining keeps
        // the screen open.
        Host.click(preview.findViewById(R.id.button_back));
        assertEquals("Discard unsaved photo?", ((TextView) Host.latestDialog().findViewById(R.id.text)).getText().toString());
        assertEquals("Discard", ((TextView) Host.latestDialog().findViewById(R.id.button_ok)).getText().toString());
        Host.answer(false);
        assertFalse(preview.isFinishing());
        Host.click(preview.findViewById(R.id.button_back));
        Host.answer(true);
        assertTrue(preview.isFinishing());

        PreviewImageAndGifActivity saved = open(photo, true);
        // With saved true, back finishes at once, and the latest dialog is the same as before the
        // click, so none was opened.
        saved.saved = true;
        Dialog before = Host.latestDialog();
        Host.click(saved.findViewById(R.id.button_back));
        assertTrue(saved.isFinishing());
        assertEquals(before, Host.latestDialog());
    }
}
