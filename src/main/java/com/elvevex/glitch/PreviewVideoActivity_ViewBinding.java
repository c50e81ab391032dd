/*
 * Connects the video preview screen's video view and four buttons (back, edit, save, share) to the
 * activity. The constructor looks up each required view in source, stores the video view on the
 * activity, and keeps each button in a field. Each button gets a click listener that holds both
 * this binding and the activity. unbind must follow the constructor and may run only once, because
 * it detaches those listeners and nulls the references.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Binds views and click handlers to the video preview; every id must be in the layout.
 */
public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  private View backButton;

  private View editButton;

  private View saveButton;

  private View shareButton;

  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has the wrong type, the lookup throws, and the quoted text
    // labels that error with the field or method it was meant for.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
    backButton = view;
    view.setOnClickListener(new PreviewVideoBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_edit, "method 'editVideo'");
    editButton = view;
    view.setOnClickListener(new EditVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_save, "method 'saveToGallery'");
    saveButton = view;
    view.setOnClickListener(new SaveToGalleryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_share, "method 'buttonShare'");
    shareButton = view;
    view.setOnClickListener(new ShareClickListener(this, target));
  }

  @Override
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // The target field doubles as the bound flag: the first unbind nulls it, so a second call
    // throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    backButton.setOnClickListener(null);
    backButton = null;
    editButton.setOnClickListener(null);
    editButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
