package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's loader. There is no ad service here, so every load answers the
 * listener with error code 3 (no fill) on the main thread.
 */
public final class AdLoader {

    public static void load(final AdListener listener) {
        // Never requests an ad; it always fails with code 3.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(3));
    }
}
