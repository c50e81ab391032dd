/*
 * Gives the settings screen its two radio groups and attaches click listeners to the back and
 * reorder buttons. The back click goes through its own listener class, while the reorder click
 * calls showReorder through an anonymous debounced listener. Both buttons are kept as fields so
 * unbind can detach their listeners, and the nulled target makes a repeated unbind throw.
 */
package com.elvevex.glitch;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the settings screen's views and buttons; every id must be in the layout.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backButton;

  private View reorderButton;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mImageResGroup = Utils.findRequiredViewAsType(source, R.id.radio_image_res, "field 'mImageResGroup'", RadioGroup.class);
    target.mVideoQualityGroup = Utils.findRequiredViewAsType(source, R.id.radio_video_quality, "field 'mVideoQualityGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
    backButton = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_reorder, "method 'showReorder'");
    reorderButton = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables it, so a quick double tap starts the reorder screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReorder();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageResGroup = null;
    target.mVideoQualityGroup = null;

    backButton.setOnClickListener(null);
    backButton = null;
    reorderButton.setOnClickListener(null);
    reorderButton = null;
  }
}
