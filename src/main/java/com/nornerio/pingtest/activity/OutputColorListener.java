/*
 * Applies an output color scheme picked in SettingActivity's dialog by showing the chosen scheme
 * name and saving its index as an int preference.
 */
package com.nornerio.pingtest.activity;

import android.content.DialogInterface;

import com.nornerio.pingtest.util.PrefsHelper;

/**
 * OutputColorListener
 */
final class OutputColorListener implements DialogInterface.OnClickListener {
    private SettingActivity activity;
    private String[] items;

    /**
     * @param activity
     * @param items
     */
    OutputColorListener(SettingActivity activity, String[] items) {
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
        activity.outputColorView.setText(items[which]);
        // The index is stored, not the name; onCreate turns it back into a name with
        // SettingNames.getColorSchemeName, so the dialog order and that mapping must agree.
        PrefsHelper.putIntPref(activity.context, "SPF_OUTPUT_COLOR", which);
    }
}
