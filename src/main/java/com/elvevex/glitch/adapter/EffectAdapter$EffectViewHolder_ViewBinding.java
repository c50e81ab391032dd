/*
 * Looks up the six view fields of an EffectViewHolder in its inflated row, stores them on the
 * holder, and clears them again on unbind. The holder's constructor starts this through
 * ButterKnife.bind. A field whose id is absent from the layout makes the constructor throw instead
 * of leaving a null.
 */
package com.elvevex.glitch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevex.glitch.R;

public class EffectAdapter$EffectViewHolder_ViewBinding implements Unbinder {
  private EffectAdapter.EffectViewHolder target;

  public EffectAdapter$EffectViewHolder_ViewBinding(EffectAdapter.EffectViewHolder target,
      View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameText'", TextView.class);
    // mLockImage is declared as a TextView on the holder, so it is looked up by R.id.text_lock as
    // a TextView rather than an ImageView.
    target.mLockImage = Utils.findRequiredViewAsType(source, R.id.text_lock, "field 'mLockImage'", TextView.class);

    target.mRootLayout = Utils.findRequiredView(source, R.id.layout_root, "field 'mRootLayout'");
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mNumberText'", TextView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mIconImage'", ImageView.class);
    target.mAdjustImage = Utils.findRequiredViewAsType(source, R.id.image_adjust, "field 'mAdjustImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind call throws
    // instead of silently doing nothing.
    EffectAdapter.EffectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mLockImage = null;
    target.mRootLayout = null;
    target.mNumberText = null;
    target.mIconImage = null;
    target.mAdjustImage = null;
  }

}
