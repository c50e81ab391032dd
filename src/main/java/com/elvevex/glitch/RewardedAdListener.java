/*
 * Listener for the rewarded video ad shown from PremiumBaseActivity. Almost every callback first
 * dismisses the activity's loading dialog if it is showing; the exception is a load that arrives
 * while the activity is finishing, which returns at once. A successful load shows the ad
 * immediately. Close and load failure are passed to the AdCallback as onAdClosed and
 * onAdFailedToLoad. Completion calls the callback's onAdLoaded and then the activity's
 * onAdRewardCompleted.
 */
package com.elvevex.glitch;

import android.util.Log;

import com.elvevex.glitch.ads.AdCallback;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Holds the activity whose loadingDialog and rewardedVideoAd it uses, and the caller's AdCallback,
 * for the life of the request.
 */
class RewardedAdListener implements RewardedVideoAdListener {
    final PremiumBaseActivity baseActivity;
    final AdCallback listener;

    RewardedAdListener(PremiumBaseActivity activity, AdCallback callback) {
        this.baseActivity = activity;
        this.listener = callback;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) {
            baseActivity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("ffff", "onRewardedVideoAdClosed");
        if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) {
            baseActivity.loadingDialog.dismiss();
        }

        listener.onAdClosed();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) {
            baseActivity.loadingDialog.dismiss();
        }

        Log.e("ffff", "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A late load for a closing activity is ignored, so no ad is shown over a finishing
        // screen.
        if (baseActivity.isFinishing()) return;

        if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) {
            baseActivity.loadingDialog.dismiss();
        }

        Log.e("ffff", "onRewardedVideoAdLoaded");
        // Shows the ad as soon as it loads, so the user sees it without a second tap.
        if (baseActivity.rewardedVideoAd.isLoaded()) {
            baseActivity.rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) {
            baseActivity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) {
            baseActivity.loadingDialog.dismiss();
        }

        listener.onAdFailedToLoad();
    }

    @Override
    public void onRewardedVideoStarted() {
        if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) {
            baseActivity.loadingDialog.dismiss();
        }
        Log.e("ffff", "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.e("ffff", "onRewardedVideoCompleted");
        if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) {
            baseActivity.loadingDialog.dismiss();
        }

        listener.onAdLoaded();

        baseActivity.onAdRewardCompleted();
    }
}
