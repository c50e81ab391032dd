/*
 * View binder for the preview screen. It fills the image view and edit button fields and attaches
 * click listeners for edit, back, save and share, each reaching the named activity method. unbind
 * reverses this and throws if it is called twice.
 */
package com.elvevex.glitch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreviewImageAndGifActivity_ViewBinding implements Unbinder {
  private PreviewImageAndGifActivity target;

  private View editButton;

  private View backButton;

  private View saveButton;

  private View shareButton;

  public PreviewImageAndGifActivity_ViewBinding(final PreviewImageAndGifActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    // The edit view is both stored as a field and given a click listener; castView checks that it
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.button_edit, "field 'mEditButton' and method 'editPhoto'");
    target.mEditButton = Utils.castView(view, R.id.button_edit, "field 'mEditButton'", Button.class);
    editButton = view;
    view.setOnClickListener(new PreviewEditClick(this, target));
    view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
    backButton = view;
    view.setOnClickListener(new PreviewBackClick(this, target));
    view = Utils.findRequiredView(source, R.id.button_save, "method 'saveToGallery'");
    saveButton = view;
    view.setOnClickListener(new PreviewSaveClick(this, target));
    view = Utils.findRequiredView(source, R.id.button_share, "method 'buttonShare'");
    shareButton = view;
    view.setOnClickListener(new PreviewShareClick(this, target));
  }

  @Override
  public void unbind() {
    PreviewImageAndGifActivity target = this.target;
    // A null target means unbind already ran, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mEditButton = null;

    editButton.setOnClickListener(null);
    editButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
