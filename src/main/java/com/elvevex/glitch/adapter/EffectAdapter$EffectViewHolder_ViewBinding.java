package com.elvevex.glitch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevex.glitch.R;

/**
 * Each required lookup throws when its id is missing from the layout or has the wrong view type.
 */
public class EffectAdapter$EffectViewHolder_ViewBinding implements Unbinder {
  private EffectAdapter.EffectViewHolder target;

  public EffectAdapter$EffectViewHolder_ViewBinding(EffectAdapter.EffectViewHolder target,
      View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameText'", TextView.class);
    // The lock indicator is a TextView despite its field name.
    target.mLockImage = Utils.findRequiredViewAsType(source, R.id.text_lock, "field 'mLockImage'", TextView.class);

    target.mRootLayout = Utils.findRequiredView(source, R.id.layout_root, "field 'mRootLayout'");
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mNumberText'", TextView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mIconImage'", ImageView.class);
    target.mAdjustImage = Utils.findRequiredViewAsType(source, R.id.image_adjust, "field 'mAdjustImage'", ImageView.class);
  }

}
