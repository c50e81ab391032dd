/*
 * View binder for the manual GIF screen. The constructor looks up each required view by id under
 * source and stores it in the activity's fields. It also attaches click listeners for
 * don't-show-again, show/hide settings, back and done, and the Butter Knife lookup fails with the
 * quoted description if a view is missing. unbind clears those fields, detaches the listeners and
 * throws if called a second time.
 */
package com.elvevex.glitch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ezandroid.ezfilter.core.environment.TextureFitView;

public class ManualGifActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ManualGifActivity target;

  /**
   * Click targets are kept so that unbind can remove their listeners.
   */
  private View dontShowButton;

  private View hideFilterLayout;

  private View backButton;

  private View doneButton;

  public ManualGifActivity_ViewBinding(final ManualGifActivity target, View source) {
    this.target = target;

    View view;
    target.mTutorialView = Utils.findRequiredView(source, R.id.tutorial, "field 'mTutorialView'");
    target.mPreviewButton = Utils.findRequiredViewAsType(source, R.id.button_preview, "field 'mPreviewButton'", ImageButton.class);
    target.mRenderView = Utils.findRequiredViewAsType(source, R.id.render_view, "field 'mRenderView'", TextureFitView.class);
    target.mSettingLayout = Utils.findRequiredView(source, R.id.layout_setting, "field 'mSettingLayout'");
    target.mEffectSettingLayout = Utils.findRequiredView(source, R.id.layout_effect_setting, "field 'mEffectSettingLayout'");
    target.mArrowImage = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'mArrowImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleText'", TextView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mFrameLayout = Utils.findRequiredView(source, R.id.layout_frame, "field 'mFrameLayout'");
    // Each action view gets a listener object holding this binding and the activity; the listener
    // reaches the named activity method.
    view = Utils.findRequiredView(source, R.id.button_dont_show, "method 'dontshowAgain'");
    dontShowButton = view;
    view.setOnClickListener(new DontShowAgainClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layout_hide_filter, "method 'showHideFilter'");
    hideFilterLayout = view;
    view.setOnClickListener(new ShowHideFilterAction(this, target));
    view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
    backButton = view;
    view.setOnClickListener(new BackAction(this, target));
    view = Utils.findRequiredView(source, R.id.button_done, "method 'saveImage'");
    doneButton = view;
    view.setOnClickListener(new SaveImageAction(this, target));
  }

  @Override
  public void unbind() {
    ManualGifActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener calls below on
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTutorialView = null;
    target.mPreviewButton = null;
    target.mRenderView = null;
    target.mSettingLayout = null;
    target.mEffectSettingLayout = null;
    target.mArrowImage = null;
    target.mTitleText = null;
    target.mLoadingProgressBar = null;
    target.mFrameLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    dontShowButton.setOnClickListener(null);
    dontShowButton = null;
    hideFilterLayout.setOnClickListener(null);
    hideFilterLayout = null;
    backButton.setOnClickListener(null);
    backButton = null;
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
