/*
 * One preview tick. It applies the stored settings for frameStep, or those of the nearest earlier
 * frame that has some, to the filter, moves frameStep on and requests a redraw.
 */
package com.elvevex.glitch;

import java.util.TimerTask;

class ManualGifPreviewTimerTask extends TimerTask {
    final ManualGifPlayToggleListener owner;

    ManualGifPreviewTimerTask(ManualGifPlayToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.filterSettings[owner.activity.frameStep] != null) {
            owner.activity.effectType.setProcessor(owner.activity.filterSettings[owner.activity.frameStep].copy());
        } else {
            // fall back to the nearest earlier frame that has settings
            int cachedIndex = owner.activity.frameStep - 1;
            while (owner.activity.filterSettings[cachedIndex] == null) {
                cachedIndex--;
            }
            owner.activity.effectType.setProcessor(owner.activity.filterSettings[cachedIndex].copy());
        }
        owner.activity.glFilter.applyConfig(owner.activity.effectType.getProcessor());
        owner.activity.frameStep++;
        // frameStep wraps at 10, so playback loops over frames 0 to 9: after frame 9 the next tick
        // reads frame 0 instead of index 10.
        if (owner.activity.frameStep == 10) {
            owner.activity.frameStep = 0;
        }
        owner.activity.mRenderView.requestRender();
    }

}
