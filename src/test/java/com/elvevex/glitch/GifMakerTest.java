/*
 * Tests GIF mode with Robolectric: the image editor opened for GIFs, its GIF button, and
 * ManualGifActivity, which keeps settings for ten frames, plays them as a preview and saves them.
 * Saving writes ten JPEG frames that ffmpeg joins into a GIF. setUp resets shared state through
 * Host and writes a 400x300 gradient photo to the cache directory, and every screen is opened from
 * that file. Tests read the activities' fields directly and wait on background work with
 * Host.waitUntil. The save test runs ffprobe as a host process, so ffprobe must be on the PATH.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elvevex.glitch.effect.Effect;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.ezandroid.ezfilter.image.BitmapInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifMakerTest {

    private Application app;
    private File photo;

    @Before
    public void setUp() throws Exception {
        // Host.setUp runs before any activity is built because it resets the shared EffectType
        // settings, the premium flag and other static state left by earlier tests.
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        photo = Host.writePhoto(new File(app.getCacheDir(), "photo.jpg"), 400, 300);
    }

    private ManualGifActivity openGifMaker(EffectType type) {
        Intent intent = new Intent(app, ManualGifActivity.class)
                .putExtra("selected_image_path", photo.getAbsolutePath())
                .putExtra("effect_type", type);
        ManualGifActivity gif = Robolectric.buildActivity(ManualGifActivity.class, intent).setup().get();
        Host.waitUntil(() -> gif.frameReady);
        return gif;
    }

    private static SeekBar slider(ManualGifActivity gif, int row) {
        // Each row of the settings layout is a LinearLayout whose second child is the slider; row
        // 0 is the first parameter.
        return (SeekBar) ((LinearLayout) ((ViewGroup) gif.mEffectSettingLayout).getChildAt(row)).getChildAt(1);
    }

    private static double amountR(Effect settings) {
        // For colour change, slider progress maps linearly onto 1 to 10: 0 gives 1.0, 100 gives
        // 10.0, and 50 gives 1 + 50 * 0.09 = 5.5.
        return settings.getFloatParams().get(0).getValue();
    }

    @Test
    public void theEditorInGifModeOffersGifEffectsAndAnimatesAutoOnes() {
        // The editor is opened with true, and the assertions that follow are those of GIF mode: a
        // GIF button, and no done, apply or reset buttons.
        ImageFilterActivity editor = ImageEditorTest.open(photo, true);
        assertEquals(View.VISIBLE, editor.mGIFButton.getVisibility());
        assertEquals(View.GONE, editor.mDoneButton.getVisibility());
        assertEquals(View.GONE, editor.mApplyButton.getVisibility());
        assertEquals(View.GONE, editor.mResetButton.getVisibility());
        for (EffectType type : editor.effects) {
            assertNotEquals(GifType.GIF_TYPE_NONE, type.getGifType());
        }
        assertFalse(editor.effects.contains(EffectType.EFFECT_TYPE_HEXEDITING));

        Host.tapEffect(editor.mEffectList, editor.effects, EffectType.EFFECT_TYPE_GLITCHBOI);
        // The filter's private time field is read by reflection and cast, because getField is
        // generic. Its growth shows the animation clock running.
        Host.waitUntil(() -> (float) ReflectionHelpers.getField(editor.glesFilter, "time") > 0);
        // Leaving the screen stops the animation, and coming back starts it again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        // The snapshot is taken after resume, and the wait requires time to pass it, so the clock
        // moves again.
        float resumed = ReflectionHelpers.getField(editor.glesFilter, "time");
        Host.waitUntil(() -> (float) ReflectionHelpers.getField(editor.glesFilter, "time") > resumed);
    }

    @Test
    public void theGifButtonOpensTheGifMakerUnlessTheEffectIsLocked() {
        ImageFilterActivity editor = ImageEditorTest.open(photo, true);
        // setUp leaves the app unpaid, so tapping RGB scan and then GIF opens the unlock dialog
        // and starts no screen.
        Host.tapEffect(editor.mEffectList, editor.effects, EffectType.EFFECT_TYPE_RGBSCAN);
        Host.click(editor.mGIFButton);
        assertTrue(editor.unlockDialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // Two-way shift opens the GIF maker, and the intent carries the photo path and the effect
        // type.
        Host.tapEffect(editor.mEffectList, editor.effects, EffectType.EFFECT_TYPE_2WAYSSHIFT);
        Host.click(editor.mGIFButton);
        Intent gif = shadowOf(editor).getNextStartedActivity();
        assertEquals(ManualGifActivity.class.getName(), gif.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), gif.getStringExtra("selected_image_path"));
        assertEquals(EffectType.EFFECT_TYPE_2WAYSSHIFT, gif.getSerializableExtra("effect_type"));
    }

    @Test
    public void theGifMakerShowsThePictureSettingsAndFramesUntilTheTutorialIsDismissed() {
        ManualGifActivity gif = openGifMaker(EffectType.EFFECT_TYPE_COLORCHANGE);
        // assertSame shows the pipeline starts from the activity's own previewBitmap object, not a
        // copy of it.
        assertSame(gif.previewBitmap, ((BitmapInput) gif.pipeline.getStartPointRender()).getBitmap());
        assertTrue(gif.pipeline.getFilterRenders().contains(gif.glFilter));
        assertEquals("COLOR CHANGE", gif.mTitleText.getText().toString());
        // Colour change shows three setting rows and ten frame buttons.
        assertEquals(3, ((ViewGroup) gif.mEffectSettingLayout).getChildCount());
        assertEquals(10, gif.filterButtons.length);
        assertEquals(View.VISIBLE, gif.mFrameLayout.getVisibility());
        assertEquals(View.VISIBLE, gif.mTutorialView.getVisibility());

        // Dismissing the tutorial is remembered: a second GIF maker opened within this test starts
        // with it hidden.
        Host.click(gif.findViewById(R.id.button_dont_show));
        assertEquals(View.GONE, gif.mTutorialView.getVisibility());
        assertEquals(View.GONE, openGifMaker(EffectType.EFFECT_TYPE_COLORCHANGE).mTutorialView.getVisibility());

        Host.click(gif.findViewById(R.id.button_back));
        assertTrue(gif.isFinishing());
    }

    @Test
    public void eachFrameKeepsItsOwnSettingsAndANewFrameStartsFromTheOneBefore() {
        ManualGifActivity gif = openGifMaker(EffectType.EFFECT_TYPE_COLORCHANGE);
        // Progress 100 is set on frame 0. Selecting frame 3 starts it from frame 0, so it shows
        // 10.0 and the slider stays at 100.
        slider(gif, 0).setProgress(100);
        Host.click(gif.filterButtons[3]);
        assertEquals(10.0, amountR(gif.effectType.getProcessor()), 0.001);
        assertEquals(100, slider(gif, 0).getProgress());

        slider(gif, 0).setProgress(0);
        Host.click(gif.filterButtons[0]);
        // Frame 3 kept the 1.0 from progress 0, and frame 0 still holds 10.0, which is now the
        // live processor again.
        assertEquals(1.0, amountR(gif.filterSettings[3]), 0.001);
        assertEquals(10.0, amountR(gif.filterSettings[0]), 0.001);
        assertEquals(10.0, amountR(gif.effectType.getProcessor()), 0.001);
        // Frame 5 was never selected, so it has no settings object.
        assertNull(gif.filterSettings[5]);
    }

    @Test
    public void playCyclesTheFramesAndPauseGoesBackToTheSelectedOne() {
        ManualGifActivity gif = openGifMaker(EffectType.EFFECT_TYPE_COLORCHANGE);
        Host.click(gif.filterButtons[2]);
        slider(gif, 0).setProgress(50);
        Host.click(gif.mPreviewButton);
        assertTrue(gif.gifPlaying);
        // Waiting until frameStep passes 3 makes sure play has moved across several frames.
        Host.waitUntil(() -> gif.frameStep > 3);
        Host.click(gif.mPreviewButton);
        assertFalse(gif.gifPlaying);
        // Pausing restores frame 2's own settings object, not a copy, with the 5.5 set at progress
        // 50.
        assertSame(gif.filterSettings[2], gif.effectType.getProcessor());
        assertEquals(5.5, amountR(gif.effectType.getProcessor()), 0.001);
    }

    private static void advance() {
        // idleFor moves the main looper's clock forward 500 ms and runs any delayed task that
        // falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void saveRendersTenFramesAndFfmpegMakesTheGif() throws Exception {
        ManualGifActivity gif = openGifMaker(EffectType.EFFECT_TYPE_COLORCHANGE);
        Host.click(gif.findViewById(R.id.button_done));
        Dialog dialog = Host.latestDialog();
        assertTrue(dialog.isShowing());
        Intent[] preview = new Intent[1];
        // Each poll advances the clock so the save's delayed steps run, and stops once the preview
        // screen has started.
        Host.waitUntil(() -> {
            advance();
            preview[0] = shadowOf(gif).getNextStartedActivity();
            return preview[0] != null;
        });
        // Frames are written as temp_gif_1.jpg to temp_gif_10.jpg in the image directory, and each
        // must be non-empty.
        for (int frame = 1; frame <= 10; frame++) {
            assertTrue(new File(gif.app.getImageDir(), "temp_gif_" + frame + ".jpg").length() > 0);
        }
        assertFalse(dialog.isShowing());
        assertEquals(PreviewImageAndGifActivity.class.getName(), preview[0].getComponent().getClassName());
        assertTrue(preview[0].getBooleanExtra("is_gif", false));
        File out = new File(preview[0].getStringExtra("image_path"));
        assertTrue(out.getName().matches("GLITCHO_GIF_\\d+\\.gif"));
        // ffprobe decodes every frame and prints the codec and frame count without a section
        // prefix, so a ten-frame GIF gives the single line "gif,10".
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-show_entries",
                "stream=codec_name,nb_read_frames", "-of", "csv=p=0", out.getAbsolutePath()).start();
        String line = new BufferedReader(new InputStreamReader(probe.getInputStream())).readLine();
        assertEquals("gif,10", line);
    }

    @Test
    public void cancellingTheSaveStopsIt() {
        ManualGifActivity gif = openGifMaker(EffectType.EFFECT_TYPE_COLORCHANGE);
        Host.click(gif.findViewById(R.id.button_done));
        // Right after done, before any clock advance, the dialog already reads 10 percent.
        assertEquals("[10%] Generating GIF…", ((TextView) Host.latestDialog().findViewById(R.id.text)).getText().toString());
        Host.click(Host.latestDialog().findViewById(R.id.button_cancel));
        // Twelve 500 ms steps give 6 s of main-looper time for any step still posted.
        for (int i = 0; i < 12; i++) {
            advance();
        }
        assertFalse(gif.savingGif);
        // No frame file is left behind, and no preview screen was started.
        assertFalse(new File(gif.app.getImageDir(), "temp_gif_1.jpg").exists());
        assertNull(shadowOf(gif).getNextStartedActivity());
    }
}
