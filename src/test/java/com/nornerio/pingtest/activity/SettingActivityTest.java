/*
 * Checks that the settings screen shows the stored values and saves the user's picks and edits.
 * The application context shares the activity's preferences file, since PrefsHelper names it after
 * the package.
 */
package com.nornerio.pingtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nornerio.pingtest.R;
import com.nornerio.pingtest.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The same preferences file the activity opens, so values put here are seen by it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private SettingActivity activity = null;

    private void open() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensShowingStoredValues() {
        // Stored before open, so the activity reads them when it is created.
        PrefsHelper.putIntPref(context, "SPF_OUTPUT_COLOR", 2);
        PrefsHelper.putIntPref(context, "SPF_LINE_SPACING", 3);
        PrefsHelper.putIntPref(context, "SPF_TIME_EMPHASIS", 40);
        PrefsHelper.putIntPref(context, "SPF_VIEW_MODE", 1);
        open();
        assertEquals("Black on White", text(R.id.tvOutputColor));
        // Line spacing shows as its stored number, not as a name.
        assertEquals("3", text(R.id.tvLineSpacing));
        assertEquals("40", text(R.id.tvPingTimeEmphasis));
        assertEquals("Portrait", text(R.id.tvViewMode));
    }

    @Test
    public void eachDialogShowsAndStoresThePick() {
        open();
        pick(R.id.tvOutputColor, 4);
        // The same name SettingNames gives to index 4.
        assertEquals("Yellow on Blue", text(R.id.tvOutputColor));
        assertEquals(4, PrefsHelper.getIntPref(context, "SPF_OUTPUT_COLOR"));
        pick(R.id.tvLineSpacing, 3);
        assertEquals("3", text(R.id.tvLineSpacing));
        assertEquals(3, PrefsHelper.getIntPref(context, "SPF_LINE_SPACING"));
        pick(R.id.tvViewMode, 2);
        assertEquals("Landscape", text(R.id.tvViewMode));
        assertEquals(2, PrefsHelper.getIntPref(context, "SPF_VIEW_MODE"));
    }

    @Test
    public void exitStoresTheEmphasisOrZero() {
        open();
        ((TextView) activity.findViewById(R.id.tvPingTimeEmphasis)).setText("25");
        activity.findViewById(R.id.btnExit).performClick();
        assertEquals(25, PrefsHelper.getIntPref(context, "SPF_TIME_EMPHASIS"));
        assertTrue(activity.isFinishing());
        ((TextView) activity.findViewById(R.id.tvPingTimeEmphasis)).setText("fast");
        activity.findViewById(R.id.btnExit).performClick();
        assertEquals(0, PrefsHelper.getIntPref(context, "SPF_TIME_EMPHASIS"));
    }

    private void pick(int id, int position) {
        activity.findViewById(id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null view is passed and the row position is given as the id too. This is enough to
        // fire the dialog's item listener.
        dialog.getListView().performItemClick(null, position, position);
        // Runs any work the pick posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
