/*
 * Ad callback for the video screen. It ignores a successful load and shows a toast when loading
 * fails. When the ad closes, it posts VideoAdLoadedRunnable to the UI thread unless the activity
 * is finishing.
 */
package com.elvevex.glitch;

import android.widget.Toast;

import com.elvevex.glitch.ads.AdCallback;

class VideoAdListener implements AdCallback {
    final VideoEffectActivity activity;

    VideoAdListener(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad() {
        Toast.makeText(activity.getApplicationContext(), "Cannot load ad!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClosed() {
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new VideoAdLoadedRunnable(this));
    }

}
