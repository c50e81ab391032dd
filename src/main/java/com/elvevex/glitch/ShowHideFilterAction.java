/*
 * Forwards clicks on its view to ManualGifActivity.showHideFilter(). The debouncing base class
 * discards repeated clicks in quick succession, so rapid taps do not each toggle it.
 */
package com.elvevex.glitch;

import android.view.View;

class ShowHideFilterAction extends butterknife.internal.DebouncingOnClickListener {
    final ManualGifActivity_ViewBinding binding;
    final ManualGifActivity activity;

    ShowHideFilterAction(ManualGifActivity_ViewBinding manualGifActivity_ViewBinding, ManualGifActivity manualGifActivity) {
        this.binding = manualGifActivity_ViewBinding;
        this.activity = manualGifActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.showHideFilter();
    }
}
