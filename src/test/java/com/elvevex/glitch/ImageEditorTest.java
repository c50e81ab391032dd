/*
 * Drives the image editor screen, ImageFilterActivity, under Robolectric with native graphics.
 * Before each test a 2000 by 1500 JPEG is written to the cache, and every test opens the editor on
 * it. The tests cover decoding size, the effect and category lists, effect settings, touch
 * painting, apply and reset, saving, and the premium lock. The static open helper is shared with
 * PremiumTest, which builds editors the same way. Several checks read private fields of the
 * activity and its renderers through ReflectionHelpers, so renaming those fields breaks the tests
 * at run time, not at compile time.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elvevex.glitch.ads.PrefUtils;
import com.elvevex.glitch.gpufilter.ModelRenderer;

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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest {

    /**
     * Source picture for each test, 2000 by 1500 pixels as written in setUp.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        // Host.setUp runs before the photo is written and before any activity is built.
        Host.setUp();
        photo = Host.writePhoto(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), 2000, 1500);
    }

    /**
     * Starts the editor the way another screen would, passing the photo path under
     * "selected_image_path". When gif is false, "is_gif_activity" is left out rather than set to
     * false. Before returning it blocks in Host.waitUntil until pendingUpdate is true, and callers
     * read currentBitmap and the lists right away relying on that wait.
     */
    static ImageFilterActivity open(File photo, boolean gif) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFilterActivity.class)
                .putExtra("selected_image_path", photo.getAbsolutePath());
        if (gif) {
            intent.putExtra("is_gif_activity", true);
        }
        ImageFilterActivity activity = Robolectric.buildActivity(ImageFilterActivity.class, intent).setup().get();
        Host.waitUntil(() -> activity.pendingUpdate);
        return activity;
    }

    /**
     * Assumes the image view holds a BitmapDrawable: any other drawable throws ClassCastException,
     * and a null drawable throws NullPointerException.
     */
    private static Bitmap shown(ImageFilterActivity activity) {
        return ((BitmapDrawable) activity.mImageView.getDrawable()).getBitmap();
    }

    @Test
    public void openingDecodesAtTheChosenResolutionAndListsEveryEffect() {
        // The setting must be stored before open, because decoding happens during activity setup;
        // at setting 2 the 2000-pixel-wide photo comes out 1000 wide, a factor of two.
        PrefUtils.setImageResolution(RuntimeEnvironment.getApplication(), 2);
        ImageFilterActivity best = open(photo, false);
        assertEquals(1000, best.currentBitmap.getWidth());
        // assertSame checks identity: the editor and its gpuImage must share one bitmap object.
        assertSame(best.currentBitmap, ReflectionHelpers.getField(best.gpuImage, "currentBitmap"));
        // With no category chosen, the list holds every EffectType, and the bar has exactly one
        // tab per EffectCategory.
        assertEquals(EffectType.values().length, best.mEffectList.getAdapter().getItemCount());
        assertEquals(EffectCategory.values().length, best.mCategoryLayout.getChildCount());

        // 320 x 470 screen pixels at sample size 1: 2000 / 320 rounds up to 7.
        PrefUtils.setImageResolution(RuntimeEnvironment.getApplication(), 0);
        // Integer division gives 2000 / 7 = 285, the expected decoded width.
        assertEquals(2000 / 7, open(photo, false).currentBitmap.getWidth());
    }

    @Test
    public void categoryTabsFilterTheList() {
        ImageFilterActivity activity = open(photo, false);
        // Picks the tab by its label; if no tab reads GLITCH, glitchTab stays null and the click
        // below fails.
        TextView glitchTab = null;
        for (int i = 0; i < activity.mCategoryLayout.getChildCount(); i++) {
            TextView tab = (TextView) activity.mCategoryLayout.getChildAt(i);
            if (tab.getText().toString().equals("GLITCH")) {
                glitchTab = tab;
            }
        }
        Host.click(glitchTab);
        // The selected tab's text turns white while the unselected first tab does not.
        assertEquals(Color.WHITE, glitchTab.getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) activity.mCategoryLayout.getChildAt(0)).getCurrentTextColor());
        // Exactly ten effects belong to GLITCH, so adding or moving one changes this count.
        assertEquals(10, activity.effects.size());
        for (EffectType type : activity.effects) {
            assertEquals(EffectCategory.GLITCH, type.getCategory());
        }
        // Child 0 is the tab that brings back the full list.
        Host.click(activity.mCategoryLayout.getChildAt(0));
        assertEquals(EffectType.values().length, activity.effects.size());

        // Realtime screens list only GLES effects, the GIF maker only those with a GIF type.
        for (EffectType type : activity.getFilteredCategories(true, false, EffectCategory.ALL)) {
            assertFalse(type.usesNonGlesRenderer());
        }
        // With the realtime flag set, the IMAGE_ONLY category yields an empty list.
        assertEquals(0, activity.getFilteredCategories(true, false, EffectCategory.IMAGE_ONLY).size());
        for (EffectType type : activity.getFilteredCategories(false, true, EffectCategory.ALL)) {
            assertNotEquals(GifType.GIF_TYPE_NONE, type.getGifType());
        }
    }

    @Test
    public void pickingAnEffectShowsItsResultAndTappingAgainTogglesItsSettings() {
        ImageFilterActivity activity = open(photo, false);
        // BLENDBRUSH renders on a CPU canvas: the image view stays visible and shows
        // canvasGlitch's bitmap, whose pixels differ from the source.
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_BLENDBRUSH);
        assertEquals(View.VISIBLE, activity.mImageView.getVisibility());
        assertSame(activity.canvasGlitch.getBitmap(), shown(activity));
        assertFalse(shown(activity).sameAs(activity.currentBitmap));

        // The first tap selects the effect with its settings hidden, and each further tap on the
        // same item flips the settings panel.
        assertEquals(View.GONE, activity.mEffectSettingLayout.getVisibility());
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_BLENDBRUSH);
        assertEquals(View.VISIBLE, activity.mEffectSettingLayout.getVisibility());
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_BLENDBRUSH);
        assertEquals(View.GONE, activity.mEffectSettingLayout.getVisibility());

        // A GLES effect such as PIXELATE hides the image view, and the activity's glesFilter is
        // the very filter installed in gpuImage.
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_PIXELATE);
        assertEquals(View.GONE, activity.mImageView.getVisibility());
        assertSame(activity.glesFilter, ReflectionHelpers.getField(activity.gpuImage, "filter"));
        assertFalse(activity.glesFilter instanceof ModelRenderer);

        // 3DSCENE switches glesFilter to a ModelRenderer.
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_3DSCENE);
        assertTrue(activity.glesFilter instanceof ModelRenderer);
    }

    /**
     * Each child of the settings panel is a row whose first child is the label TextView and whose
     * second is the control. A name that matches no row throws an AssertionError carrying that
     * name.
     */
    private static View control(ImageFilterActivity activity, String name) {
        ViewGroup panel = (ViewGroup) activity.mEffectSettingLayout;
        for (int i = 0; i < panel.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) panel.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(name)) {
                return row.getChildAt(1);
            }
        }
        throw new AssertionError("no setting " + name);
    }

    @Test
    public void slidersChoicesAndColoursReachTheEffect() {
        ImageFilterActivity activity = open(photo, false);
        // The result is captured before the slider moves so the test can show that a new bitmap
        // replaces it.
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_HEXEDITING);
        Bitmap before = activity.hexGlitch.getResult();
        // No damage at all: the shown picture is the plain JPEG of the photo.
        ((SeekBar) control(activity, "COUNT")).setProgress(0);
        // Progress 0 reaches the processor as float parameter 0 with value 0.0.
        assertEquals(0.0, EffectType.EFFECT_TYPE_HEXEDITING.getProcessor().getFloatParams().get(0).getValue(), 0.001);
        assertNotSame(before, shown(activity));
        assertSame(activity.hexGlitch.getResult(), shown(activity));

        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_MELTTOSIDE);
        // One click on the DIRECTION toggle relabels it MELT DOWN and stores direction 1 in the
        // filter's intParams map.
        Button direction = (Button) control(activity, "DIRECTION");
        Host.click(direction);
        assertEquals("MELT DOWN", direction.getText().toString());
        Map<String, Integer> ints = ReflectionHelpers.getField(activity.glesFilter, "intParams");
        assertEquals(1, (int) ints.get("direction"));

        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_DUOTONE);
        Host.click(control(activity, "LIGHTCOLOR"));
        // Clicking LIGHTCOLOR opens an AlertDialog picker; the test uses its view's children 1 to
        // 3 as three sliders.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup pickerView = (ViewGroup) shadowOf(picker).getView();
        ((SeekBar) pickerView.getChildAt(1)).setProgress(120);
        ((SeekBar) pickerView.getChildAt(2)).setProgress(8);
        ((SeekBar) pickerView.getChildAt(3)).setProgress(100);
        Host.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // After OK, slider positions 120, 8 and 100 give a colour model whose first two values are
        // about 0 and 1.
        float[] picked = EffectType.EFFECT_TYPE_DUOTONE.getProcessor().getColorModels().get(0).getValues();
        assertEquals(0f, picked[0], 0.01);
        assertEquals(1f, picked[1], 0.01);
        // The chosen colour also reaches the GL filter under the key lightColor.
        Map<String, ?> arrays = ReflectionHelpers.getField(activity.glesFilter, "floatArrayParams");
        assertTrue(arrays.containsKey("lightColor"));
    }

    @Test
    public void touchingTheImagePaintsWithTheBrushAndMovesTheSortCursor() {
        ImageFilterActivity activity = open(photo, false);
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_BLENDBRUSH);
        View image = activity.mImageView;
        // The view must already be laid out, or every touch coordinate below would be 0.
        assertTrue(image.getWidth() > 0);
        // A touch at the view's centre paints the centre pixel of the shown bitmap. A pixel 5 in
        // from the top right corner stays as in the source, so the brush is local and has not
        // covered the whole image.
        Host.touch(image, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f);
        Bitmap painted = shown(activity);
        int cx = painted.getWidth() / 2;
        int cy = painted.getHeight() / 2;
        assertNotEquals(activity.currentBitmap.getPixel(cx, cy), painted.getPixel(cx, cy));
        assertEquals(activity.currentBitmap.getPixel(painted.getWidth() - 5, 5), painted.getPixel(painted.getWidth() - 5, 5));

        // PIXELSORT is locked without premium; the flag is static, so setting it here outlives
        // this activity.
        PremiumBaseActivity.isPremium = true;
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_PIXELSORT);
        // Touching a quarter of the way across at the top moves the sort cursor there. Column
        // width/4 changes at row 10, while a column 5 pixels from the right edge keeps its source
        // pixel.
        Host.touch(image, MotionEvent.ACTION_DOWN, image.getWidth() / 4f, 0);
        Bitmap sorted = shown(activity);
        int column = sorted.getWidth() / 4;
        assertNotEquals(activity.currentBitmap.getPixel(column, 10), sorted.getPixel(column, 10));
        assertEquals(activity.currentBitmap.getPixel(sorted.getWidth() - 5, 10), sorted.getPixel(sorted.getWidth() - 5, 10));
    }

    @Test
    public void applyKeepsTheResultAndResetBringsTheOriginalBack() {
        ImageFilterActivity activity = open(photo, false);
        Bitmap original = activity.currentBitmap;
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_BLENDBRUSH);
        Bitmap result = activity.canvasGlitch.getBitmap();
        // Apply asks first; answering yes makes the effect's result bitmap itself the new source
        // and resets the selection to EFFECT_TYPE_NONE.
        Host.click(activity.findViewById(R.id.button_apply));
        Host.answer(true);
        assertSame(result, activity.currentBitmap);
        assertFalse(result.sameAs(original));
        assertEquals(EffectType.EFFECT_TYPE_NONE, activity.selectedEffect);

        Host.click(activity.findViewById(R.id.button_reset));
        // Declining the reset keeps the applied result.
        Host.answer(false);
        assertSame(result, activity.currentBitmap);
        Host.click(activity.findViewById(R.id.button_reset));
        Host.answer(true);
        // sameAs compares pixels, not identity, so a fresh decode of the original also satisfies
        // this.
        assertTrue(original.sameAs(activity.currentBitmap));
    }

    @Test
    public void doneSavesTheResultAndOpensItsPreview() {
        ImageFilterActivity activity = open(photo, false);
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_BLENDBRUSH);
        // Done on an unlocked effect starts the preview with no dialog to answer.
        Host.click(activity.findViewById(R.id.button_done));

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageAndGifActivity.class.getName(), preview.getComponent().getClassName());
        // The saved file lands in the app's image directory as GLITCHO_IMG_, digits and .jpg, and
        // is non-empty.
        File saved = new File(preview.getStringExtra("image_path"));
        assertEquals(activity.app.getImageDir(), saved.getParentFile());
        assertTrue(saved.getName().matches("GLITCHO_IMG_\\d+\\.jpg"));
        assertTrue(saved.length() > 0);
        // The default of true makes this fail if is_gif were missing, so the extra must be sent as
        // false.
        assertFalse(preview.getBooleanExtra("is_gif", true));
    }

    @Test
    public void hidingThePanelAndGoingBackAsksFirst() {
        ImageFilterActivity activity = open(photo, false);
        // The hide button toggles the effects panel between GONE and VISIBLE.
        Host.click(activity.findViewById(R.id.button_hide));
        assertEquals(View.GONE, activity.mEffectsLayout.getVisibility());
        Host.click(activity.findViewById(R.id.button_hide));
        assertEquals(View.VISIBLE, activity.mEffectsLayout.getVisibility());

        // The back button and the system back both ask "Are you sure?"; no leaves the activity
        // running, and yes finishes it.
        Host.click(activity.findViewById(R.id.button_back));
        assertEquals("Are you sure?", ((TextView) Host.latestDialog().findViewById(R.id.text)).getText().toString());
        Host.answer(false);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Host.answer(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLockedEffectShowsTheBannerAndDoneAsksToUnlock() {
        ImageFilterActivity activity = open(photo, false);
        // Without premium, PIXELSORT shows the unlock banner, and Done opens unlockDialog titled
        // with the effect's name instead of saving.
        Host.tapEffect(activity.mEffectList, activity.effects, EffectType.EFFECT_TYPE_PIXELSORT);
        assertEquals(View.VISIBLE, activity.mUnlockProLayout.getVisibility());
        Host.click(activity.findViewById(R.id.button_done));
        assertEquals("Unlock PIXEL SORT", ((TextView) activity.unlockDialog.findViewById(R.id.text_title)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // File.list returns null for a missing directory, so this also requires the image
        // directory to exist while empty.
        assertEquals(0, activity.app.getImageDir().list().length);
        assertNotNull(activity.unlockDialog);
    }
}
