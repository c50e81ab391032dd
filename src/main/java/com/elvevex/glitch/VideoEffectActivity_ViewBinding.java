/*
 * Binds the views of VideoEffectActivity and connects their clicks. The constructor looks up each
 * required view through ButterKnife's Utils, which throws if an id is missing or has the wrong
 * type, and assigns it to the activity's fields. It keeps the six clickable views so that unbind
 * can detach their listeners. unbind works only once: it clears the target, sets every bound field
 * to null and removes each listener.
 */
package com.elvevex.glitch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ezandroid.ezfilter.core.environment.TextureFitView;

public class VideoEffectActivity_ViewBinding implements Unbinder {
    private VideoEffectActivity target;

    private View hideButtonView;
    private View unlockButtonView;
    private View modeButtonView;
    private View watchAdView;
    private View doneButtonView;
    private View backButtonView;

    /**
     * Each click listener receives both this binding and the target. The hide button is bound to a
     * field and to a click, while the unlock, mode, watch-ad, done and back views are bound only
     * to clicks.
     */
    public VideoEffectActivity_ViewBinding(final VideoEffectActivity target, View source) {
        this.target = target;

        View view;
        target.mEffectSettingLayout = Utils.findRequiredView(source, R.id.layout_effect_setting, "field 'mEffectSettingLayout'");
        target.mRenderView = Utils.findRequiredViewAsType(source, R.id.render_view, "field 'mRenderView'", TextureFitView.class);
        // The description text is used in the exception message when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.button_hide, "field 'mHideButton' and method 'hideFilters'");
        target.mHideButton = Utils.castView(view, R.id.button_hide, "field 'mHideButton'", ImageButton.class);
        hideButtonView = view;
        view.setOnClickListener(new HideFiltersAction(this, target));
        target.mVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_video, "field 'mVideoProgressBar'", ProgressBar.class);
        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'mCategoryLayout'", LinearLayout.class);
        target.mUnlockProLayout = Utils.findRequiredView(source, R.id.layout_unlock_pro, "field 'mUnlockProLayout'");
        target.mUnlockFilterText = Utils.findRequiredViewAsType(source, R.id.text_unlock_filter, "field 'mUnlockFilterText'", TextView.class);
        target.mEffectsLayout = Utils.findRequiredView(source, R.id.layout_effects, "field 'mEffectsLayout'");
        target.mEffectList = Utils.findRequiredViewAsType(source, R.id.list_effects, "field 'mEffectList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button_unlock, "method 'unlockPro'");
        unlockButtonView = view;
        view.setOnClickListener(new VideoUnlockProClick(this, target));
        view = Utils.findRequiredView(source, R.id.button_mode, "method 'showModeDialog'");
        modeButtonView = view;
        view.setOnClickListener(new VideoModeClick(this, target));
        view = Utils.findRequiredView(source, R.id.text_watch_ad, "method 'watchAnAd'");
        watchAdView = view;
        view.setOnClickListener(new VideoWatchAdClick(this, target));
        view = Utils.findRequiredView(source, R.id.button_done, "method 'done'");
        doneButtonView = view;
        view.setOnClickListener(new VideoDoneClick(this, target));
        view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
        backButtonView = view;
        view.setOnClickListener(new VideoBackClick(this, target));
    }

    @Override
    public void unbind() {
        VideoEffectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEffectSettingLayout = null;
        target.mRenderView = null;
        target.mHideButton = null;
        target.mVideoProgressBar = null;
        target.mCategoryLayout = null;
        target.mUnlockProLayout = null;
        target.mUnlockFilterText = null;
        target.mEffectsLayout = null;
        target.mEffectList = null;

        hideButtonView.setOnClickListener(null);
        hideButtonView = null;
        unlockButtonView.setOnClickListener(null);
        unlockButtonView = null;
        modeButtonView.setOnClickListener(null);
        modeButtonView = null;
        watchAdView.setOnClickListener(null);
        watchAdView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
