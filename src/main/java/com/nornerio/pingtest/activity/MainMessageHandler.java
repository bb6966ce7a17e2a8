/*
 * Hands each message posted to this Handler to MainActivity on the handler's thread, passing the
 * message payload as text.
 */
package com.nornerio.pingtest.activity;

import android.os.Handler;
import android.os.Message;

/**
 * MainMessageHandler
 */
final class MainMessageHandler extends Handler {
    private MainActivity activity;

    /**
     * @param activity
     */
    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        // The payload must be a String or null; any other object type makes this cast throw
        // ClassCastException.
        activity.processMessage((String) msg.obj);
        super.handleMessage(msg);
    }

}
