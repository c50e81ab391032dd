/*
 * Checks how premium access is granted and refused: the unlock dialog's buttons, purchase and
 * restore callbacks, rewarded ads on the editor and camera screens, and banner ads. Most tests
 * open an editor on a 400 by 300 photo through ImageEditorTest.open, select the locked PIXELSORT
 * effect and press unlock. Unlock state is read back three ways: the static
 * PremiumBaseActivity.isPremium flag, the "premium" key in the package-named preferences, and
 * EffectType.isAnimated, which stays true while an effect is locked. Ad callbacks are called by
 * hand, and posted work runs only when the main looper is idled.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumTest {

    private Application app;
    private File photo;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        photo = Host.writePhoto(new File(app.getCacheDir(), "photo.jpg"), 400, 300);
    }

    /**
     * PIXELSORT is locked without premium, so pressing unlock leaves editor.unlockDialog set for
     * the caller.
     */
    private ImageFilterActivity lockedEffect() {
        ImageFilterActivity editor = ImageEditorTest.open(photo, false);
        Host.tapEffect(editor.mEffectList, editor.effects, EffectType.EFFECT_TYPE_PIXELSORT);
        Host.click(editor.findViewById(R.id.button_unlock));
        return editor;
    }

    /**
     * A missing "premium" key reads as false, so a test that never stores one also passes this
     * check.
     */
    private static void assertNothingUnlocked(PremiumBaseActivity screen) {
        assertFalse(PremiumBaseActivity.isPremium);
        assertTrue(EffectType.EFFECT_TYPE_PIXELSORT.isAnimated());
        assertFalse(screen.getSharedPreferences(screen.getPackageName(), 0).getBoolean("premium", false));
    }

    /** The rewarded ad's listener, as the ad service would call it. */
    private static RewardedVideoAdListener adListener(PremiumBaseActivity screen) {
        // Throws at run time if the private field is renamed.
        return ReflectionHelpers.getField(screen.rewardedVideoAd, "listener");
    }

    @Test
    public void theUnlockDialogNamesTheEffectAndItsButtonsPurchaseCloseAndLoadAnAd() {
        ImageFilterActivity editor = lockedEffect();
        Dialog unlock = editor.unlockDialog;
        // After close, the later lines read editor.unlockDialog again instead of reusing this
        // local.
        Host.click(unlock.findViewById(R.id.button_close));
        assertFalse(unlock.isShowing());

        Host.click(editor.findViewById(R.id.button_unlock));
        Button watch = (Button) editor.unlockDialog.findViewById(R.id.button_watch_ad);
        // Watching disables the button and shows the loading text until posted main-looper work
        // re-enables it.
        watch.performClick();
        assertFalse(watch.isEnabled());
        assertEquals(app.getString(R.string.loading_ad), watch.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(watch.isEnabled());

        // With billing unavailable, upgrade closes the dialog and only shows a toast.
        Host.click(editor.unlockDialog.findViewById(R.id.button_upgrade));
        assertFalse(editor.unlockDialog.isShowing());
        assertEquals("Billing is not available, nothing was bought", ShadowToast.getTextOfLatestToast());
        assertNothingUnlocked(editor);
    }

    @Test
    public void notPaidUnlocksNothingButAReportedPurchaseUnlocksEveryOpenScreen() {
        ImageFilterActivity editor = lockedEffect();
        Host.click(editor.unlockDialog.findViewById(R.id.button_pro_info));
        Dialog purchase = Host.latestDialog();
        // Buying without a completed purchase closes the dialog and grants nothing.
        Host.click(purchase.findViewById(R.id.button_buy));
        assertFalse(purchase.isShowing());
        assertNothingUnlocked(editor);

        // A second editor is opened first to show that the purchase reaches every open screen. It
        // sets the flag, stores the preference, unlocks every EffectType and hides both banners.
        ImageFilterActivity other = ImageEditorTest.open(photo, false);
        editor.onProductPurchased("premium", null);
        assertTrue(PremiumBaseActivity.isPremium);
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("premium", false));
        for (EffectType type : EffectType.values()) {
            assertFalse(type.isAnimated());
        }
        assertEquals(View.GONE, editor.mUnlockProLayout.getVisibility());
        assertEquals(View.GONE, other.mUnlockProLayout.getVisibility());
    }

    @Test
    public void restoreWithNothingOwnedChangesNothing() {
        ImageFilterActivity editor = lockedEffect();
        // With no purchase owned, restore only reports so in a toast.
        Host.click(editor.unlockDialog.findViewById(R.id.button_restore));
        assertEquals("No previous purchase found", ShadowToast.getTextOfLatestToast());
        assertNothingUnlocked(editor);
    }

    @Test
    public void aFailedAdUnlocksNothingAndAWatchedOneUnlocksTheCurrentEffectOnly() {
        ImageFilterActivity editor = lockedEffect();
        // Without a loaded ad, the loading dialog shows, then closes with a "Cannot load ad!"
        // toast once the looper idles.
        editor.findViewById(R.id.text_watch_ad).performClick();
        assertTrue(editor.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.loadingDialog.isShowing());
        assertEquals("Cannot load ad!", ShadowToast.getTextOfLatestToast());
        assertNothingUnlocked(editor);

        Host.click(editor.findViewById(R.id.text_watch_ad));
        RewardedVideoAdListener ad = adListener(editor);
        // Order matters: completing the video grants nothing until the ad closes and the looper
        // idles. Then only PIXELSORT unlocks, SCANBRUSH stays locked, premium stays off and the
        // banner hides.
        ad.onRewardedVideoAdLoaded();
        ad.onRewardedVideoCompleted();
        assertTrue(EffectType.EFFECT_TYPE_PIXELSORT.isAnimated());
        ad.onRewardedVideoAdClosed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EffectType.EFFECT_TYPE_PIXELSORT.isAnimated());
        assertTrue(EffectType.EFFECT_TYPE_SCANBRUSH.isAnimated());
        assertFalse(PremiumBaseActivity.isPremium);
        assertEquals(View.GONE, editor.mUnlockProLayout.getVisibility());
    }

    @Test
    public void theCameraUnlocksOnTheAdsCloseNotOnItsLoad() {
        // CameraTest's own setUp runs in addition to this class's.
        new CameraTest().setUp();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        CameraFilterActivity camera = Robolectric.buildActivity(CameraFilterActivity.class).setup().get();
        // The camera screen keeps its list in a private effectItems field, read by reflection.
        Host.tapEffect(camera.mEffectList, ReflectionHelpers.getField(camera, "effectItems"), EffectType.EFFECT_TYPE_3DSCENE);
        Host.click(camera.findViewById(R.id.text_watch_ad));
        RewardedVideoAdListener ad = adListener(camera);
        // Loading alone leaves 3DSCENE locked even after idling; here no completion callback is
        // sent, and the close callback plus idling unlocks it.
        ad.onRewardedVideoAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EffectType.EFFECT_TYPE_3DSCENE.isAnimated());
        ad.onRewardedVideoAdClosed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EffectType.EFFECT_TYPE_3DSCENE.isAnimated());
    }

    @Test
    public void bannersShowALoadedAdAndNoneForPremiumUsers() {
        PreviewImageAndGifActivity preview = Robolectric.buildActivity(PreviewImageAndGifActivity.class,
                new Intent(app, PreviewImageAndGifActivity.class).putExtra("image_path", photo.getAbsolutePath())).setup().get();
        LinearLayout banner = (LinearLayout) preview.findViewById(R.id.layout_ad);
        // No banner child exists after setup and idling; onAdLoaded is what adds the AdView to the
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banner.getChildCount());

        AdView ad = new AdView(preview);
        new BannerAdListener(preview, ad, banner).onAdLoaded();
        assertSame(ad, banner.getChildAt(0));

        // With isPremium set, reloading the banner and asking for an interstitial add nothing, so
        // the earlier AdView stays the only child.
        PremiumBaseActivity.isPremium = true;
        preview.loadBannerAd(false);
        preview.showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void thePurchaseDialogSharesTheAppAndAsksForFeedback() {
        ImageFilterActivity editor = lockedEffect();
        Host.click(editor.unlockDialog.findViewById(R.id.button_pro_info));
        Dialog purchase = Host.latestDialog();
        Host.click(purchase.findViewById(R.id.button_share_app));
        // Share and feedback start chooser intents whose EXTRA_INTENT holds the real ACTION_SEND
        // or ACTION_SENDTO intent.
        Intent share = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elvevex.glitch", share.getStringExtra(Intent.EXTRA_TEXT));

        Host.click(purchase.findViewById(R.id.button_feedback));
        Intent feedback = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The feedback mail carries no address in its mailto data.
        assertEquals("mailto:", feedback.getDataString());

        Host.click(purchase.findViewById(R.id.button_close));
        assertFalse(purchase.isShowing());
    }
}
