/*
 * Forwards clicks on its view to ManualGifActivity.saveImage(). The debouncing base class discards
 * repeated clicks in quick succession, so rapid taps do not each start a save.
 */
package com.elvevex.glitch;

import android.view.View;

class SaveImageAction extends butterknife.internal.DebouncingOnClickListener {
    final ManualGifActivity_ViewBinding binding;
    final ManualGifActivity activity;

    SaveImageAction(ManualGifActivity_ViewBinding manualGifActivity_ViewBinding, ManualGifActivity manualGifActivity) {
        this.binding = manualGifActivity_ViewBinding;
        this.activity = manualGifActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.saveImage();
    }
}
