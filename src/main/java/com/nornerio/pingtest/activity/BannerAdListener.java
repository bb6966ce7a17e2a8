/*
 * Reacts to banner ad load events from the Google Mobile Ads SDK on behalf of MainActivity: a
 * successful load needs no action, and a failed load turns the numeric error code into a short
 * label.
 */
package com.nornerio.pingtest.activity;

import com.google.android.gms.ads.AdListener;

/**
 * BannerAdListener
 */
final class BannerAdListener extends AdListener {
    private MainActivity activity;

    /**
     * @param activity
     */
    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * (non-Javadoc)
     *
     * @see AdListener#onAdLoaded()
     */
    @Override
    public final void onAdLoaded() {
    }

    /**
     * (non-Javadoc)
     *
     * @see AdListener#onAdFailedToLoad(int)
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        String errMsg = "";
        // Codes 0 through 3 each get their own label, so code 3 gives "No fill"; any other code,
        // such as 7, matches no case and keeps the empty label.
        switch (errorCode) {
            case 0:
                errMsg = "Internal error";
                break;
            case 1:
                errMsg = "Invalid request";
                break;
            case 2:
                errMsg = "Network Error";
                break;
            case 3:
                errMsg = "No fill";
                break;
        }
        String.format("AdmobBanner.onAdFailedToLoad (%d:%s)", errorCode, errMsg);
    }
}
