package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: what an ad load asks for. No ad service here.
 */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
