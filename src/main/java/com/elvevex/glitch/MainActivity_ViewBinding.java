/*
 * Connects the home screen's four buttons to MainActivity. The constructor finds each view by id,
 * throws if any is absent from the layout, keeps the view and sets a click listener that carries
 * the activity. unbind removes those listeners and may run only once.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the home screen's buttons to its actions; every id must be in the layout.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View photoButton;

  private View videoButton;

  private View photoToGifButton;

  private View settingButton;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description names the target method in the exception that is thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.button_photo, "method 'photo'");
    photoButton = view;
    view.setOnClickListener(new MainPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_video, "method 'video'");
    videoButton = view;
    view.setOnClickListener(new MainVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_photo_to_gif, "method 'photoToGif'");
    photoToGifButton = view;
    view.setOnClickListener(new MainPhotoToGifClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_setting, "method 'showSetting'");
    settingButton = view;
    view.setOnClickListener(new MainSettingClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was cleared by the first. Clearing each listener
    // drops the views' hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    photoButton.setOnClickListener(null);
    photoButton = null;
    videoButton.setOnClickListener(null);
    videoButton = null;
    photoToGifButton.setOnClickListener(null);
    photoToGifButton = null;
    settingButton.setOnClickListener(null);
    settingButton = null;
  }
}
