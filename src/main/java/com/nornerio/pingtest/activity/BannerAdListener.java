package com.nornerio.pingtest.activity;

import androidx.core.b_2;

/**
 * BannerAdListener
 */
final class BannerAdListener extends b_2 {
    /**
     * The activity is held for as long as this listener lives.
     */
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
     * @see androidx.core.b_2#d()
     */
    @Override
    public final void d() {
    }

    /**
     * (non-Javadoc)
     *
     * @see androidx.core.b_2#a(int)
     */
    @Override
    public final void a(int errorCode) {
        String errMsg = "";
        // Codes 0 to 3 each get a short label. Any other code leaves the message empty instead of
        // failing.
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
