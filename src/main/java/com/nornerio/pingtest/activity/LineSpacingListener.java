/*
 * Applies a line spacing picked in SettingActivity's list dialog by showing the chosen label and
 * saving the chosen position as an int preference.
 */
package com.nornerio.pingtest.activity;

import android.content.DialogInterface;

import com.nornerio.pingtest.util.PrefsHelper;

/**
 * LineSpacingListener
 */
final class LineSpacingListener implements DialogInterface.OnClickListener {
    private SettingActivity activity;
    private String[] items;

    /**
     * @param activity
     * @param items
     */
    LineSpacingListener(SettingActivity activity, String[] items) {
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
        // The dialog was built from this same items array, so which is the position of the tapped
        // row within it.
        activity.lineSpacingView.setText(items[which]);
        // The index is stored rather than the label; for line spacing the labels are "0" to "4",
        // so a tap on "3" stores 3.
        PrefsHelper.putIntPref(activity.context, "SPF_LINE_SPACING", which);

    }

}
