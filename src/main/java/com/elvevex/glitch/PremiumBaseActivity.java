/*
 * Gives every screen its shared premium, ad and effect-panel behaviour. The premium flag is a
 * static field, loaded from SharedPreferences in onCreate and set by unlockPremium, which also
 * posts PremiumUnlockedEvent on EventBus. The ad loaders in this class check the flag and return
 * early when it is set. The billing processor created in onCreate takes purchase results passed
 * through onActivityResult and is released in onDestroy, together with the EventBus registration
 * and any pending ad timeout. Subclasses override the empty hooks to hear category picks,
 * parameter changes and unlocks.
 */
package com.elvevex.glitch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.Crashlytics;
import com.elvevex.glitch.ads.AdCallback;
import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PremiumUnlockedEvent;
import com.elvevex.glitch.effect.ChoiceParam;
import com.elvevex.glitch.effect.ColorModel;
import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.EffectParam;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.analytics.HitBuilders;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

/**
 * Base of every screen: the premium state, purchase and restore, ads, the effect list's category
 * tabs, the effect settings panel, the unlock, purchase and rate dialogs, and analytics.
 */
public class PremiumBaseActivity extends Activity implements BillingProcessor.IBillingHandler {

    /**
     * The product id also serves as the preferences key that records the purchase.
     */
    static final String PRODUCT_PREMIUM = "premium";
    private static final String AD_UNIT_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000001";
    private static final String AD_UNIT_BANNER = "ca-app-pub-0000000000000000/0000000002";
    private static final String AD_UNIT_REWARDED = "ca-app-pub-0000000000000000/0000000003";
    /**
     * How long the rewarded-ad loading dialog waits before AdTimeoutRunnable runs, in
     * milliseconds.
     */
    private static final long AD_TIMEOUT_MS = 15000;
    private static final int STORAGE_PERMISSION_CODE = 9224;

    /**
     * Static, so a purchase made in one screen is seen by every other screen in the process. The
     * code shown only ever sets it to true.
     */
    public static boolean isPremium = false;

