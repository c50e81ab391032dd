/*
 * Screen that previews a video through a GL effect pipeline and exports it. onCreate takes the
 * file path from the intent, reads its metadata to size the output, binds views, builds the effect
 * list and opens the mode dialog. The choice made in that dialog sets allVideoMode or touchMode
 * and calls setupRenderer, which loads the video into player. selectEffect swaps the filter held
 * in filter inside that pipeline, and the parameter callbacks write uniforms to it. done() checks
 * the premium rules, chooses a bitrate and calls startProcessing, which runs the export on
 * renderThread. onResume and onPause start and stop playback and the progress timer.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.core.environment.TextureFitView;
import cn.ezandroid.ezfilter.media.record.RecordableRender;
import cn.ezandroid.ezfilter.media.util.MediaUtil;
import cn.ezandroid.ezfilter.video.VideoInput;

import com.elvevex.glitch.adapter.EffectAdapter;
import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PrefUtils;
import com.elvevex.glitch.ads.PremiumUnlockedEvent;
import com.elvevex.glitch.effects.EffectFactory;
import com.elvevex.glitch.effects.GlFilter;
import com.elvevex.glitch.effects.TransformRenderer;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoEffectActivity extends PremiumBaseActivity {
    File videoFile;
    /**
     * Length in seconds, set by readVideoInfo; ProgressUpdateTask reads it and stays idle while it
     * is 0.
     */
    float videoDuration;
    View mEffectSettingLayout;
    TextureFitView mRenderView;
    ImageButton mHideButton;
    ProgressBar mVideoProgressBar;
    LinearLayout mCategoryLayout;
    View mUnlockProLayout;
    TextView mUnlockFilterText;

    View mEffectsLayout;
    RecyclerView mEffectList;

    protected Resources resources;
    private List<EffectType> effects;
    private LinearLayoutManager layoutManager;
    private EffectAdapter effectAdapter;

    /**
     * The filter currently attached to player. It is replaced by selectEffect and setupRenderer,
     * and the uniform callbacks write to it.
     */
    GlFilter filter;

    /**
     * Portrait 720x1280 defaults; readVideoInfo overwrites the video and output sizes from the
     * file's metadata.
     */
    private int previewWidth = 720;
    private int previewHeight = 1280;
    private int videoWidth = 720;
    private int videoHeight = 1280;
    private int rotation = 0;
    private float outputWidth = 720;
    private float outputHeight = 1280;

    private Timer progressTimer;

    EffectType currentEffect = EffectType.EFFECT_TYPE_NONE;

    Dialog processingDialog;
    Handler handler = new Handler();
    RenderPipeline player;
    /**
     * Set from the mode dialog. touchMode chooses VideoRenderRunnable for export and stops
     * onResume from restarting playback; proRequested is reset in setupRenderer and blocks done()
     * for non-premium users.
     */
    boolean allVideoMode = false;
    boolean proRequested = false;
    boolean touchMode = false;
    private Thread renderThread;
    boolean rendering;
    /**
     * Output bitrate in bits per second, 4 Mbps by default; done() overwrites it from the video
     * quality preference.
     */
    int bitrate = 4000000;
    RecordableRender videoEncoder;

    /**
     * Gives the same path on every call, so every export writes to one shared temporary file in
     * the app's image directory.
     */
    final String getOutputFilePath() {
        String filename = MyApplication.TMP_VIDEO_NO_AUDIO_FILE;
        File file = new File(app.getImageDir(), filename);

        return file.getAbsolutePath();
    }

    void watchAnAd() {
        showLoadingAd(new VideoAdListener(this));
    }

    void unlockPro() {
        showUnlockFilterDialog(currentEffect.getDisplayName());
    }

    void showModeDialog() {
        showSelectModeDialog(true);
    }

    /**
     * Toggles the effect strip. Hiding also hides the settings panel and turns the button 180
     * degrees; showing again does not reopen the settings.
     */
    void hideFilters() {
        if (mEffectsLayout.getVisibility() == View.VISIBLE) {
            mEffectsLayout.setVisibility(View.GONE);
            mEffectSettingLayout.setVisibility(View.GONE);
            mHideButton.setRotation(180F);
        } else {
            mEffectsLayout.setVisibility(View.VISIBLE);
            mHideButton.setRotation(0F);
        }
    }

    /**
     * Puts a no-effect filter in place of the current one, then loads the video. Because run() is
     * called rather than start(), the load runnable executes on the calling thread before the
     * touch listener is attached.
     */
    final void setupRenderer() {
        proRequested = false;

        if (player != null) {
            player.removeFilterRender(filter);
        }

        filter = EffectFactory.createRenderer(this, EffectType.EFFECT_TYPE_NONE);

        Thread thread = new Thread(new VideoFilterLoadRunnable(this));
        thread.run();

        mRenderView.setOnTouchListener(new VideoEffectTouchListener(this));
    }

    @Override
    protected void onFloatParamChanged(String id, float value) {
        // Parameter changes that arrive before any filter exists are dropped.
        if (filter != null) {
            filter.setFloatUniform(id, value);
        }
    }

    @Override
    protected void onIntParamChanged(String id, int value) {
        if (filter != null) {
            filter.setIntUniform(id, value);
        }
    }

    @Override
    protected void onFloatArrayParamChanged(String id, float[] values) {
        if (filter != null) {
            filter.setVectorUniform(id, values);
        }
    }

    @Override
    public void onCategorySelected(EffectCategory category, boolean back) {
        // On the first call the horizontal list is set up and the argument is replaced with ALL; a
        // call with back set keeps the given category and the existing layout manager.
        if (!back) {
            mEffectList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mEffectList.setLayoutManager(layoutManager);
            category = EffectCategory.ALL;
        }
        effects = getFilteredCategories(true, false, category);
        setupEffectList();
    }

    /**
     * Applies an effect to the live pipeline and does nothing while player is null. Picking the
     * same effect again, when its id is above 0, only toggles its settings panel. Any other pick
     * clears the list selection, marks the new effect and rebuilds the filter: remove the old one,
     * create, centre on the output size, enable time, apply the processor config, then add. The
     * unlock banner appears for animated effects when the user is not premium.
     */
    void selectEffect(EffectType effect) {
        if (player == null) return;

        if (effect.getId() > 0 && currentEffect.getId() == effect.getId()) {
            if (effect.getProcessor().hasSettings()) {
                if (mEffectSettingLayout.getVisibility() == View.GONE) {
                    mEffectSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    mEffectSettingLayout.setVisibility(View.GONE);
                }
            }
            return;
        } else {
            mEffectSettingLayout.setVisibility(View.GONE);
        }

        for (EffectType effectType : effects) {
            effectType.setSelected(false);
        }

        effect.setSelected(true);
        effectAdapter.notifyDataSetChanged();
        currentEffect = effect;
        mUnlockFilterText.setText("Unlock " + currentEffect.getDisplayName() + " by upgrading to Pro");
        mUnlockProLayout.setVisibility(View.GONE);
        if (currentEffect.isAnimated() && !PremiumBaseActivity.isPremium) {
            mUnlockProLayout.setVisibility(View.VISIBLE);
        }
        player.removeFilterRender(filter);
        filter = EffectFactory.createRenderer(this, effect);
        filter.setCenter(outputWidth, outputHeight);
        filter.setTimeEnabled(true);

        if (effect.isSwappable()) {
            ((TransformRenderer) filter).setAspectRatio(videoHeight * 1.0F / videoWidth);
        }

        filter.applyConfig(effect.getProcessor());

        player.addFilterRender(filter);

        if (touchMode) {
            mRenderView.requestRender();
        }

        showEffectSettings(currentEffect.getProcessor());

        trackSelectEvent("Video", currentEffect.getDisplayName());
    }

    /**
     * With cancelVisible false, as in onCreate, the dialog has no cancel button and the user must
     * pick a mode; the mode button opens it with cancel.
     */
    private void showSelectModeDialog(boolean cancelVisible) {
        Dialog dialog = new Dialog(this);
        MediaHelper.setupDialog(dialog, R.layout.dialog_select_mode, false);
        dialog.findViewById(R.id.layout_all_video).setOnClickListener(new SelectAllVideoClickListener(this, dialog));
        dialog.findViewById(R.id.layout_touch).setOnClickListener(new ResetEffectClickListener(this, dialog));
        Button button = (Button) dialog.findViewById(R.id.button_cancel);
        if (cancelVisible) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new VideoDialogDismissListener(this, dialog));
        } else {
            button.setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * Finds the last effect whose id matches currentEffect, marks it selected and scrolls to it,
     * so the highlight survives switching category; a fresh adapter is built each time.
     */
    private void setupEffectList() {
        int selectedIndex = -1;
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).getId() == currentEffect.getId()) {
                selectedIndex = i;
            }
        }
        if (selectedIndex > -1) {
            effects.get(selectedIndex).setSelected(true);
        }
        effectAdapter = new EffectAdapter(this, effects);
        mEffectList.setAdapter(effectAdapter);
        if (selectedIndex > -1) {
            mEffectList.scrollToPosition(selectedIndex);
        }
        effectAdapter.setOnEffectSelectedListener(new VideoEffectFilterSelectedListener(this));
    }

    /**
     * Pauses the preview and shows a dimmed dialog that cannot be cancelled, with a banner ad for
     * non-premium users. It then interrupts any earlier render thread and starts a new one.
     * Outside touch mode, a separate filter is built from currentEffect, marked finished and
     * handed to VideoExportRunnable; in touch mode VideoRenderRunnable does the work instead.
     */
    private void startProcessing() {
        if (player != null) {
            ((VideoInput) player.getStartPointRender()).pause();
        }

        rendering = false;

        processingDialog = new Dialog(this);
        processingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (processingDialog.getWindow() != null) {
            processingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            processingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lpWindow = processingDialog.getWindow().getAttributes();
            lpWindow.dimAmount = 0.7f;
            processingDialog.getWindow().setAttributes(lpWindow);
        }
        processingDialog.setContentView(R.layout.dialog_processing);
        processingDialog.setCancelable(false);
        processingDialog.findViewById(R.id.button_cancel).setVisibility(View.GONE);

        if (!PremiumBaseActivity.isPremium) {
            RelativeLayout adContainer = (RelativeLayout) processingDialog.findViewById(R.id.layout_ad_container);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.addView(adView);
            adView.loadAd(MediaHelper.buildAdRequest());
        }

        if (!isFinishing()) {
            processingDialog.show();
        }

        if (renderThread != null) {
            renderThread.interrupt();
        }

        if (!touchMode) {
            GlFilter filter = EffectFactory.createRenderer(this, currentEffect);
            filter.setCenter(outputWidth, outputHeight);
            filter.setTimeEnabled(true);

            if (currentEffect.isSwappable() && filter instanceof TransformRenderer) {
                ((TransformRenderer) filter).setAspectRatio(videoHeight * 1.0F / videoWidth);
            }

            filter.applyConfig(currentEffect.getProcessor().copy());
            filter.markFinished();

            renderThread = new Thread(new VideoExportRunnable(this, filter));
        } else {
            renderThread = new Thread(new VideoRenderRunnable(this));
        }

        renderThread.start();

    }

    /**
     * Fixes the short side of the output at 720 and scales the other side. With rotation 90 and a
     * 1920x1080 file, the output is 720x405; with rotation 0 it is 1280x720. A duration of 15000
     * ms becomes 15.0 s.
     */
    private void readVideoInfo() {
        MediaUtil.Metadata videoInfo = MediaUtil.getMetadata(videoFile.getAbsolutePath());
        videoWidth = videoInfo.width;
        videoHeight = videoInfo.height;

        if (videoInfo.rotation == 90 || videoInfo.rotation == 270) {
            outputWidth = 720.0F;
            outputHeight = videoHeight * 720.0F / videoWidth;
        } else {
            outputHeight = 720.0F;
            outputWidth = videoWidth * 720.0F / videoHeight;
        }
        videoDuration = videoInfo.duration / 1000F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resources = getResources();
        // With no path the activity finishes before any layout is set, so no view field is ever
        // touched.
        String path = getIntent().getStringExtra("video_file");
        if (path == null) {
            Toast.makeText(this, R.string.text_an_error, Toast.LENGTH_SHORT).show();
            finish();

            return;
        }
        videoFile = new File(path);

        // Runs before the views are bound, so the output size is known before any filter is
        // centred.
        readVideoInfo();

        setContentView(getLayoutId());
        ButterKnife.bind(this);

        currentEffect = EffectType.values()[0];

        showSelectModeDialog(false);

        onCategorySelected(EffectCategory.ALL, false);
        populateCategoryTabs(mCategoryLayout, true);
    }

    @Override
    public void onBackPressed() {
        MediaHelper.showConfirmDialog(this, "Are you sure?", getResources().getString(
                android.R.string.yes), getResources().getString(android.R.string.no),
                new VideoEffectFinishRunnable(this), new EmptyRunnable(this), true);
    }

    public void done() {
        // Goes ahead for premium users, or when the effect is not animated and proRequested is
        // false; every other case shows the unlock dialog instead.
        if (!currentEffect.isAnimated() && !proRequested || PremiumBaseActivity.isPremium) {
            if (isFinishing()) return;

            if (videoEncoder != null) {
                videoEncoder.stopRecording();
            }

            if (!touchMode) {
                int outputQuality = PrefUtils.getVideoBitrate(this);
                // Preference 0, 1 and 2 map to 4, 8 and 16 Mbps; any other value keeps the bitrate
                // already held.
                if (outputQuality == 0) {
                    bitrate = 4000000;
                } else if (outputQuality == 1) {
                    bitrate = 8000000;
                } else if (outputQuality == 2) {
                    bitrate = 16000000;
                }

                Log.e("ffff", "output bitrate: " + bitrate);
            }

            startProcessing();

            return;
        }

        showUnlockFilterDialog(currentEffect.getDisplayName());
    }

    void back() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!touchMode && player != null) {
            ((VideoInput) player.getStartPointRender()).start();
        }

        if (progressTimer == null) {
            progressTimer = new Timer();
            progressTimer.scheduleAtFixedRate(new ProgressUpdateTask(this), 100, 100);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            ((VideoInput) player.getStartPointRender()).pause();
        }
        mEffectList.setVisibility(View.VISIBLE);

        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PremiumUnlockedEvent act) {
        if (effects != null) {
            for (EffectType effect : effects) {
                effect.setAnimated(false);
                effectAdapter.notifyDataSetChanged();
            }
        }

        isPremium = true;
        mUnlockProLayout.setVisibility(View.GONE);
    }

    protected int getLayoutId() {
        return R.layout.activity_video_effect;
    }

    @Override
    protected void onPurchaseFinished() {
        super.onPurchaseFinished();
        Toast.makeText(this, "Filter " + currentEffect.getDisplayName() + " is unlocked!", Toast.LENGTH_SHORT).show();
        currentEffect.setAnimated(false);
        effectAdapter.notifyDataSetChanged();
        mUnlockProLayout.setVisibility(View.GONE);
    }

}
