/*
 * Drives PreviewVideoActivity under Robolectric on a real two-second clip with sound, checking the
 * playback callbacks, saving to the default or a chosen folder, sharing, editing and the back
 * prompt. Before each test, setUp moves a clip made by VideoEffectTest.clipWithSound into the
 * app's image folder under a GLITCHO_VID_ name. open then starts the activity on that clip through
 * the out_file extra. Dialogs are reached and answered through the Host helper, so each step works
 * on the dialog that the step before it opened.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevex.glitch.ads.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PreviewVideoTest {

    private Application app;
    /**
     * The clip under test, at a path inside getImageDir; every test compares against its bytes or
     * its path.
     */
    private File clip;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        File rendered = VideoEffectTest.clipWithSound();
        // The name follows the GLITCHO_VID_<digits>.mp4 pattern that VideoEffectTest expects of
        // exported clips.
        clip = new File(((MyApplication) app).getImageDir(), "GLITCHO_VID_1.mp4");
        // renameTo returns false instead of throwing when the move fails, so this assert stops the
        // test before any activity opens on a missing file.
        assertTrue(rendered.renameTo(clip));
    }

    private PreviewVideoActivity open() {
        // out_file is the same extra that VideoEffectTest reads from the intent starting this
        // activity.
        Intent intent = new Intent(app, PreviewVideoActivity.class).putExtra("out_file", clip.getAbsolutePath());
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the test acts on them.
        return Robolectric.buildActivity(PreviewVideoActivity.class, intent).setup().get();
    }

    /**
     * Opens the save dialog, then taps the view that Host.withText finds for item in that dialog's
     * window.
     */
    private static void save(PreviewVideoActivity preview, String item) {
        Host.click(preview.findViewById(R.id.button_save));
        Host.click(Host.withText(Host.latestDialog().getWindow().getDecorView(), item));
    }

    @Test
    public void theClipPlaysOnceReadyAndAgainAtItsEnd() {
        PreviewVideoActivity preview = open();
        ShadowVideoView video = shadowOf(preview.mVideoView);
        assertEquals(Uri.fromFile(clip).toString(), video.getVideoURIString());
        // The test fires the prepared callback itself, passing no player, and expects playback to
        // start.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Seeking to 1500 ms before completion shows that the completion handler rewinds to 0 and
        // starts again rather than staying at the end.
        preview.mVideoView.seekTo(1500);
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(0, preview.mVideoView.getCurrentPosition());
    }

    @Test
    public void saveCopiesTheClipToTheDefaultOrAChosenFolderThenAsksForARating() throws Exception {
        // Granted before the activity opens, so the save below runs with storage access in place.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PreviewVideoActivity preview = open();
        // The default save folder expected here is the public Pictures directory, which the dialog
        // shows with a trailing slash.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Host.click(preview.findViewById(R.id.button_save));
        assertNotNull(Host.withText(Host.latestDialog().getWindow().getDecorView(), "Save Video to " + folder + "/"));
        Host.click(Host.withText(Host.latestDialog().getWindow().getDecorView(), "Save"));
        // Comparing bytes proves a full copy, and the next line requires savedFile to keep the
        // clip's own name.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(preview.savedFile.toPath()));
        assertEquals(new File(folder, clip.getName()), preview.savedFile);
        assertTrue(preview.saved);
        // A successful save is followed by the rating dialog, whose rating bar must be on screen.
        assertTrue(Host.latestDialog().findViewById(R.id.rating_bar).isShown());

        File chosen = new File(folder, "Clips");
        // mkdirs returns false if the folder already exists, so Clips must be new for the chooser
        // to list it freshly.
        assertTrue(chosen.mkdirs());
        save(preview, "Change default path & save ...");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView folders = (ListView) shadowOf(chooser).getView();
        // Clicks each adapter item equal to Clips; if none matches, nothing is chosen and the
        // assertions below fail.
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            if (folders.getAdapter().getItem(i).equals("Clips")) {
                folders.performItemClick(null, i, i);
            }
        }
        Host.click(chooser.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(new File(chosen, clip.getName()), preview.savedFile);
        assertTrue(preview.savedFile.length() > 0);
        // Choosing a folder also stores it as the new default save path.
        assertEquals(chosen.getAbsolutePath(), PrefUtils.getDefaultSavePath(app));
    }

    @Test
    public void shareSendsTheClipReadableAndEditOpensTheVideoEffects() throws Exception {
        PreviewVideoActivity preview = open();
        Host.click(preview.findViewById(R.id.button_share));
        // Sharing starts a chooser, and the send intent itself sits in its EXTRA_INTENT.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        // The read grant lets the receiving app open the stream URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the content resolver checks that it resolves to exactly the
        // clip's bytes.
        try (InputStream in = app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), in.readAllBytes());
        }

        Host.click(preview.findViewById(R.id.button_edit));
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(VideoEffectActivity.class.getName(), edit.getComponent().getClassName());
        // Edit hands the same file to VideoEffectActivity through video_file, the key
        // VideoEffectTest.open also uses.
        assertEquals(clip.getAbsolutePath(), edit.getStringExtra("video_file"));
    }

    @Test
    public void backAsksBeforeDiscardingAnUnsavedClip() {
        PreviewVideoActivity preview = open();
        Host.click(preview.findViewById(R.id.button_back));
        assertEquals("Discard unsaved video?", ((TextView) Host.latestDialog().findViewById(R.id.text)).getText().toString());
        // Answering no keeps the activity open; the second press, answered yes, finishes it.
        Host.answer(false);
        assertFalse(preview.isFinishing());
        Host.click(preview.findViewById(R.id.button_back));
        Host.answer(true);
        assertTrue(preview.isFinishing());
    }
}
