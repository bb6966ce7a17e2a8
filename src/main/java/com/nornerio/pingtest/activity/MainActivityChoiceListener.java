/*
 * Handles a pick from a list dialog in MainActivity by putting the chosen entry into the address
 * field and restarting the ping with it.
 */
package com.nornerio.pingtest.activity;

import android.content.DialogInterface;

/**
 * MainActivityChoiceListener
 */
final class MainActivityChoiceListener implements DialogInterface.OnClickListener {

    private MainActivity activity;
    private String[] items;

    /**
     * @param activity
     * @param items
     */
    MainActivityChoiceListener(MainActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface
     * , int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.addressInput.setText(items[which]);
        // Stopping comes first so the running test ends before a new one starts with the address
        // just set.
        activity.stopPingTest();
        activity.startPing();
    }
}
