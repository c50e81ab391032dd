/*
 * Screen for building a ten-frame GIF from one image with a GL effect. onCreate reads the image
 * path and effect type from the intent, creates the filter, and starts image loading on a
 * background thread. In manual mode each frame button edits its own slot in filterSettings. In
 * auto mode a 100 ms timer drives playback instead. Saving chains saveFrame calls: each updates a
 * progress dialog, asks for a render and posts a frame-capture runnable 500 ms later. At index 10
 * a worker thread builds the GIF, and savingGif gates the whole chain.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ezandroid.ezfilter.core.RenderPipeline;

import cn.ezandroid.ezfilter.core.environment.TextureFitView;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effects.EffectFactory;
import com.elvevex.glitch.effects.GlFilter;
import com.elvevex.glitch.ads.MediaHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class ManualGifActivity extends PremiumBaseActivity {

    private static String logTag = "ImageFilterActivity";

    View mFrameLayout;

    TextureFitView mRenderView;

    View mSettingLayout;

    View mEffectSettingLayout;

    ImageView mArrowImage;

    View mTutorialView;

    TextView mTitleText;

    ImageButton mPreviewButton;

    ProgressBar mLoadingProgressBar;

    /**
     * Image size after EXIF rotation is applied; set by loadImageSize and left unchanged if
     * decoding fails.
     */
    private int imageWidth;
    private int imageHeight;
    private float imageAspect;
    private String imagePath = null;

    /**
     * Render target size with 720 on the short side; the portrait 720x1280 defaults hold until
     * loadImageSize replaces them.
     */
    float displayWidth = 720;
    float displayHeight = 1280;
    private Handler handler = new Handler();

    /**
     * Bitmap de la imagen
     */
    private Bitmap bitmap;
    /**
     * Ten frame buttons; the position of each in this array is the frame index passed to its click
     * listener.
     */
    Button[] filterButtons;

    /**
     * Frame currently being edited, used as the slot in filterSettings where saveImage stores the
     * live settings.
     */
    int frameIndex = 0;
    /**
     * One settings copy per GIF frame. setupButtonListeners clears all ten slots and seeds slot 0.
     */
    Effect[] filterSettings = new Effect[10];
    /**
     * Replaced, not reused, on every start, because a cancelled java.util.Timer refuses new tasks.
     */
    Timer frameTimer = new Timer();
    int frameStep = 1;

    EffectType effectType = EffectType.EFFECT_TYPE_NONE;
    GlFilter glFilter;
    RenderPipeline pipeline;

    /**
     * True when the effect's GIF type is automatic; frames then play on the timer and the frame
     * strip and tutorial stay hidden.
     */
    boolean autoGif;

    File imageFile;
    /**
     * Set by saveImage; saveFrame returns at once while it is false, so clearing it stops any
     * further frames in the chain.
     */
    boolean savingGif = false;

    /**
     * Only GLES-rendered effects take live parameters: the named float uniform is set and a redraw
     * is requested. Other render types, or a null filter, ignore the change.
     */
    @Override
    protected void onFloatParamChanged(String paramName, float floatValue) {
        switch (effectType.getRenderType()) {
            case GLITCH_TYPE_GLES:
                if (glFilter != null) {
                    glFilter.setFloatUniform(paramName, floatValue);
                    mRenderView.requestRender();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same routing as the float case, for integer uniforms.
     */
    @Override
    protected void onIntParamChanged(String paramName, int intValue) {
        switch (effectType.getRenderType()) {
            case GLITCH_TYPE_GLES:
                if (glFilter != null) {
                    glFilter.setIntUniform(paramName, intValue);
                    mRenderView.requestRender();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same routing as the float case; the array is handed to the filter as a vector uniform.
     */
    @Override
    protected void onFloatArrayParamChanged(String paramName, float[] arrayValue) {
        switch (effectType.getRenderType()) {
            case GLITCH_TYPE_GLES:
                if (glFilter != null) {
                    glFilter.setVectorUniform(paramName, arrayValue);
                    mRenderView.requestRender();
                }
                break;
            default:
                break;
        }
    }

    void back() {
        onBackPressed();
    }

    /**
     * Uses commit, which writes synchronously, so the flag is on disk before the next onCreate
     * reads it and hides the tutorial.
     */
    void dontshowAgain() {
        mTutorialView.setVisibility(View.GONE);
        SharedPreferences p = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        p.edit().putBoolean("dont_show_manual_gif_tutorial", true).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_gif);
        ButterKnife.bind(this);

        SharedPreferences p = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        if(p.getBoolean("dont_show_manual_gif_tutorial", false)) {
            mTutorialView.setVisibility(View.GONE);
        }
        filterButtons = new Button[]{
                (Button) findViewById(R.id.button_1),
                (Button) findViewById(R.id.button_2),
                (Button) findViewById(R.id.button_3),
                (Button) findViewById(R.id.button_4),
                (Button) findViewById(R.id.button_5),
                (Button) findViewById(R.id.button_6),
                (Button) findViewById(R.id.button_7),
                (Button) findViewById(R.id.button_8),
                (Button) findViewById(R.id.button_9),
                (Button) findViewById(R.id.button_10)};

        imagePath = getIntent().getStringExtra("selected_image_path");
        // The intent must carry an effect type, or the following getDisplayName call throws a
        // NullPointerException.
        effectType = (EffectType) getIntent().getSerializableExtra("effect_type");
        mTitleText.setText(effectType.getDisplayName());
        glFilter = EffectFactory.createRenderer(this, effectType);

        autoGif = effectType.getGifType() == GifType.GIF_TYPE_AUTO;
        // The filter is configured from the effect's processor before any settings UI is shown for
        // that same processor.
        glFilter.applyConfig(effectType.getProcessor());

        if(effectType.getProcessor().hasSettings()) {
            mSettingLayout.setVisibility(View.VISIBLE);
            showEffectSettings(effectType.getProcessor());
        } else {
            mSettingLayout.setVisibility(View.GONE);
        }

        // imagePath must be present, because new File(null) throws a NullPointerException.
        imageFile = new File(imagePath);
        // Loading runs on its own thread, so onCreate returns without waiting for the decode.
        Thread loadImageThread = new Thread(new ManualGifSetupRunnable(this));
        loadImageThread.start();

        if(!this.autoGif) {
            setupButtonListeners();
        } else {
            mTutorialView.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.GONE);
            startFrameTimer();
        }
    }

    /**
     * Toggles the settings panel; the arrow is turned 180 degrees while the panel is collapsed and
     * 0 degrees while it is open.
     */
    void showHideFilter() {
        if (mEffectSettingLayout.getVisibility() == View.VISIBLE) {
            mEffectSettingLayout.setVisibility(View.GONE);
            mArrowImage.setRotation(180);
        } else {
            mEffectSettingLayout.setVisibility(View.VISIBLE);
            mArrowImage.setRotation(0);
        }
    }

    /**
     * Decodes the full image as ARGB_8888 to learn its size. OutOfMemoryError is caught, and a
     * null bitmap hands off to MediaHelper and returns with sizes unset. EXIF orientations 90 and
     * 270 swap width and height. For example, a 4000x3000 photo tagged ROTATE_90 becomes
     * 3000x4000, which is portrait, so displayWidth=720 and displayHeight=720*4000/3000=960, with
     * imageAspect 1.333. A square image takes the else branch and becomes 720x720.
     */
    void loadImageSize(File imgFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError e) {
            logException(e.getMessage());
            e.printStackTrace();
        }

        if(bitmap == null){
            MediaHelper.runOnUiSafely(ManualGifActivity.this);
            return;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        try {
            ExifInterface exif = new ExifInterface(imgFile.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    imageWidth = width;
                    imageHeight = height;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageWidth = height;
                    imageHeight = width;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageWidth = width;
                    imageHeight = height;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageWidth = height;
                    imageHeight = width;
                    break;
            }
            // Float arithmetic keeps the fraction: a 1920x1080 landscape gives displayHeight 720
            // and displayWidth 720*1920/1080=1280.
            if (imageWidth < imageHeight) {
                displayWidth = 720;
                displayHeight = displayWidth * imageHeight / imageWidth;
            } else {
                displayHeight = 720;
                displayWidth = displayHeight * imageWidth / imageHeight;
            }
            Log.d(logTag , "imageWidth = "+imageWidth+", imageHeight = "+imageHeight);
            this.imageAspect = 1.0f * this.imageHeight / this.imageWidth;
        } catch (IOException e) {
            e.printStackTrace();
            this.imageAspect = 1.7777778f; // 1920/1080
            this.imageWidth = 720;
            this.imageHeight = 1280;
        }

    }

    Bitmap previewBitmap;
    boolean frameReady;

    /**
     * Entry point for the done button: playback is stopped and its timer cancelled first so that
     * no frame changes during capture.
     */
    void saveImage() {
        if(gifPlaying) {
            gifPlaying = false;
            mPreviewButton.setImageResource(R.drawable.icon_gif_play);
            frameTimer.cancel();
        } else if (!autoGif) {
            // Playing stored the selected frame's edits; otherwise they are stored here.
            filterSettings[frameIndex] = effectType.getProcessor().copy();
        }

        // savingGif must be true before saveFrame runs, or the chain returns at its first step.
        savingGif = true;
        previewOpen = false;

        // Progress dialog starts at 0%; its cancel button goes to ManualGifCancelClickListener,
        // which gets both the activity and the dialog.
        final Dialog dialog = new Dialog(this);
        MediaHelper.setupDialog(dialog, R.layout.dialog_processing, false);
        dialog.findViewById(R.id.button_cancel).setOnClickListener(new ManualGifCancelClickListener(this, dialog));
        TextView progress = (TextView) dialog.findViewById(R.id.text);
        progress.setText("[" + 0+ "%] " + getResources().getString(R.string.text_generate_gif));
        // Non-premium users get a medium-rectangle ad inside the progress dialog.
        if (!isPremium) {
            RelativeLayout adLayout = (RelativeLayout) dialog.findViewById(R.id.layout_ad_container);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adLayout.addView(mAdView);
            mAdView.loadAd(MediaHelper.buildAdRequest());
        }
        dialog.show();
        this.saveFrame(dialog, 0);
    }

    /**
     * At most one GIF worker is tracked; starting a new one interrupts the previous one.
     */
    private Thread saveThread;

    /**
     * One step of the capture chain for frame index (0 to 9). Progress is (index+1)*10 capped at
     * 99: index 0 shows 10%, and index 9 gives 100, which is shown as 99. Index 10 hands over to
     * the GIF worker.
     */
    void saveFrame(final Dialog dialog, final int index) {
        if(!savingGif) {
            return;
        }
        if(index >= 10) {
            this.startSaveWorker(dialog);
            return;
        }

        Log.e("ffff", "[gif] saveTempGIFImage "+index);
        int currentProgress = (index + 1)*10;
        if (currentProgress >= 99) {
            currentProgress = 99;
        }
        final int progressToShow = currentProgress;

        TextView progress = (TextView) dialog.findViewById(R.id.text);
        progress.setText("[" + progressToShow + "%] " + getResources().getString(R.string.text_generate_gif));
        // Temp frames are named temp_gif_1.jpg through temp_gif_10.jpg, one-based.
        String tmpFileName = "temp_gif_" + (index + 1) + ".jpg";

        mRenderView.requestRender();
        // The 500 ms delay gives the requested render time to finish before the frame is captured.
        // new Handler() binds to the calling thread's Looper, so this must run on the UI thread or
        // another looper thread.
        new Handler().postDelayed(new ManualGifFrameRenderRunnable(this, index, tmpFileName, dialog), 500);
    }

    /**
     * ffmpeg is installed before the worker starts, and any earlier worker is interrupted so that
     * only one builds the GIF.
     */
    private void startSaveWorker(Dialog dialog) {
        MediaHelper.installFfmpeg(this);
        if(saveThread != null) {
            saveThread.interrupt();
        }

        saveThread = new Thread(new GifGenerationRunnable(this, dialog));
        saveThread.start();
    }

    /**
     * The first tick comes after 100 ms, then one every 100 ms at a fixed rate. Cancelling first
     * means repeated calls from onCreate and onResume never leave two timers running.
     */
    private void startFrameTimer() {
        frameTimer.cancel();
        frameTimer = new Timer();
        frameTimer.scheduleAtFixedRate(new ManualGifPlaybackTask(this), 100, 100);
    }

    /**
     * Playback is restarted here because onStop cancels the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(autoGif) {
            startFrameTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (frameTimer != null) {
            frameTimer.cancel();
        }
    }

    private boolean previewOpen;

    /**
     * True while manual playback runs; saveImage clears it and resets the preview icon.
     */
    boolean gifPlaying;


    /**
     * Manual mode only: all frame slots are cleared, then frame 0 starts from a copy of the
     * current settings, so later edits do not change it.
     */
    private void setupButtonListeners() {
        for (int index = 0; index < 10; ++index) {
            filterSettings[index] = null;
        }

        filterSettings[0] = effectType.getProcessor().copy();

        for (int index = 0; index < filterButtons.length; ++index) {
            filterButtons[index].setOnClickListener(new FrameSelectClickListener(this, index));
        }

        mPreviewButton.setOnClickListener(new ManualGifPlayToggleListener(this));
    }

    /**
     * Marks the preview as open and passes the file path and GIF flag to the preview screen, then
     * logs a GIF render event for the effect.
     */
    void openPreview(String previewGifPath, boolean isGif) {
        previewOpen = true;
        Intent intent = new Intent(this, PreviewImageAndGifActivity.class);
        intent.putExtra("image_path", previewGifPath);
        intent.putExtra("is_gif", isGif);
        startActivity(intent);
        trackRenderEvent("GIF", effectType.getDisplayName());
    }

}
