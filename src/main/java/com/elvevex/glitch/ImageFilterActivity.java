/*
 * Loads one image from a path passed in the launching intent and lets the user apply glitch
 * effects to it through four render pipelines: hex editing of JPEG data, canvas drawing, pixel
 * sorting, or an OpenGL filter drawn by GPUImage onto a GLSurfaceView. onCreate sets up the views
 * and GPUImage, then starts a background thread running ImageLoadRunnable. Decoding goes through
 * loadImageFile, and setImage stores the bitmap. selectEffect builds the effect object for the
 * chosen effect's render type from currentBitmap. The parameter callbacks and saveImage switch on
 * that same render type to reach the matching object, so selectedEffect, currentBitmap and the
 * four effect fields are the state they share. Dialogs, loaders, timers and list listeners are
 * helper objects built with this activity.
 */
package com.elvevex.glitch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PrefUtils;
import com.elvevex.glitch.ads.PremiumUnlockedEvent;
import com.elvevex.glitch.adapter.EffectAdapter;
import com.elvevex.glitch.effects.EffectFactory;
import com.elvevex.glitch.effects2.BaseEffect;
import com.elvevex.glitch.effects2.CanvasEffectFactory;
import com.elvevex.glitch.gpufilter.ModelRenderer;
import com.elvevex.glitch.gpufilter.UniformFilter;
import com.elvevex.glitch.hexedit.HexEffectFactory;
import com.elvevex.glitch.hexedit.JpegEffect;
import com.elvevex.glitch.pixelsort.PixelEffect;
import com.elvevex.glitch.pixelsort.PixelEffectFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.List;
import java.util.Timer;

import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields and methods used here but not declared in this class, such as isPremium,
 * showUnlockFilterDialog, logException and the tracking calls, come from PremiumBaseActivity.
 */
public class ImageFilterActivity extends PremiumBaseActivity {

    /*
     * Sample size chosen from the user's preference
     * */
    public static int sampleSize = 2;

