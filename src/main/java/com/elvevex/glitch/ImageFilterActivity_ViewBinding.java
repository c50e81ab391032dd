/*
 * Looks up the image filter layout's views under a source view, assigns them to the activity's
 * fields and attaches one click listener per action, each calling back into the activity. Required
 * lookups throw when an id is absent, and the text passed with each one names the field or method
 * so the error points at it. Views are bound in constructor order, so a failure leaves earlier
 * fields set and earlier listeners attached. unbind detaches the eight listeners and drops the
 * activity reference but leaves the activity's view fields assigned.
 */
package com.elvevex.glitch;

import android.opengl.GLSurfaceView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImageFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, after which this binding holds no reference to the activity.
     */
    private ImageFilterActivity target;

    /**
     * Each view that gets a listener is stored here so that unbind can clear it; unlock, back and
     * watch-ad have no field on the activity, so this is the only place they are kept.
     */
    private View resetButtonView;
    private View hideButtonView;
    private View applyButtonView;
    private View doneButtonView;
    private View gifButtonView;
    private View unlockButtonView;
    private View backButtonView;
    private View watchAdView;

    public ImageFilterActivity_ViewBinding(final ImageFilterActivity target, View source) {
        this.target = target;

        // Plain fields use findRequiredViewAsType, which finds and casts in one step.
        target.mEffectList = Utils.findRequiredViewAsType(source, R.id.list_effects, "field 'mEffectList'", RecyclerView.class);
        target.mEffectSettingLayout = Utils.findRequiredView(source, R.id.layout_effect_setting, "field 'mEffectSettingLayout'");
        View view;
        // A view that is both a field and a click target is first found as a plain View, with a
        // message naming both field and method, and then cast; castView fails if the view is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.button_reset, "field 'mResetButton' and method 'resetImage'");
        target.mResetButton = Utils.castView(view, R.id.button_reset, "field 'mResetButton'", Button.class);
        resetButtonView = view;
        resetButtonView.setOnClickListener(new ResetClickListener(this, target));
        target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.render_view, "field 'glSurfaceView'", GLSurfaceView.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mLoadingProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.button_hide, "field 'mHideButton' and method 'hideFilters'");
        target.mHideButton = Utils.castView(view, R.id.button_hide, "field 'mHideButton'", ImageButton.class);
        hideButtonView = view;
        hideButtonView.setOnClickListener(new HideFiltersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_apply, "field 'mApplyButton' and method 'applyPhoto'");
        target.mApplyButton = Utils.castView(view, R.id.button_apply, "field 'mApplyButton'", Button.class);
        applyButtonView = view;
        applyButtonView.setOnClickListener(new ImageFilterApplyListener(this, target ));
        view = Utils.findRequiredView(source, R.id.button_done, "field 'mDoneButton' and method 'saveImage'");
        target.mDoneButton = Utils.castView(view, R.id.button_done, "field 'mDoneButton'", Button.class);
        doneButtonView = view;
        doneButtonView.setOnClickListener(new SaveClickListener(this, target ));
        view = Utils.findRequiredView(source, R.id.button_gif, "field 'mGIFButton' and method 'goToManualGif'");
        target.mGIFButton = Utils.castView(view, R.id.button_gif, "field 'mGIFButton'", Button.class);
        gifButtonView = view;
        gifButtonView.setOnClickListener(new ManualGifClickListener(this, target));
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'mCategoryLayout'", LinearLayout.class);
        target.mUnlockProLayout = Utils.findRequiredView(source, R.id.layout_unlock_pro, "field 'mUnlockProLayout'");
        target.mUnlockFilterText = Utils.findRequiredViewAsType(source, R.id.text_unlock_filter, "field 'mUnlockFilterText'", TextView.class);
        target.mEffectsLayout = Utils.findRequiredView(source, R.id.layout_effects, "field 'mEffectsLayout'");
        // Found only to attach a listener; nothing on the activity holds this view.
        view = Utils.findRequiredView(source, R.id.button_unlock, "method 'unlockPro'");
        unlockButtonView = view;
        unlockButtonView.setOnClickListener(new UnlockProClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
        backButtonView = view;
        backButtonView.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.text_watch_ad, "method 'watchAnAd'");
        watchAdView = view;
        watchAdView.setOnClickListener(new WatchAdClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Detach the click listeners and release the activity
        resetButtonView.setOnClickListener(null);
        hideButtonView.setOnClickListener(null);
        applyButtonView.setOnClickListener(null);
        doneButtonView.setOnClickListener(null);
        gifButtonView.setOnClickListener(null);
        unlockButtonView.setOnClickListener(null);
        backButtonView.setOnClickListener(null);
        watchAdView.setOnClickListener(null);
        // A second unbind clears the same listeners again, since the view fields here are never
        // nulled.
        target = null;
    }
}
