package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener base. Only onAdFailedToLoad(int) is called, by AdLoader.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
