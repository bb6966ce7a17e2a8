/*
 * Applies a view mode picked in SettingActivity's dialog by showing the chosen name and saving its
 * index, 0 to 2, as an int preference.
 */
package com.nornerio.pingtest.activity;

import android.content.DialogInterface;

import com.nornerio.pingtest.util.PrefsHelper;

/**
 * ViewModeListener
 */
final class ViewModeListener implements DialogInterface.OnClickListener {
    private SettingActivity activity;
    private String[] items;

    /**
     * @param activity
     * @param items
     */
    ViewModeListener(SettingActivity activity, String[] items) {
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
        activity.viewModeView.setText(items[which]);
        // onCreate maps this stored index back to a name through SettingNames.getViewModeName, so
        // the dialog order must match that mapping.
        PrefsHelper.putIntPref(activity.context, "SPF_VIEW_MODE", which);
    }
}
