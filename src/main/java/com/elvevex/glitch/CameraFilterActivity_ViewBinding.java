/*
 * Connects CameraFilterActivity's view fields and click handlers to the layout. The constructor
 * looks up each required view by id, casts it, stores it on the activity, and wires six clickable
 * views to activity methods. unbind reverses this once, clearing the fields and listeners; the six
 * views are kept in fields so unbind can detach their listeners.
 */
package com.elvevex.glitch;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ezandroid.ezfilter.core.environment.TextureFitView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

public class CameraFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private CameraFilterActivity target;

  private View micView;

  private View hideView;

  private View watchAdView;

  private View unlockView;

  private View backView;

  private View dontShowView;

  public CameraFilterActivity_ViewBinding(final CameraFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecordButton = Utils.findRequiredViewAsType(source, R.id.toggleRecording_button, "field 'mRecordButton'", ImageButton.class);
    target.mEffectList = Utils.findRequiredViewAsType(source, R.id.list_effects, "field 'mEffectList'", RecyclerView.class);
    target.mRotateCameraButton = Utils.findRequiredViewAsType(source, R.id.rotatecamera_button, "field 'mRotateCameraButton'", ImageButton.class);
    target.mDurationText = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mDurationText'", TextView.class);
    target.mFlashButton = Utils.findRequiredViewAsType(source, R.id.flash_button, "field 'mFlashButton'", ImageButton.class);
    target.mTutorialView = Utils.findRequiredView(source, R.id.tutorial, "field 'mTutorialView'");
    // The mic button is both a field and a click target, so it is found once, cast for the field
    // and kept in micView for unbind.
    view = Utils.findRequiredView(source, R.id.button_mic, "field 'mMicButton' and method 'micOnOff'");
    target.mMicButton = Utils.castView(view, R.id.button_mic, "field 'mMicButton'", ImageButton.class);
    micView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not toggle the mic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.micOnOff();
      }
    });
    target.mEffectSettingLayout = Utils.findRequiredView(source, R.id.layout_effect_setting, "field 'mEffectSettingLayout'");
    target.mRenderView = Utils.findRequiredViewAsType(source, R.id.render_view, "field 'mRenderView'", TextureFitView.class);
    target.mProgressRecord = Utils.findRequiredViewAsType(source, R.id.progress_record, "field 'mProgressRecord'", CircularProgressView.class);
    target.mRecordLayout = Utils.findRequiredView(source, R.id.layout_record, "field 'mRecordLayout'");
    view = Utils.findRequiredView(source, R.id.button_hide, "field 'mHideButton' and method 'hideMenuRecord'");
    target.mHideButton = Utils.castView(view, R.id.button_hide, "field 'mHideButton'", ImageButton.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideMenuRecord();
      }
    });
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'mCategoryLayout'", LinearLayout.class);
    target.mUnlockProLayout = Utils.findRequiredView(source, R.id.layout_unlock_pro, "field 'mUnlockProLayout'");
    target.mUnlockFilterText = Utils.findRequiredViewAsType(source, R.id.text_unlock_filter, "field 'mUnlockFilterText'", TextView.class);
    // Views bound only for a method are neither cast nor stored on the activity; they are just
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.text_watch_ad, "method 'watchAnAd'");
    watchAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchAnAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_unlock, "method 'unlockPro'");
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlockPro();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_dont_show, "method 'dontshowAgain'");
    dontShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dontshowAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraFilterActivity target = this.target;
    // Guards against unbinding twice; target is cleared first, so the check holds from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the activity and its views.
    target.mRecordButton = null;
    target.mEffectList = null;
    target.mRotateCameraButton = null;
    target.mDurationText = null;
    target.mFlashButton = null;
    target.mTutorialView = null;
    target.mMicButton = null;
    target.mEffectSettingLayout = null;
    target.mRenderView = null;
    target.mProgressRecord = null;
    target.mRecordLayout = null;
    target.mHideButton = null;
    target.mCategoryLayout = null;
    target.mUnlockProLayout = null;
    target.mUnlockFilterText = null;

    micView.setOnClickListener(null);
    micView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    watchAdView.setOnClickListener(null);
    watchAdView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
    backView.setOnClickListener(null);
    backView = null;
    dontShowView.setOnClickListener(null);
    dontShowView = null;
  }
}
