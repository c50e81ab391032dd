/*
 * Tests the launcher screen, the settings screen and the reorder screen with Robolectric. On the
 * launcher screen: the welcome dialog and the ffmpeg path, and the photo, video and photo-to-GIF
 * buttons with their camera or gallery choice. A picked file is copied into the app's image
 * directory before the next screen opens. Settings store image resolution and video bitrate, and
 * dragging categories stores an order that the editor's tabs follow. launch finds the first screen
 * through the package manager's launcher intent, and home first marks the welcome as dismissed.
 * pick answers the GET_CONTENT request with a file Uri and waits, because the copy runs in the
 * background.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PrefUtils;
import com.elvevex.glitch.drag.DragCallback;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    private Application app;

    @Before
    public void setUp() {
        // Resets the shared state that earlier tests left behind, before any screen is built.
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** The app as the launcher starts it. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class name comes from the launcher intent's component, so this follows whatever
        // screen the manifest marks as the entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the screen through create, start and resume.
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    private MainActivity home() throws Exception {
        // commit writes the preference synchronously before the screen is built, so the welcome is
        // already marked as dismissed when MainActivity starts.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean(MainActivity.DONT_SHOW_WELCOME, true).commit();
        return (MainActivity) launch();
    }

    private static void choose(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser is treated as two items: a click on 0 when the first item's label matches,
        // otherwise on 1. The view argument is null.
        dialog.getListView().performItemClick(null, shadowOf(dialog).getItems()[0].equals(item) ? 0 : 1, 0);
        // Runs what the item click posted on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the picker's result back and waits for the copy to reach the next screen. */
    private static Intent pick(MainActivity home, File picked) {
        // The picker request must be a GET_CONTENT; it is answered with RESULT_OK and a file Uri.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent[] next = new Intent[1];
        // The picker's own request is in the started list too.
        Host.waitUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    private File picked(String name, byte[] bytes) throws Exception {
        // Writes the given bytes into the app's files directory under the name, to be handed to
        // the picker.
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void theLauncherOpensHomeMakesFfmpegReadyAndTheWelcomeCanBeDismissedForGood() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof MainActivity);
        // The ffmpeg static field is set in the background; an absolute path starting with "/"
        // shows it is ready.
        Host.waitUntil(() -> ReflectionHelpers.getStaticField(MediaHelper.class, "ffmpeg").toString().startsWith("/"));
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        Host.click(welcome.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The negative button stores DONT_SHOW_WELCOME as true in the preferences named after the
        // package.
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean(MainActivity.DONT_SHOW_WELCOME, false));
        launch();
        // A second launch shows no new alert, so the latest alert is still the first welcome.
        assertEquals(welcome, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void photoOpensTheCameraOrEditsACopyOfThePickedPhoto() throws Exception {
        MainActivity home = home();
        Host.click(home.findViewById(R.id.button_photo));
        choose("Camera");
        assertEquals(CameraFilterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        File photo = Host.writePhoto(new File(app.getFilesDir(), "holiday.jpg"), 64, 48);
        Host.click(home.findViewById(R.id.button_photo));
        choose("Gallery");
        // Gallery leads through the copy to the editor in normal mode, with the copy's path as an
        // extra.
        Intent edit = pick(home, photo);
        assertEquals(ImageFilterActivity.class.getName(), edit.getComponent().getClassName());
        assertFalse(edit.getBooleanExtra("is_gif_activity", false));
        File copy = new File(edit.getStringExtra("selected_image_path"));
        assertEquals(home.app.getImageDir(), copy.getParentFile());
        // The copy sits in the image directory and matches the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void cancellingTheCopyOpensNothing() throws Exception {
        MainActivity home = home();
        Host.click(home.findViewById(R.id.button_photo));
        choose("Gallery");
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Host.writePhoto(new File(app.getFilesDir(), "p.jpg"), 64, 48))));
        // The user cancels the progress dialog before the copy is handed on.
        shadowOf(Host.latestDialog()).getOnCancelListener().onCancel(Host.latestDialog());
        // A real 500 ms sleep lets the background copy reach its hand-off; the idle then runs
        // anything it posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        }
        assertFalse(new File(home.app.getImageDir(), "p.jpg").exists());
    }

    @Test
    public void videoOpensTheCameraOrTheVideoEffectsWithThePickedClip() throws Exception {
        MainActivity home = home();
        Host.click(home.findViewById(R.id.button_video));
        choose("Camera");
        assertEquals(CameraFilterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Host.click(home.findViewById(R.id.button_video));
        choose("Gallery");
        // Four bytes are enough, since only the path handed to the next screen is checked, not the
        // clip's contents.
        Intent edit = pick(home, picked("party.mp4", new byte[]{0, 0, 0, 24}));
        assertEquals(VideoEffectActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("video_file").endsWith("images/party.mp4"));
    }

    @Test
    public void photoToGifOpensTheEditorInGifMode() throws Exception {
        MainActivity home = home();
        // This button goes straight to the picker, with no camera or gallery choice.
        Host.click(home.findViewById(R.id.button_photo_to_gif));
        Intent edit = pick(home, Host.writePhoto(new File(app.getFilesDir(), "cat.jpg"), 64, 48));
        assertEquals(ImageFilterActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("is_gif_activity", false));
    }

    @Test
    public void settingsStoreResolutionAndQualityAndLeadToTheReorder() throws Exception {
        MainActivity home = home();
        Host.click(home.findViewById(R.id.button_setting));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());

        // Bitrate 2 is stored before the screen opens, so its initial check shows best quality.
        PrefUtils.setVideoBitrate(app, 2);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        assertEquals(R.id.image_res_good, ((RadioGroup) settings.findViewById(R.id.radio_image_res)).getCheckedRadioButtonId());
        assertEquals(R.id.video_quality_best, ((RadioGroup) settings.findViewById(R.id.radio_video_quality)).getCheckedRadioButtonId());
        ((RadioGroup) settings.findViewById(R.id.radio_image_res)).check(R.id.image_res_best);
        ((RadioGroup) settings.findViewById(R.id.radio_video_quality)).check(R.id.video_quality_normal);
        // Checking best stores image resolution 2, and checking normal quality stores bitrate 0.
        assertEquals(2, (int) PrefUtils.getImageResolution(app));
        assertEquals(0, (int) PrefUtils.getVideoBitrate(app));
        // The raw preference under KEY_VIDEO_BITRATE is read too. This shows the value reached
        // SharedPreferences and not only the static cache that Host clears.
        assertEquals(0, app.getSharedPreferences(app.getPackageName(), 0).getInt("KEY_VIDEO_BITRATE", -1));

        Host.click(settings.findViewById(R.id.button_reorder));
        assertEquals(ReorderEffectsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        Host.click(settings.findViewById(R.id.button_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void draggingACategoryStoresTheOrderThatTheTabsFollow() throws Exception {
        ReorderEffectsActivity reorder = Robolectric.buildActivity(ReorderEffectsActivity.class).setup().get();
        RecyclerView list = reorder.mCategoryList;
        list.measure(0, 0);
        // After measure and a 480x1200 layout, the first rows have view holders to look up by
        // position.
        list.layout(0, 0, 480, 1200);
        assertEquals("3D", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        DragCallback drag = reorder.mCategoryList.getTouchHelperCallback();
        // Rows can only be dragged; swiping is off.
        assertFalse(drag.isItemViewSwipeEnabled());

        // What the touch helper does for a long-press drag of the first row two rows down.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(2));
        // The stored order is read only after this idle state change that ends the drag.
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);

        List<Integer> stored = Paper.book().read("category_order", null);
        // Moving category 0 down two places gives 1, 2, 0, and the other eight keep their places
        // among the 11 indices.
        assertEquals(List.of(1, 2, 0, 3, 4, 5, 6, 7, 8, 9, 10), stored);
        // A fresh editor in normal mode builds its tabs from the stored order, so 3D no longer
        // leads and appears at child 3.
        ImageFilterActivity editor = ImageEditorTest.open(Host.writePhoto(new File(app.getFilesDir(), "p.jpg"), 64, 48), false);
        assertEquals("IMAGE ONLY", ((TextView) editor.mCategoryLayout.getChildAt(1)).getText().toString());
        assertEquals("3D", ((TextView) editor.mCategoryLayout.getChildAt(3)).getText().toString());

        // Back finishes the reorder screen.
        Host.click(reorder.findViewById(R.id.button_back));
        assertTrue(reorder.isFinishing());
    }
}