    MyApplication app;
    Dialog unlockDialog;
    Dialog loadingDialog;
    RewardedVideoAd rewardedVideoAd;
    BillingProcessor billingProcessor;
    /**
     * Created on the main thread, so its delayed runnables run there; onDestroy drops any that are
     * still pending.
     */
    private final Handler adHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        if (getPrefs().getBoolean(PRODUCT_PREMIUM, false)) {
            isPremium = true;
        }
        // The app's licence key is not known; Google Play checks the purchase itself.
        billingProcessor = new BillingProcessor(this, null, this);
        // EventBus throws on register if the class has no @Subscribe method; onMessageEvent is
        // that method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        billingProcessor.release();
        adHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase-flow results go to the billing processor first; only results it does not claim
        // reach the normal handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    /**
     * Empty here. A subclass may override it to react when a purchase anywhere posts the event on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PremiumUnlockedEvent event) {
    }

    /**
     * Empty hooks. A subclass overrides them to react to a category choice and to value changes
     * from the settings controls, keyed by parameter name.
     */
    public void onCategorySelected(EffectCategory category, boolean filterByCategory) {
    }

    protected void onFloatParamChanged(String param, float value) {
    }

    protected void onIntParamChanged(String param, int value) {
    }

    protected void onFloatArrayParamChanged(String param, float[] value) {
    }

    /**
     * Called once the current effect alone was unlocked (a watched ad).
     */
    protected void onPurchaseFinished() {
    }

    // ---- effect list ----

    /**
     * The effects of a category (ALL: every one) that the screen can show: realtime screens
     * (camera, video) only take GLES effects, the GIF maker only those with a GIF type.
     */
    List<EffectType> getFilteredCategories(boolean realtime, boolean gif, EffectCategory category) {
        List<EffectType> effects = new ArrayList<>();
        for (EffectType type : EffectType.values()) {
            // A realtime screen drops effects that need a renderer other than GLES, and the GIF
            // maker drops those with no GIF type; if both flags are set, both filters apply. With
            // realtime and gif both false and category ALL, every EffectType comes back in
            // declaration order.
            if ((realtime && type.usesNonGlesRenderer()) || (gif && type.getGifType() == GifType.GIF_TYPE_NONE)) {
                continue;
            }
            if (category == EffectCategory.ALL || type.getCategory() == category) {
                effects.add(type);
            }
        }
        return effects;
    }

    /**
     * The categories in the order the user set on the reorder screen, ALL left out.
     */
    static List<Integer> getCategoryOrder() {
        List<Integer> order = new ArrayList<>();
        for (EffectCategory category : EffectCategory.values()) {
            if (category != EffectCategory.ALL) {
                order.add(category.getCode());
            }
        }
        // Paper returns the stored list when one exists; otherwise it returns the enum order built
        // above, so a fresh install shows the categories in declaration order.
        return Paper.book().read("category_order", order);
    }

    /**
     * One tab for ALL, then one per category in the saved order; the image-only tab is left out
     * when the screen offers no image-only effect.
     */
    void populateCategoryTabs(LinearLayout layout, boolean hideImageOnly) {
        layout.removeAllViews();
        List<EffectCategory> categories = new ArrayList<>();
        categories.add(EffectCategory.ALL);
        for (int code : getCategoryOrder()) {
            EffectCategory category = EffectCategory.fromCode(code);
            // With hideImageOnly true, the IMAGE_ONLY code is skipped, so the tabs are ALL
            // followed by every other category in saved order.
            if (!(hideImageOnly && category == EffectCategory.IMAGE_ONLY)) {
                categories.add(category);
            }
        }
        List<TextView> tabs = new ArrayList<>();
        // 12 dp converted to pixels. On a density-3.0 screen that gives 36 px at the sides and 18
        // px at the top and bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (EffectCategory category : categories) {
            TextView tab = new TextView(this);
            tab.setText(category.getLabel().toUpperCase());
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            // ALL starts highlighted. The same tabs list is handed to every tab's listener and
            // fills as the loop runs, so each listener sees all the tabs once the loop ends.
            setCategoryTextColor(tab, category == EffectCategory.ALL);
            tab.setOnClickListener(new TabSelectClickListener(this, tabs, tab, category));
            tabs.add(tab);
            layout.addView(tab);
        }
    }

    void setCategoryTextColor(TextView tab, boolean selected) {
        tab.setTextColor(selected ? Color.WHITE : ContextCompat.getColor(this, R.color.textDimmed));
    }

    // ---- settings panel ----

    /**
     * Fills the screen's settings panel: a slider per range, a button per choice, a swatch per
     * colour.
     */
    void showEffectSettings(Effect effect) {
        ViewGroup panel = (ViewGroup) findViewById(R.id.layout_effect_setting);
        panel.removeAllViews();
        for (EffectParam param : effect.getFloatParams()) {
            float min = param.getFirst().floatValue();
            float range = param.getSecond().floatValue() - min;
            SeekBar seekBar = new SeekBar(this);
            seekBar.setMax(100);
            // Maps the value onto 0..100. For example, min 0, max 2 and value 0.5 give range 2 and
            // progress 25. The listener is given range so it can map progress back to a value.
            seekBar.setProgress(Math.round((param.getValue().floatValue() - min) * 100 / range));
            seekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, param, range));
            panel.addView(settingRow(param.getName(), seekBar));
        }
        for (ChoiceParam choice : effect.getChoiceParams()) {
            Button button = new Button(this);
            int index = choice.getSelectedIndex();
            // Stores the selected index on the button, next to the label it shows.
            button.setTag(index);
            button.setText(choice.getChoices().get(index).getLabel().toUpperCase());
            button.setTextColor(choiceTextColor(choice, index));
            button.setOnClickListener(new EffectOptionClickListener(this, choice));
            panel.addView(settingRow(choice.getName(), button));
        }
        for (ColorModel model : effect.getColorModels()) {
            View swatch = new View(this);
            float[] rgb = model.getValues();
            // Colour components are floats in 0..1, and the cast truncates, so 0.5 becomes (int)
            // 127.5 = 127.
            swatch.setBackgroundColor(argbColor((int) (rgb[0] * 255), (int) (rgb[1] * 255), (int) (rgb[2] * 255)));
            swatch.setOnClickListener(new ColorButtonClickListener(this, model, swatch));
            panel.addView(settingRow(model.getName(), swatch));
        }
    }

    /**
     * With exactly two options, the second one is tinted as a warning when both labels read the
     * same; every other choice is white.
     */
    int choiceTextColor(ChoiceParam choice, int index) {
        List<EffectChoice> choices = choice.getChoices();
        // Example: options "on" and "ON" with index 1 give the warning colour, while "on" and
        // "off" give white.
        if (choices.size() == 2 && index == 1
                && choices.get(0).getLabel().toUpperCase().equals(choices.get(1).getLabel().toUpperCase())) {
            return ContextCompat.getColor(this, R.color.warningColor);
        }
        return Color.WHITE;
    }

    private View settingRow(String name, View control) {
        LinearLayout row = new LinearLayout(this);
        // Each row is 40 dp tall. The label takes one third of the width and the control two
        // thirds, through weights 1 and 2 on zero widths.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        TextView label = new TextView(this);
        label.setText(name.toUpperCase());
        label.setTextColor(Color.WHITE);
        row.addView(label, new LinearLayout.LayoutParams(0, height, 1));
        row.addView(control, new LinearLayout.LayoutParams(0, height, 2));
        return row;
    }

    int argbColor(int red, int green, int blue) {
        return Color.argb(255, red, green, blue);
    }

    float[] colorToFloatArray(int color) {
        // Reverses argbColor's scaling and drops alpha: red 255 gives 1.0, and 128 gives about
        // 0.502.
        return new float[]{Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f};
    }

    // ---- ads ----

    void showInterstitialAd() {
        // Premium users get no interstitial. The ad is shown by its listener once it has loaded,
        // not here.
        if (isPremium) {
            return;
        }
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_INTERSTITIAL);
        interstitialAd.setAdListener(new InterstitialShowListener(interstitialAd));
        interstitialAd.loadAd(MediaHelper.buildAdRequest());
    }

    /**
     * A banner at the bottom of the screen (layout_ad), a medium rectangle when asked.
     */
    void loadBannerAd(boolean mediumRectangle) {
        // Premium users get no banner. The layout and ad view are handed to BannerAdListener, and
        // the ad view is never added to the layout in this method.
        if (isPremium) {
            return;
        }
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_ad);
        AdView adView = new AdView(this);
        adView.setAdSize(mediumRectangle ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_BANNER);
        adView.setAdListener(new BannerAdListener(this, adView, layout));
        adView.loadAd(MediaHelper.buildAdRequest());
    }

    /**
     * Loads a rewarded video behind a loading dialog, which closes on any ad event or after a
     * timeout; the callback hears whether the ad failed, and when it closes.
     */
    void showLoadingAd(AdCallback callback) {
        // Kept in fields rather than locals, because the listener and the timeout are given this
        // activity, not these objects.
        loadingDialog = new Dialog(this);
        MediaHelper.setupDialog(loadingDialog, R.layout.dialog_loading, false);
        loadingDialog.show();
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdListener(this, callback));
        rewardedVideoAd.loadAd(AD_UNIT_REWARDED, MediaHelper.buildAdRequest());
        // Pending timeouts are removed in onDestroy, so none runs against a destroyed screen.
        adHandler.postDelayed(new AdTimeoutRunnable(this), AD_TIMEOUT_MS);
    }

    void onAdRewardCompleted() {
        app.getTracker().send(new HitBuilders.EventBuilder().setCategory("Ad").setAction("Reward completed").build());
    }

    // ---- unlock and purchase ----

    void showUnlockFilterDialog(String effectName) {
        unlockDialog = new Dialog(this);
        MediaHelper.setupDialog(unlockDialog, R.layout.dialog_unlock, true);
        ((TextView) unlockDialog.findViewById(R.id.text_title)).setText("Unlock " + effectName);
        unlockDialog.findViewById(R.id.button_upgrade).setOnClickListener(new PanelCloseClick(this));
        unlockDialog.findViewById(R.id.button_close).setOnClickListener(new PanelDismissClick(this));
        Button watchAd = (Button) unlockDialog.findViewById(R.id.button_watch_ad);
        watchAd.setOnClickListener(new CancelClickListener(this, watchAd));
        unlockDialog.findViewById(R.id.button_pro_info).setOnClickListener(new EditButtonClickListener(this));
        unlockDialog.findViewById(R.id.button_restore).setOnClickListener(new ShowFiltersClickListener(this));
        unlockDialog.show();
    }

    void showPurchaseDialog() {
        Dialog dialog = new Dialog(this);
        MediaHelper.setupDialog(dialog, R.layout.dialog_purchase, true);
        dialog.findViewById(R.id.button_buy).setOnClickListener(new ActivityRunDismissClickListener(this, dialog));
        dialog.findViewById(R.id.button_restore).setOnClickListener(new ActivityActionClickListener(this));
        dialog.findViewById(R.id.button_share_app).setOnClickListener(new ShareAppClickListener(this));
        dialog.findViewById(R.id.button_feedback).setOnClickListener(new ActivityClearClickListener(this));
        dialog.findViewById(R.id.button_later).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.findViewById(R.id.button_close).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }

    void purchasePremium() {
        // purchase returns false when the billing flow could not start. A successful buy arrives
        // later in onProductPurchased.
        if (!billingProcessor.purchase(this, PRODUCT_PREMIUM)) {
            Toast.makeText(this, "Billing is not available, nothing was bought", Toast.LENGTH_LONG).show();
        }
    }

    void restorePreviousPurchase() {
        // Refreshes the owned-purchase cache from Google Play before isPurchased reads it.
        billingProcessor.loadOwnedPurchasesFromGoogle();
        if (billingProcessor.isPurchased(PRODUCT_PREMIUM)) {
            unlockPremium();
        } else {
            Toast.makeText(this, "No previous purchase found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the purchase and tells every open screen to unlock all its effects.
     */
    private void unlockPremium() {
        // The preference is written before the flag is set, so premium survives a restart when
        // onCreate reads it back.
        getPrefs().edit().putBoolean(PRODUCT_PREMIUM, true).apply();
        isPremium = true;
        EventBus.getDefault().post(new PremiumUnlockedEvent());
        Toast.makeText(this, "Premium unlocked, thank you!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (PRODUCT_PREMIUM.equals(productId)) {
            unlockPremium();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // The !isPremium check stops a restore on an already unlocked device from posting the
        // event and toast again.
        if (billingProcessor.isPurchased(PRODUCT_PREMIUM) && !isPremium) {
            unlockPremium();
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        logException("billing error " + errorCode);
    }

    @Override
    public void onBillingInitialized() {
    }

    // ---- rate, feedback, permissions, tracking ----

    /**
     * After a save: asks for a rating unless the user already rated.
     */
    void onSaveComplete() {
        // Once the "rated" key is true in preferences, no rate dialog appears again; nothing in
        // this method sets it.
        if (getPrefs().getBoolean("rated", false)) {
            return;
        }
        Dialog dialog = new Dialog(this);
        MediaHelper.setupDialog(dialog, R.layout.dialog_rate, true);
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(new RatingChangedListener(this, dialog));
        dialog.findViewById(R.id.button_close).setOnClickListener(new RateDialogDismissListener(this, dialog));
        dialog.show();
    }

    void sendFeedbackEmail(String text) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The body text is
        // added only when one is given.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        startActivity(Intent.createChooser(intent, "Send feedback"));
    }

    void requestStoragePermission() {
        // The answer comes back through onRequestPermissionsResult under STORAGE_PERMISSION_CODE.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, STORAGE_PERMISSION_CODE);
    }

    void trackSelectEvent(String screen, String effectName) {
        app.getTracker().send(new HitBuilders.EventBuilder().setCategory(screen).setAction("Select " + effectName).build());
    }

    void trackRenderEvent(String screen, String effectName) {
        app.getTracker().send(new HitBuilders.EventBuilder().setCategory(screen).setAction("Render " + effectName).build());
    }

    void logException(String message) {
        // Adds the message to Crashlytics' log, which is sent with the next crash report.
        Crashlytics.log(message);
    }
}
