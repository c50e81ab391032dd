package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' RewardItem, the reward of a watched video ad.
 */
public interface RewardItem {
}