    @BindView(R.id.render_view)
    GLSurfaceView glSurfaceView;
    @BindView(R.id.progress_bar)
    ProgressBar mLoadingProgressBar;
    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.list_effects)
    RecyclerView mEffectList;
    @BindView(R.id.layout_effect_setting)
    View mEffectSettingLayout;
    @BindView(R.id.layout_unlock_pro)
    View mUnlockProLayout;
    @BindView(R.id.text_unlock_filter)
    TextView mUnlockFilterText;
    @BindView(R.id.button_hide)
    ImageButton mHideButton;
    @BindView(R.id.layout_effects)
    View mEffectsLayout;

    @BindView(R.id.button_done)
    Button mDoneButton;
    @BindView(R.id.button_apply)
    Button mApplyButton;
    @BindView(R.id.button_reset)
    Button mResetButton;

    @BindView(R.id.button_gif)
    Button mGIFButton;

    @BindView(R.id.layout_category)
    LinearLayout mCategoryLayout;

    /**
     * Effects shown in the horizontal list. onCategorySelected replaces the list and
     * setupEffectList rebuilds the adapter around it.
     */
    List<EffectType> effects;

    private static String TAG = "ImageFilterActivity";
    /**
     * Path from the "selected_image_path" extra. loadImageFile decodes this path, and
     * goToManualGif forwards it.
     */
    String imagePath = null;
    GPUImage gpuImage;
    UniformFilter glesFilter;
    /**
     * Base image for the hex, canvas and pixel effects and for the zoom factor in captureBitmap.
     * saveImage overwrites it with the result of the current non-GL effect, so the next effect
     * starts from that result.
     */
    Bitmap currentBitmap;
    private Handler handler = new Handler();
    /**
     * Image size after EXIF rotation, so a 90 or 270 degree photo has its width and height
     * swapped. If EXIF reading fails, the size is set to 720 by 1280. selectEffect divides
     * imageHeight by imageWidth for swappable effects.
     */
    int imageWidth;
    int imageHeight;
    int screenHeight;
    int screenWidth;
    /**
     * Preview size whose shorter side is 720 and whose longer side keeps the image's aspect ratio.
     * It is passed to setAspectRatio of each GL filter.
     */
    private float previewWidth;
    private float previewHeight;
    private Rotation imageRotation;
    /**
     * Runs PeriodicUpdateTask every 100 ms while an auto-GIF effect is selected in GIF mode. It is
     * cancelled in onPause and replaced in onResume and selectEffect.
     */
    private Timer gifTimer;
    private long startTime = System.currentTimeMillis();
    private LinearLayoutManager layoutManager;

    /**
     * From the "is_gif_activity" extra. It switches which buttons are shown, filters the effect
     * list, and enables the GIF timer logic in selectEffect and onResume.
     */
    private boolean gifActivity = false;

    /**
     * Starts as EFFECT_TYPE_NONE. Its render type chooses the pipeline in every parameter callback
     * and in saveImage.
     */
    EffectType selectedEffect = EffectType.EFFECT_TYPE_NONE;
    /**
     * Each pipeline keeps the last object selectEffect built for it. Only the one matching
     * selectedEffect's render type is read by the parameter callbacks and by saveImage.
     */
    JpegEffect hexGlitch;
    BaseEffect canvasGlitch;
    PixelEffect pixelGlitch;
    private EffectAdapter effectAdapter;

    /**
     * Called by saveImage when the output bitmap it picked is null; that output is logged through
     * logException and not saved.
     */
    private void reportNullOutput() {
        logException("render pipeline output = null");
    }

    /**
     * Renders the current GL filter into a bitmap. For a ModelRenderer, the point size is scaled
     * for the duration of the capture from the on-screen resolution to the bitmap's resolution,
     * then restored. For example, with a surface measuring 1080 on its longer side, a 2160-pixel
     * bitmap and point size 3, the zoom factor is 2, so capture draws at size 6 and afterwards the
     * size goes back to 3.
     */
    final Bitmap captureBitmap() {
        if (glesFilter instanceof ModelRenderer) {
            ModelRenderer modelRenderer = (ModelRenderer) glesFilter;
            int resolution = Math.max(glSurfaceView.getMeasuredWidth(), glSurfaceView.getMeasuredHeight());
            float previousPointSize = modelRenderer.getPointSize();
            float zoomFactor = Math.max(currentBitmap.getWidth(), currentBitmap.getHeight()) * 1.0f / resolution;
            modelRenderer.setPointSize(previousPointSize * zoomFactor);
            Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
            modelRenderer.setPointSize(previousPointSize);
            return bitmap;
        } else {
            return gpuImage.getBitmapWithFilterApplied();
        }
    }

    /**
     * Runs on the main thread through EventBus. It clears the animated flag, which applyPhoto,
     * goToManualGif, saveImage and selectEffect treat as locked for non-premium users, on every
     * listed effect. It then marks the user premium and hides the unlock banner. If no effect list
     * exists yet, only the premium flag and the banner change.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PremiumUnlockedEvent event) {
        if (effects != null) {
            for (EffectType effectType : effects) {
                effectType.setAnimated(false);
                effectAdapter.notifyDataSetChanged();
            }
        }
        isPremium = true;
        mUnlockProLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);
        // Views must be bound before anything below reads the @BindView fields.
        ButterKnife.bind(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Preference 0, 1 and 2 map to 1, 2 and 4; other values keep the current sampleSize.
        int samplePref = PrefUtils.getImageResolution(this);
        if (samplePref == 0) {
            sampleSize = 1;
        } else if (samplePref == 1) {
            sampleSize = 2;
        } else if (samplePref == 2) {
            sampleSize = 4;
        }

        imagePath = getIntent().getStringExtra("selected_image_path");
        gifActivity = getIntent().getBooleanExtra("is_gif_activity", false);

        // In GIF mode only the GIF button shows; otherwise done, apply and reset show instead.
        if (gifActivity) {
            mDoneButton.setVisibility(View.GONE);
            mApplyButton.setVisibility(View.GONE);
            mResetButton.setVisibility(View.GONE);
            mGIFButton.setVisibility(View.VISIBLE);
        } else {
            mDoneButton.setVisibility(View.VISIBLE);
            mApplyButton.setVisibility(View.VISIBLE);
            mResetButton.setVisibility(View.VISIBLE);
            mGIFButton.setVisibility(View.GONE);
        }

        gpuImage = new GPUImage(this);
        gpuImage.setGLSurfaceView(glSurfaceView);
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        // Converts the 0–255 channels of the background color to the 0–1 range used for the GL
        // clear color; a red channel of 51 becomes 0.2.
        int color = ContextCompat.getColor(this, R.color.background);
        float clearColorRed = Color.red(color) * 1.0f / 255;
        float clearColorGreen = Color.green(color) * 1.0f / 255;
        float clearColorBlue = Color.blue(color) * 1.0f / 255;
        gpuImage.setBackgroundColor(clearColorRed, clearColorGreen, clearColorBlue);

        // Image loading runs on a worker thread so decoding does not block onCreate. The effect
        // list below does not wait for it.
        Thread loadImageThread = new Thread(new ImageLoadRunnable(this));
        loadImageThread.start();

        // Passing false creates the horizontal layout manager and lists every category, so this
        // call must come before any filtered selection.
        onCategorySelected(EffectCategory.ALL, false);
        populateCategoryTabs(mCategoryLayout, gifActivity);

        showInterstitialAd();
    }

    @Override
    public void onCategorySelected(EffectCategory category, boolean filterByCategory) {
        List<EffectType> effectTypes;

        if (filterByCategory) {
            effectTypes = getFilteredCategories(false, gifActivity, category);
        } else {
            mEffectList.setHasFixedSize(true);

            // use a linear layout manager
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            mEffectList.setLayoutManager(layoutManager);

            effectTypes = getFilteredCategories(false, gifActivity, EffectCategory.ALL);
        }
        effects = effectTypes;
        setupEffectList();
    }

    @Override
    protected void onFloatParamChanged(String param, float value) {
        Bitmap bitmap = null;
        switch (selectedEffect.getRenderType()) {
            case GLITCH_TYPE_HEX:
                if (hexGlitch != null) {
                    hexGlitch.setFloatParam(param, value);
                    hexGlitch.apply();
                    bitmap = hexGlitch.getResult();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_CANVAS:
                if (canvasGlitch != null) {
                    canvasGlitch.setFloatParam(param, value);
                    bitmap = canvasGlitch.getBitmap();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_PIXELS:
                if (pixelGlitch != null) {
                    pixelGlitch.setFloatParam(param, value);
                    bitmap = pixelGlitch.getResult();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_GLES:
                if (glesFilter != null) {
                    glesFilter.setFloatParam(param, value);
                    glesFilter.updateTime();
                    gpuImage.requestRender();
                }
                break;
            default:
                return;
        }
    }

    @Override
    protected void onIntParamChanged(String param, int value) {
        Bitmap bitmap = null;
        switch (selectedEffect.getRenderType()) {
            case GLITCH_TYPE_HEX:
                if (hexGlitch != null) {
                    hexGlitch.setIntParam(param, value);
                    hexGlitch.apply();
                    bitmap = hexGlitch.getResult();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_CANVAS:
                if (canvasGlitch != null) {
                    canvasGlitch.setIntParam(param, value);
                    bitmap = canvasGlitch.getBitmap();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_PIXELS:
                if (pixelGlitch != null) {
                    pixelGlitch.setIntParam(param, value);
                    bitmap = pixelGlitch.getResult();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_GLES:
                if (glesFilter != null) {
                    glesFilter.setIntParam(param, value);
                    glesFilter.updateTime();
                    gpuImage.requestRender();
                    glSurfaceView.invalidate();
                }
                break;
            default:
                return;
        }
    }

    @Override
    protected void onFloatArrayParamChanged(String param, float[] value) {
        Bitmap bitmap = null;
        switch (selectedEffect.getRenderType()) {
            case GLITCH_TYPE_HEX:
                if (hexGlitch != null) {
                    hexGlitch.setArrayParam(param, value);
                    hexGlitch.apply();
                    bitmap = hexGlitch.getResult();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_CANVAS:
                if (canvasGlitch != null) {
                    canvasGlitch.setFloatArrayParam(param, value);
                    bitmap = canvasGlitch.getBitmap();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_PIXELS:
                if (pixelGlitch != null) {
                    pixelGlitch.setArrayParam(param, value);
                    bitmap = pixelGlitch.getResult();
                    mImageView.setImageBitmap(bitmap);
                } else {
                    return;
                }
                break;
            case GLITCH_TYPE_GLES:
                if (glesFilter != null) {
                    glesFilter.setFloatArrayParam(param, value);
                    glesFilter.updateTime();
                    gpuImage.requestRender();
                } else {
                    return;
                }
                break;
            default:
                return;

        }
    }

    /**
     * Reads a w by h block of RGBA pixels from the current GL framebuffer and returns it as an
     * ARGB_8888 bitmap, or null if glReadPixels throws. GL rows start at the bottom, so row i is
     * written to row h - 1 - i; with h = 4, row 0 becomes row 3.
     */
    final Bitmap createBitmapFromGl(int x, int y, int w, int h, GL10 gl) {
        int b[] = new int[w * h];
        int bt[] = new int[w * h];
        IntBuffer ib = IntBuffer.wrap(b);
        ib.position(0);
        try {
            gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
        } catch (GLException e) {
            Log.e(TAG, "createBitmapFromGLSurface: " + e.getMessage(), e);
            return null;
        }

        // flip vertically and swap the red and blue channels
        for (int i = 0, k = 0; i < h; i++, k++) {
            for (int j = 0; j < w; j++) {
                // Swaps the lowest byte with the third byte and keeps the other two. For example,
                // 0xFF0000FF gives pb = 0x00 and pr = 0x00FF0000, and the result is 0xFF000000 |
                // 0x00FF0000 = 0xFFFF0000.
                int pix = b[i * w + j];
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                int pix1 = (pix & 0xff00ff00) | pr | pb;
                bt[(h - k - 1) * w + j] = pix1;
            }
        }

        return Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * For a locked animated effect without premium, the unlock dialog opens instead. Otherwise
     * ApplyFilterTask runs only when the user confirms.
     */
    void applyPhoto() {
        if (selectedEffect.isAnimated() && !isPremium) {
            showUnlockFilterDialog(selectedEffect.getDisplayName());
        } else {
            MediaHelper.showConfirmDialog(
                    this,
                    "Apply current effect?",
                    getResources().getString(android.R.string.yes),
                    getResources().getString(android.R.string.no),
                    new ApplyFilterTask(this), null, true);
        }
    }

    void back() {
        onBackPressed();
    }

    void watchAnAd() {
        showLoadingAd(new AdLoadListener(this));
    }

    void unlockPro() {
        showUnlockFilterDialog(selectedEffect.getDisplayName());
    }

    /**
     * Uses the same lock check as applyPhoto. It hands the image path and the selected effect to
     * ManualGifActivity through intent extras.
     */
    void goToManualGif() {
        if (selectedEffect.isAnimated() && !isPremium) {
            showUnlockFilterDialog(selectedEffect.getDisplayName());
        } else {
            Intent intent = new Intent(this, ManualGifActivity.class);
            intent.putExtra("selected_image_path", imagePath);
            intent.putExtra("effect_type", selectedEffect);
            startActivity(intent);
        }
    }

    /**
     * Toggles the effect panel. Hiding it also hides the settings panel and turns the toggle icon
     * 180 degrees; showing it turns the icon back to 0.
     */
    void hideFilters() {
        if (mEffectsLayout.getVisibility() != View.VISIBLE) {
            mEffectsLayout.setVisibility(View.VISIBLE);
            mHideButton.setRotation(0);
        } else {
            mEffectsLayout.setVisibility(View.GONE);
            mEffectSettingLayout.setVisibility(View.GONE);
            mHideButton.setRotation(180);
        }
    }

    @Override
    public void onBackPressed() {
        MediaHelper.showConfirmDialog(
                this,
                "Are you sure?",
                getResources().getString(android.R.string.yes),
                getResources().getString(android.R.string.no),
                new ImageFilterFinishRunnable(this),
                new ImageFilterEmptyRunnable(this), true);
    }

    /**
     * Sizes the image view to fit the screen area minus 80 dp of height. If the bitmap is as tall
     * or taller relative to that area, the view fills the height and wraps the width; otherwise it
     * fills the width. On a 1080x1920 screen at density 3, the area is 1080x1680, so r2 is about
     * 0.64. A 1000x2000 bitmap (r1 = 0.5) matches height, while a 3000x4000 bitmap (r1 = 0.75)
     * matches width. Nothing happens before a bitmap is set.
     */
    final void updateImageLayout() {
        if (currentBitmap == null) {
            return;
        }
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        int heightPixels = (int) (metrics.heightPixels - 80 * density);
        int widthPixels = metrics.widthPixels;
        float r1 = currentBitmap.getWidth() * 1.0f / currentBitmap.getHeight();
        float r2 = widthPixels * 1.0f / heightPixels;

        if (r1 <= r2) {
            imageViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImageView.setLayoutParams(imageViewParams);
    }

    /**
     * Finds the selected effect in the new list by id, with the last match winning, and marks it
     * selected. A fresh adapter with stable ids is then installed and the list scrolls to that
     * position. If no id matches, nothing is marked or scrolled.
     */
    private void setupEffectList() {
        int selectedPosition = -1;
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).getId() == selectedEffect.getId()) {
                selectedPosition = i;
            }
        }
        if (selectedPosition > -1) {
            effects.get(selectedPosition).setSelected(true);
        }

        effectAdapter = new EffectAdapter(this, effects);
        effectAdapter.setHasStableIds(true);
        mEffectList.setAdapter(effectAdapter);
        if (selectedPosition > -1) {
            mEffectList.scrollToPosition(selectedPosition);
        }

        effectAdapter.setOnEffectSelectedListener(new EffectSelectedListener(this));
    }

    /**
     * queueEvent runs GlQueueTask on the GLSurfaceView's render thread, where GL calls must be
     * made.
     */
    final void queueGlUpdate() {
        glSurfaceView.queueEvent(new GlQueueTask(this));
    }

    boolean pendingUpdate;

    /**
     * The view updates are posted with runOnUiThread, one before and one after the bitmap is
     * stored and passed to GPUImage, so the caller does not have to be on the UI thread.
     */
    void setImage(Bitmap bitmap) {
        runOnUiThread(new ImageUpdateTask(this));

        currentBitmap = bitmap;
        gpuImage.setImage(bitmap);
        runOnUiThread(new ImageFilterUiRunnable(this));
    }

    /**
     * Tapping the already selected effect with an id above 0 only toggles its settings panel, if
     * it has settings, and rebuilds nothing.
     */
    void selectEffect(EffectType newEffect) {
        if (newEffect.getId() > 0 && selectedEffect.getId() == newEffect.getId()) {
            if (newEffect.getProcessor().hasSettings()) {
                if (mEffectSettingLayout.getVisibility() == View.GONE) {
                    mEffectSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    mEffectSettingLayout.setVisibility(View.GONE);
                }
            }
            return;
        }
        // A new selection clears every selected flag, records the effect, and shows the unlock
        // banner only when the effect is animated and the user is not premium.
        mEffectSettingLayout.setVisibility(View.GONE);
        for (EffectType effectType : effects) {
            effectType.setSelected(false);
        }
        selectedEffect = newEffect;
        selectedEffect.setSelected(true);
        effectAdapter.notifyDataSetChanged();
        mUnlockFilterText.setText("Unlock " + selectedEffect.getDisplayName() + " by upgrading to Pro");
        mUnlockProLayout.setVisibility(View.GONE);
        if (selectedEffect.isAnimated() && !isPremium) {
            mUnlockProLayout.setVisibility(View.VISIBLE);
        }
        trackSelectEvent("Image", selectedEffect.getDisplayName());
        // For the three bitmap pipelines, a new effect object is built from currentBitmap and the
        // image view is shown above the GL surface. The settings panel is filled before the effect
        // takes the processor's settings.
        if (selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_HEX) {
            hexGlitch = HexEffectFactory.create(selectedEffect, currentBitmap);
            mImageView.setVisibility(View.VISIBLE);
            hexGlitch.apply();
            mImageView.setImageBitmap(hexGlitch.getResult());
            showEffectSettings(selectedEffect.getProcessor());
            hexGlitch.applySettings(selectedEffect.getProcessor());
        } else if (selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_CANVAS) {
            canvasGlitch = CanvasEffectFactory.create(selectedEffect, currentBitmap);
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageBitmap(canvasGlitch.getBitmap());
            showEffectSettings(selectedEffect.getProcessor());
            canvasGlitch.applySettings(selectedEffect.getProcessor());
        } else if (selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_PIXELS) {
            pixelGlitch = PixelEffectFactory.create(selectedEffect, currentBitmap);
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageBitmap(currentBitmap);
            mImageView.setImageBitmap(currentBitmap);
            showEffectSettings(selectedEffect.getProcessor());
            pixelGlitch.applySettings(selectedEffect.getProcessor());
        } else {
            // A GL effect hides the image view so the GL surface shows through. For swappable
            // effects, the filter is cast to ModelRenderer and given height divided by width as
            // its surface scale; a 1000x1500 image gives 1.5.
            mImageView.setVisibility(View.GONE);
            glesFilter = EffectFactory.createFilter(this, selectedEffect);
            glesFilter.applySettings(selectedEffect.getProcessor());
            glesFilter.setAspectRatio(previewWidth, previewHeight);
            if (selectedEffect.isSwappable()) {
                ((ModelRenderer) glesFilter).setSurfaceScale(imageHeight * 1.0f / imageWidth);
            }
            gpuImage.setFilter(glesFilter);
            // In GIF mode, an auto-GIF effect with a non-zero id cancels any running timer before
            // starting a new 100 ms one, so two timers never run together. Every other effect only
            // cancels the timer.
            if (gifActivity) {
                if (selectedEffect.getId() != 0 && selectedEffect.getGifType() != GifType.GIF_TYPE_NONE) {
                    if (selectedEffect.getGifType() == GifType.GIF_TYPE_AUTO) {
                        if (gifTimer != null) {
                            gifTimer.cancel();
                        }
                        gifTimer = new Timer();
                        gifTimer.scheduleAtFixedRate(new PeriodicUpdateTask(this), 100, 100);
                    } else {
                        if (gifTimer != null) {
                            gifTimer.cancel();
                        }
                    }
                } else {
                    if (gifTimer != null) {
                        gifTimer.cancel();
                    }
                }
            }
            showEffectSettings(selectedEffect.getProcessor());
        }
    }

    /**
     * Decodes imagePath as ARGB_8888. An out-of-memory error is logged, and a null bitmap hands
     * off to MediaHelper.runOnUiSafely and returns without touching the size fields. EXIF
     * orientation is read from mImageFile to work out the displayed size and rotation.
     */
    void loadImageFile(File mImageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap sourceBitmap = null;
        try {
            sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError e) {
            logException(e.getMessage());
            e.printStackTrace();
        }
        if (sourceBitmap == null) {
            MediaHelper.runOnUiSafely(this);
            return;
        }
        try {
            ExifInterface exif = new ExifInterface(mImageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageWidth = sourceBitmap.getHeight();
                    imageHeight = sourceBitmap.getWidth();
                    imageRotation = Rotation.ROTATION_90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageWidth = sourceBitmap.getWidth();
                    imageHeight = sourceBitmap.getHeight();
                    imageRotation = Rotation.ROTATION_180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageWidth = sourceBitmap.getHeight();
                    imageHeight = sourceBitmap.getWidth();
                    imageRotation = Rotation.ROTATION_270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    imageWidth = sourceBitmap.getWidth();
                    imageHeight = sourceBitmap.getHeight();
                    imageRotation = Rotation.NORMAL;
            }
            // The shorter side becomes 720. A 3000x4000 image gives a 720 by 960 preview, and a
            // square image goes to the else branch and gives 720 by 720.
            if (imageWidth < imageHeight) {
                previewWidth = 720;
                previewHeight = 720 * imageHeight * 1.0f / imageWidth;
            } else {
                previewHeight = 720;
                previewWidth = 720 * imageWidth * 1.0f / imageHeight;
            }
        } catch (IOException e) {
            logException(e.getMessage());
            e.printStackTrace();
            imageWidth = 720;
            imageHeight = 1280;
        }
    }

    /**
     * After confirmation, ImageFilterLoadRunnable runs; nothing happens on no.
     */
    void resetImage() {
        MediaHelper.showConfirmDialog(
                this,
                "Reset to original image?",
                getResources().getString(android.R.string.yes),
                getResources().getString(android.R.string.no),
                new ImageFilterLoadRunnable(this), null, true);
    }

    /**
     * Opens the preview screen for the saved file, then records a render event for the current
     * effect.
     */
    private void openPreview(String imageFile, boolean isGif) {
        Intent intent = new Intent(this, PreviewImageAndGifActivity.class);
        intent.putExtra("image_path", imageFile);
        intent.putExtra("is_gif", isGif);
        startActivity(intent);
        trackRenderEvent("Image", selectedEffect.getDisplayName());
    }

    /**
     * Writes the bitmap as a JPEG named from the current time in milliseconds, such as
     * GLITCHO_IMG_ followed by the millis and .jpg. The name is also stored in
     * MyApplication.TMP_IMAGE_FILE. Any file with the same name is deleted and the parent
     * directories are created first. The preview opens only if writing succeeds; an IOException is
     * logged and no preview opens.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        StringBuilder fileName = new StringBuilder("GLITCHO_IMG_");
        fileName.append(System.currentTimeMillis());
        fileName.append(".jpg");
        MyApplication.TMP_IMAGE_FILE = fileName.toString();

        File file = new File(app.getImageDir(), MyApplication.TMP_IMAGE_FILE);
        if (file.exists()) file.delete();
        try {
            file.getParentFile().mkdirs();
            // Quality 100 gives the least JPEG loss; the stream is closed before the preview
            // opens the file.
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            openPreview(file.getAbsolutePath(), false);
        } catch (IOException e) {
            e.printStackTrace();
            logException(e.getMessage());
        }
    }

    /**
     * After the lock check, the output comes from the effect object that matches the render type,
     * and that output also replaces currentBitmap. A GL effect, or a matching object that is still
     * null, falls through to captureBitmap. A null output is logged and not saved.
     */
    void saveImage() {
        if (selectedEffect.isAnimated() && !isPremium) {
            showUnlockFilterDialog(selectedEffect.getDisplayName());
        } else {
            if (selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_HEX && hexGlitch != null) {
                currentBitmap = hexGlitch.getResult();
                if (currentBitmap == null) {
                    reportNullOutput();
                } else {
                    saveBitmapToFile(currentBitmap);
                }
            } else if (selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_CANVAS && canvasGlitch != null) {
                currentBitmap = canvasGlitch.getBitmap();
                if (currentBitmap == null) {
                    reportNullOutput();
                } else {
                    saveBitmapToFile(currentBitmap);
                }
            } else if (selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_PIXELS && pixelGlitch != null) {
                currentBitmap = pixelGlitch.getResult();
                if (currentBitmap == null) {
                    reportNullOutput();
                } else {
                    saveBitmapToFile(currentBitmap);
                }
            } else {
                Bitmap bitmap = captureBitmap();
                if (bitmap == null) {
                    reportNullOutput();
                } else {
                    saveBitmapToFile(bitmap);
                }
            }
        }
    }

    /**
     * Stops periodic GIF updates while the activity is not visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (gifTimer != null) {
            gifTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        // A render request redraws the GL surface with the current filter after returning.
        super.onResume();
        if (glesFilter != null) {
            gpuImage.requestRender();
        }
        // The GIF timer stopped on pause starts again for an auto-GIF effect.
        if (gifActivity && selectedEffect.getId() != 0 && selectedEffect.getGifType() == GifType.GIF_TYPE_AUTO) {
            // A new Timer is needed because a cancelled java.util.Timer cannot schedule further
            // tasks.
            gifTimer = new Timer();
            gifTimer.scheduleAtFixedRate(new PeriodicUpdateTask(this), 100, 100);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*
     * Upon purchase, unlock the selected filter
     * */
    @Override
    protected void onPurchaseFinished() {
        super.onPurchaseFinished();
        Toast.makeText(this, "Filter " + selectedEffect.getDisplayName() + " is unlocked!", Toast.LENGTH_SHORT).show();
        selectedEffect.setAnimated(false);
        effectAdapter.notifyDataSetChanged();
        mUnlockProLayout.setVisibility(View.GONE);
    }
}
