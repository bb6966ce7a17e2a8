package com.nornerio.pingtest.activity;

import androidx.core.b_2;

/**
 * FullScreenAdListener
 */
final class FullScreenAdListener extends b_2 {

    /**
     * The activity is held for as long as this listener lives.
     */
    private MainActivity activity;

    /**
     * @param activity
     */
    FullScreenAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * (non-Javadoc)
     *
     * @see androidx.core.b_2#a()
     */
    @Override
    public final void a() {
    }

    /**
     * (non-Javadoc)
     *
     * @see androidx.core.b_2#a(int)
     */
    @Override
    public final void a(int errorCode) {
        String errMsg = "";
        // Codes 0 to 3 each get a short label. Any other code, including negatives, leaves the
        // message empty.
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
        String.format("AdmobFullScreen.onAdFailedToLoad (%d:%s)", errorCode, errMsg);
    }

    /**
     * (non-Javadoc)
     *
     * @see androidx.core.b_2#d()
     */
    @Override
    public final void d() {
    }
}
