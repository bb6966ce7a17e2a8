/*
 * Runs the real ping command under Robolectric and checks the output, stop, list pick, error and
 * settings paths of MainActivity. Lines arrive from a background thread, so the tests poll and
 * idle the main looper to let the handler's messages be applied.
 */
package com.nornerio.pingtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nornerio.pingtest.R;
import com.nornerio.pingtest.util.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh, resumed activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final TextView output = activity.findViewById(R.id.tvOutput);

    @After
    public void stop() {
        // Kills any ping left running, so a failed test does not leave a process behind.
        activity.stopPingTest();
    }

    private void start(String address) {
        activity.addressInput.setText(address);
        activity.findViewById(R.id.btnStart).performClick();
    }

    // Idles the main looper until the output holds the text, for ten seconds at most.
    private void waitFor(String text) throws InterruptedException {
        // The check runs before each sleep, so the wait returns at once when the text is already
        // there. It gives up after 100 × 100 ms, about ten seconds.
        for (int i = 0; i < 100 && !output.getText().toString().contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure, the message shows everything that was output.
        assertTrue(output.getText().toString(), output.getText().toString().contains(text));
    }

    @Test
    public void startShowsPingRepliesAndStopEndsIt() throws Exception {
        start("localhost");
        waitFor("bytes from localhost");
        // Taken before the click, because stopPingTest clears the field.
        Process process = activity.process;
        activity.findViewById(R.id.btnStop).performClick();
        // waitFor returns true only when the process has exited within five seconds, so this
        // proves the kill worked.
        assertTrue(process.waitFor(5, TimeUnit.SECONDS));
    }

    @Test
    public void listPickRestartsPingOnThePickedName() throws Exception {
        start("localhost");
        Process first = activity.process;
        activity.findViewById(R.id.btnList).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("127.0.0.1", activity.addressInput.getText().toString());
        // The pick must end the first ping, not just start another.
        assertTrue(first.waitFor(5, TimeUnit.SECONDS));
        waitFor("PING 127.0.0.1");
    }

    @Test
    public void unknownNameShowsPingsError() throws Exception {
        // The spaces stay inside the one argument, and ping's complaint arrives through the merged
        // error stream.
        start("no such host");
        waitFor("ping: no such host: ");
    }

    @Test
    public void storedSettingsChangeTheOutput() {
        // Expected effects: scheme 4 is yellow on blue, spacing 2 gives a multiplier of 1.5, view
        // mode 2 is landscape, and times of 10 ms or more are bold.
        PrefsHelper.putIntPref(activity, "SPF_OUTPUT_COLOR", 4);
        PrefsHelper.putIntPref(activity, "SPF_LINE_SPACING", 2);
        PrefsHelper.putIntPref(activity, "SPF_VIEW_MODE", 2);
        PrefsHelper.putIntPref(activity, "SPF_TIME_EMPHASIS", 10);
        activity.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back from the settings screen.
        controller.pause().resume();

        assertEquals(0xFFFFFF00, output.getCurrentTextColor());
        assertEquals(0xFF0000A0, ((ColorDrawable) activity.findViewById(R.id.svOutput).getBackground()).getColor());
        assertEquals(1.5f, output.getLineSpacingMultiplier(), 0f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // 9.99 is below 10, so this line stays plain.
        activity.processMessage("64 bytes from localhost: icmp_seq=1 ttl=64 time=9.99 ms");
        activity.processMessage("64 bytes from localhost: icmp_seq=2 ttl=64 time=10.0 ms");
        Spanned text = (Spanned) output.getText();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        // The only bold span must start at the second line, the 10.0 ms reply.
        assertEquals(text.toString().lastIndexOf("64 bytes"), text.getSpanStart(bold[0]));
    }
}
