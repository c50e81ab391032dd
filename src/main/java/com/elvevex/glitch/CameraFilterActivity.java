/*
 * Shows a live camera preview through a GL filter pipeline, lets the user pick an effect from a
 * horizontal list, and records the filtered video to a file. onCreate binds views, creates the
 * output file and builds the effect list. onResume checks permissions and opens the camera, which
 * configures it and builds the pipeline with the selected effect; onPause releases it again.
 * applyEffect swaps the single filter in the pipeline, while startRecording and finishRecording
 * drive the pipeline's recordable end point and then hand the file to the preview screen. Animated
 * effects are gated behind the shared premium flag, which purchases and unlock events clear.
 */
package com.elvevex.glitch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import cn.ezandroid.ezfilter.EZFilter;
import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.core.environment.FitViewHelper;
import cn.ezandroid.ezfilter.core.environment.TextureFitView;
import cn.ezandroid.ezfilter.media.record.RecordableRender;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PremiumUnlockedEvent;
import com.elvevex.glitch.adapter.EffectAdapter;
import com.elvevex.glitch.effects.EffectFactory;
import com.elvevex.glitch.effects.GlFilter;
import com.elvevex.glitch.effects.TransformRenderer;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraFilterActivity extends PremiumBaseActivity {

    ImageButton mRecordButton;

    RecyclerView mEffectList;

    ImageButton mRotateCameraButton;

    TextView mDurationText;

    ImageButton mFlashButton;

    View mTutorialView;

    ImageButton mMicButton;

    View mEffectSettingLayout;

    TextureFitView mRenderView;

    CircularProgressView mProgressRecord;

    View mRecordLayout;

    ImageButton mHideButton;

    LinearLayout mCategoryLayout;

    View mUnlockProLayout;

    TextView mUnlockFilterText;
    /**
     * Index passed to Camera.open; switchCamera cycles it through the device's cameras, and
     * configureCamera gives id 1 its own rotation rule.
     */
    private int cameraId = 0;
    /**
     * Null whenever no camera is held: before the first open, after releaseCamera, or when
     * Camera.open fails; onResume reopens only when it is null.
     */
    Camera camera;
    Handler handler = new Handler();
    /**
     * The one effect renderer currently in the pipeline; it stays null until openCamera or
     * applyEffect builds one, which is why the param callbacks check it.
     */
    GlFilter currentFilter;
    /**
     * Built by openCamera and null before the first successful open, so applyEffect and micOnOff
     * guard against it.
     */
    RenderPipeline pipeline;
    private LinearLayoutManager layoutManager;
    /**
     * Created in onCreate; its path is given to the pipeline as the record target and to the
     * preview screen as the out_file extra.
     */
    private File outputFile;
    /**
     * Survives camera reopens: openCamera rebuilds the filter from this, so an effect chosen
     * before the camera opens still applies.
     */
    EffectType selectedEffect = EffectType.EFFECT_TYPE_NONE;
    private EffectAdapter effectAdapter;
    /**
     * The pipeline's recordable end point; openCamera refreshes it on every open, and
     * startRecording looks it up again if it is still null.
     */
    RecordableRender recordFilter;
    boolean torchOn = false;
    private List<EffectType> effectItems;
    /**
     * Read by openCamera when it enables recording, so a toggle made before the camera opens still
     * takes effect.
     */
    private boolean micEnabled = true;
    private boolean tutorialDismissed;
    private OrientationChangeListener orientationListener;
    /**
     * Last snapped angle from calculateRotation; it starts at 0, not ORIENTATION_UNKNOWN, so the
     * first reading is measured against 0 degrees.
     */
    private int lastOrientation;
    /**
     * Seconds recorded so far, shown through updateDurationText; onResume resets it to 0.
     */
    int recordSeconds = 0;
    /**
     * A cancelled java.util.Timer cannot schedule again, so startRecording makes a fresh one for
     * each recording.
     */
    private Timer recordTimer = new Timer();

    /**
     * Cancels the tick timer, then hands CameraStopTask to a new background thread and
     * ResetProgressTask to the UI thread, so the stop work runs off the calling thread.
     */
    void resetRecordTimer() {
        if (recordTimer != null) recordTimer.cancel();

        Thread t = new Thread(new CameraStopTask(this));
        t.start();

        runOnUiThread(new ResetProgressTask(this));
    }

    /**
     * Applies orientation, focus, preview size and the recording hint to the open camera; it must
     * run before the pipeline is built, so the preview size read there is the one set here.
     */
    private void configureCamera() {
        Camera.Parameters p = camera.getParameters();
        if (p == null) return;

        try {
            // Portrait: camera id 1 uses rotation 270 and a display orientation of 360 minus the
            // sensor orientation (a sensor at 270 gives 90); other ids use rotation 90 and the
            // sensor orientation unchanged.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                android.hardware.Camera.getCameraInfo(cameraId, info);
                p.set("orientation", "portrait");
                if (cameraId == 1) {
                    p.set("rotation", 270);
                    camera.setDisplayOrientation(360 - info.orientation);
                } else {
                    p.set("rotation", 90);
                    camera.setDisplayOrientation(info.orientation);
                }
                mRenderView.setRotate90Degrees(0);
            } else {
                p.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                mRenderView.setRotate90Degrees(1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        List<String> focusModes = p.getSupportedFocusModes();

        // Continuous-picture focus is set only when the camera lists it; otherwise the camera's
        // current focus mode is kept.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // Asks the helper for a preview near 1280x720; openCamera reads back the size that is
        // finally used.
        CameraSizeHelper.setPreviewSize(p, 1280, 720);

        p.setRecordingHint(true);

        // Two tries: first the chosen parameters, then the same ones with a 640x480 preview; if
        // both throw, the activity is finished.
        try {
            camera.setParameters(p);
        } catch (Exception ex) {

            logException(ex.getMessage());

            Crashlytics.log("failed setparameter fallback to 640x480");
            p.setPreviewSize(640, 480);
            try {
                camera.setParameters(p);
            } catch (Exception ex2) {
                Crashlytics.log("failed setparameter 640x480 finish activity");
                MediaHelper.runOnUiSafely(this);
                this.finish();
            }
        }
    }

    void updateDurationText() {
        mDurationText.setText(MediaHelper.formatTime(recordSeconds));
    }

    /**
     * Marks the entry whose id equals the selected effect's (the last one if ids repeat), installs
     * a fresh adapter and scrolls to that entry; with no match, nothing is marked or scrolled.
     */
    private void setupEffectList() {
        int selectedIndex = -1;

        for (int i = 0; i < effectItems.size(); i++) {
            if (effectItems.get(i).getId() == selectedEffect.getId()) {
                selectedIndex = i;
            }
        }

        if (selectedIndex > -1) {
            EffectType selectedItem = effectItems.get(selectedIndex);
            selectedItem.setSelected(true);
        }

        effectAdapter = new EffectAdapter(CameraFilterActivity.this, effectItems);
        effectAdapter.setPremium(true);
        mEffectList.setAdapter(effectAdapter);

        if (selectedIndex > -1)
            mEffectList.scrollToPosition(selectedIndex);

        effectAdapter.setOnEffectSelectedListener(new CameraFilterEffectListener(this));
    }

    /**
     * Starts recording unless the selected effect is animated and the user is not premium; in that
     * case the unlock dialog is shown instead.
     */
    void startRecording() {
        if (selectedEffect.isAnimated() && !PremiumBaseActivity.isPremium) {
            showUnlockFilterDialog(selectedEffect.getDisplayName());
            return;
        }

        if (isFinishing()) {
            return;
        }


        // Scans the pipeline's end points when openCamera did not set the recorder; the last
        // RecordableRender found wins.
        if (recordFilter == null) {
            List<GLRender> filters = pipeline.getEndPointRenders();
            for (GLRender f : filters) {
                if (f instanceof RecordableRender) recordFilter = (RecordableRender) f;
            }
        }

        if (recordFilter != null) {
            // Controls are hidden and the timer started only when the recorder reports that it
            // actually began.
            if (recordFilter.startRecording()) {
                mRotateCameraButton.setVisibility(View.GONE);
                mMicButton.setVisibility(View.GONE);
                mFlashButton.setVisibility(View.GONE);
                mTutorialView.setVisibility(View.GONE);
                mProgressRecord.setVisibility(View.VISIBLE);
                recordTimer = new Timer();
                // The first tick comes one second after start, then one every second on the
                // Timer's own thread.
                recordTimer.scheduleAtFixedRate(new CameraFrameTask(this), 1000, 1000);
            }
        }
    }

    /**
     * Stops the recorder if there is one, opens PreviewVideoActivity with the output path under
     * the out_file key, then logs the effect used.
     */
    void finishRecording() {
        mProgressRecord.setVisibility(View.GONE);
        if (recordFilter != null) recordFilter.stopRecording();

        Intent previewIntent = new Intent(CameraFilterActivity.this, PreviewVideoActivity.class);
        previewIntent.putExtra("out_file", outputFile.getAbsolutePath());
        startActivity(previewIntent);

        trackRenderEvent("Camera", selectedEffect.getDisplayName());
    }

    void switchCamera() {
        // Wraps around the camera count: with two cameras, 0 goes to 1 and 1 goes back to 0. The
        // old camera is released first because Camera.open fails while it is still held.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        releaseCamera();
        openCamera(cameraId);
    }

    // Snaps to the nearest multiple of 90 degrees once the device has turned at least 50 degrees away.
    private int calculateRotation(int orientation, int orientationHistory) {
        boolean changeOrientation = false;
        if (orientationHistory == OrientationEventListener.ORIENTATION_UNKNOWN) {
            changeOrientation = true;
        } else {
            int dist = Math.abs(orientation - orientationHistory);
            dist = Math.min(dist, 360 - dist);
            changeOrientation = (dist >= 50);
        }
        if (changeOrientation) {
            // Worked cases: 130 against 0 is 130 apart, so it snaps to (175/90)*90 = 90; 350
            // against 0 is only 10 apart after wrapping, so 0 is kept; 350 with no history gives
            // 395/90*90 % 360 = 0.
            return ((orientation + 45) / 90 * 90) % 360;
        }

        return orientationHistory;
    }

    /**
     * Tapping the already-selected effect (id above 0) only toggles its settings panel, if it has
     * one, and leaves the filter alone; any other choice rebuilds the filter.
     */
    void applyEffect(EffectType effectItem) {
        if (effectItem.getId() > 0 && selectedEffect.getId() == effectItem.getId()) {
            if (effectItem.getProcessor().hasSettings()) {
                if (mEffectSettingLayout.getVisibility() == View.GONE) {
                    mEffectSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    mEffectSettingLayout.setVisibility(View.GONE);
                }
            }
            return;
        }

        // While recording, a non-premium user cannot switch to an animated effect, and the tap is
        // ignored without feedback.
        if (recordFilter != null && recordFilter.isRecording() && !PremiumBaseActivity.isPremium && effectItem.isAnimated()) {
            return;
        }

        mEffectSettingLayout.setVisibility(View.GONE);

        // Every item is deselected before the new one is marked, so the adapter shows a single
        // selection.
        for (EffectType effectType : effectItems) effectType.setSelected(false);
        effectItem.setSelected(true);
        effectAdapter.notifyDataSetChanged();

        showEffectSettings(effectItem.getProcessor());

        // The unlock banner text is always updated, but the banner is shown only for animated
        // effects when the user is not premium.
        mUnlockFilterText.setText("Unlock " + effectItem.getDisplayName() + " by upgrading to Pro");
        mUnlockProLayout.setVisibility(View.GONE);
        if (effectItem.isAnimated() && !PremiumBaseActivity.isPremium)
            mUnlockProLayout.setVisibility(View.VISIBLE);

        // The old filter is removed from the pipeline before the new one is built and added, so
        // only one effect renders at a time. Without a camera there is no pipeline yet, and
        // openCamera builds it with the selected effect.
        if (pipeline != null) pipeline.removeFilterRender(currentFilter);
        currentFilter = EffectFactory.createRenderer(CameraFilterActivity.this, effectItem);
        // Same renderer setup as openCamera; the two must stay in step so an effect looks the same
        // whether it was chosen before or after the camera opened.
        currentFilter.setCenter(720.0F, 1280.0F);
        currentFilter.setTimeEnabled(true);
        // Swappable effects are cast to TransformRenderer, so the factory must return that type
        // for them.
        if (effectItem.isSwappable()) {
            TransformRenderer tr = (TransformRenderer) currentFilter;
            tr.setAspectRatio(16.0f / 9.0f);
        }
        currentFilter.applyConfig(effectItem.getProcessor());
        if (pipeline != null) pipeline.addFilterRender(currentFilter);
        selectedEffect = effectItem;

        // The tutorial appears only for effects whose processor has a position, and only while the
        // user has not dismissed it.
        if (effectItem.getProcessor().getPosition() == null || tutorialDismissed) {
            mTutorialView.setVisibility(View.GONE);
        } else {
            mTutorialView.setVisibility(View.VISIBLE);
        }

        trackSelectEvent("Camera", effectItem.getDisplayName());

    }

    /**
     * True only when the supported list contains FLASH_MODE_ON; a null list, which the camera
     * returns when flash modes are unsupported, gives false.
     */
    boolean hasFlashMode(Camera.Parameters params) {
        List<String> flashModes = params.getSupportedFlashModes();

        if (flashModes == null) {
            return false;
        }

        for (String mode : flashModes) {
            if (Camera.Parameters.FLASH_MODE_ON.equals(mode))
                return true;
        }

        return false;
    }

    /**
     * Opens the given camera, configures it and builds a new pipeline that runs camera input
     * through the selected effect to the render view while recording to outputFile; if opening
     * fails, it shows a toast and finishes the activity.
     */
    private void openCamera(int cameraId) {
        try {
            camera = Camera.open(cameraId);
        } catch (Exception ex) {
            logException(ex.getMessage());
            camera = null;
        }

        if (camera == null) {
            Toast.makeText(CameraFilterActivity.this, "Failed to connect to camera service", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        configureCamera();

        currentFilter = EffectFactory.createRenderer(CameraFilterActivity.this, selectedEffect);

        currentFilter.setCenter(720.0F, 1280.0F);
        currentFilter.setTimeEnabled(true);

        if (selectedEffect.isSwappable()) {
            TransformRenderer tr = (TransformRenderer) currentFilter;
            tr.setAspectRatio(16.0f / 9.0f);
        }
        currentFilter.applyConfig(selectedEffect.getProcessor());

        // The preview size is read after configureCamera, so the pipeline input matches the size
        // just set, including the 640x480 fallback.
        pipeline = EZFilter.input(camera, camera.getParameters().getPreviewSize())
                .addFilter(currentFilter)
                .enableRecord(outputFile.getAbsolutePath(), true, micEnabled)
                .into(mRenderView);


        // Refreshed here so that startRecording finds the recorder of the current pipeline, not a
        // previous one.
        List<GLRender> filters = pipeline.getEndPointRenders();
        for (GLRender f : filters) {
            if (f instanceof RecordableRender) recordFilter = (RecordableRender) f;
        }


    }

    /**
     * The null check lets onPause and switchCamera call this even when no camera is held.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    @Override
    public void onCategorySelected(EffectCategory category, boolean clearLastEffect) {
        if (!clearLastEffect) {
            mEffectList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(this);
            // horizontal list
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mEffectList.setLayoutManager(layoutManager);
            category = EffectCategory.ALL;
        }
        effectItems = getFilteredCategories(true, false, category);

        setupEffectList();
    }

    @Override
    protected void onFloatParamChanged(String key, float value) {
        // Settings changes go straight to the current filter's shader uniform by key; before any
        // filter exists they are dropped.
        if (currentFilter != null) {
            currentFilter.setFloatUniform(key, value);
        }
    }

    @Override
    protected void onIntParamChanged(String key, int value) {
        if (currentFilter != null) {
            currentFilter.setIntUniform(key, value);
        }
    }

    @Override
    protected void onFloatArrayParamChanged(String key, float[] value) {
        if (currentFilter != null) {
            currentFilter.setVectorUniform(key, value);
        }
    }

    void back() {
        onBackPressed();
    }

    /**
     * Hides the tutorial now and stores the choice under dont_show_tutorial, which onCreate reads;
     * commit writes it synchronously.
     */
    void dontshowAgain() {
        tutorialDismissed = true;
        mTutorialView.setVisibility(View.GONE);
        SharedPreferences sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        sp.edit().putBoolean("dont_show_tutorial", true).commit();
    }

    /**
     * Toggles the record controls; the hide button is turned 180 degrees while they are hidden.
     */
    void hideMenuRecord() {
        if (mRecordLayout.getVisibility() == View.VISIBLE) {
            mRecordLayout.setVisibility(View.GONE);
            mHideButton.setRotation(180);
        } else {
            mRecordLayout.setVisibility(View.VISIBLE);
            mHideButton.setRotation(0);
        }
    }

    /**
     * Flips the flag and updates the pipeline if one exists; otherwise the flag takes effect at
     * the next openCamera.
     */
    void micOnOff() {
        micEnabled = !micEnabled;
        if (pipeline != null) pipeline.enableRecordAudio(micEnabled);

        mMicButton.setImageResource(micEnabled ? R.drawable.icon_mic_on : R.drawable.icon_mic_off);
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation instead of leaving at once; the yes and no choices run
        // CameraFilterFinishRunnable and NoOpCameraRunnable.
        MediaHelper.showConfirmDialog(this,
                "Are you sure?",
                getResources().getString(android.R.string.yes),
                getResources().getString(android.R.string.no),
                new CameraFilterFinishRunnable(this),
                new NoOpCameraRunnable(this), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_filter);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);


        selectedEffect = EffectType.EFFECT_TYPE_NONE;

        mRenderView.setScaleType(FitViewHelper.ScaleType.CENTER_CROP);

        mRenderView.setOnTouchListener(new CameraTouchListener(this));

        orientationListener = new OrientationChangeListener(this);

        SharedPreferences sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        tutorialDismissed = sp.getBoolean("dont_show_tutorial", false);

        if (tutorialDismissed)
            mTutorialView.setVisibility(View.GONE);

        // The timestamped name is stored in the shared MyApplication field and is also used here
        // to build outputFile.
        MyApplication.TMP_VIDEO_FILE = "GLITCHO_VID_" + System.currentTimeMillis() + ".mp4";

        outputFile = new File(app.getImageDir(), MyApplication.TMP_VIDEO_FILE);

        // A failed create is only printed; the path is still handed to the pipeline later.
        try {
            outputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        findViewById(R.id.rotatecamera_button).setOnClickListener(new CameraFilterClickListener(this));
        findViewById(R.id.flash_button).setOnClickListener(new FlashToggleListener(this));

        // Builds the effect list and its layout manager before the category tabs are added.
        onCategorySelected(EffectCategory.ALL, false);
        populateCategoryTabs(mCategoryLayout, true);

        mRecordButton.setOnClickListener(new RecordToggleClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PremiumUnlockedEvent evt) {
        // A premium unlock clears the animated flag on every loaded effect, so none is gated any
        // more, and sets the shared premium flag.
        if (effectItems != null) {
            for (EffectType type : effectItems) {
                type.setAnimated(false);
                effectAdapter.notifyDataSetChanged();
            }
        }
        PremiumBaseActivity.isPremium = true;
        mUnlockProLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        // Everything that holds the camera or the recording is stopped here; releaseCamera sets
        // camera back to null, so onResume opens it again.
        super.onPause();
        orientationListener.disable();
        releaseCamera();

        if (recordTimer != null) recordTimer.cancel();

        if (recordFilter != null) recordFilter.stopRecording();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code leads to the camera check; only a granted camera permission opens the
        // camera, and audio results are not checked here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean cam = PermissionHelper.hasCameraPermission(CameraFilterActivity.this);
        if (!cam) {
            Toast.makeText(CameraFilterActivity.this, "Camera permission is needed to run this application", Toast.LENGTH_LONG).show();
        } else {
            openCamera(cameraId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        orientationListener.enable();

        // The camera opens only when permitted and not already open; without permission the
        // request is made, and onRequestPermissionsResult opens the camera.
        boolean cam = PermissionHelper.hasCameraPermission(CameraFilterActivity.this);
        if (cam) {
            boolean mic = PermissionHelper.hasAudioPermission(CameraFilterActivity.this);
            if (!mic) PermissionHelper.requestAudioPermission(CameraFilterActivity.this);

            if (camera == null) {
                openCamera(cameraId);
            }
        } else {
            PermissionHelper.requestCameraPermissions(CameraFilterActivity.this, false);
        }


        // The recording display and controls are reset each time the screen returns.
        mDurationText.setText("00:00");

        recordSeconds = 0;

        mFlashButton.setVisibility(View.VISIBLE);

        mMicButton.setVisibility(View.VISIBLE);

        mProgressRecord.setVisibility(View.GONE);

        mRotateCameraButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPurchaseFinished() {
        // Only the currently selected effect is marked unlocked here, unlike the premium event,
        // which clears all of them.
        super.onPurchaseFinished();
        Toast.makeText(CameraFilterActivity.this, "Filter " + selectedEffect.getDisplayName() + " is unlocked!", Toast.LENGTH_SHORT).show();
        selectedEffect.setAnimated(false);
        effectAdapter.notifyDataSetChanged();
        mUnlockProLayout.setVisibility(View.GONE);
    }

    void unlockPro() {
        showUnlockFilterDialog(selectedEffect.getDisplayName());
    }

    void watchAnAd() {
        // Starts the loading-ad flow, with CameraAdListener receiving its callbacks.
        showLoadingAd(new CameraAdListener(this));
    }

    /**
     * Feeds device angles through calculateRotation into lastOrientation; onResume enables it and
     * onPause disables it.
     */
    private class OrientationChangeListener extends OrientationEventListener {

        OrientationChangeListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Unknown readings, such as when the device lies flat, are skipped so they never reset
            // the stored angle.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }

            lastOrientation = calculateRotation(orientation, lastOrientation);

        }
    }
}
