/*
 * Drives a real ping through the activity from a test run and prints what it showed, instead of
 * asserting anything.
 */
package com.nornerio.pingtest.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.nornerio.pingtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): pings -Daddress (default localhost) for four seconds, prints the output.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set with -Daddress on the test JVM.
        activity.addressInput.setText(System.getProperty("address", "localhost"));
        activity.findViewById(R.id.btnStart).performClick();
        // Forty waits of 100 ms each give about four seconds. Idling the main looper each time
        // delivers the lines the reader thread posted.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stops before printing, so the process does not keep running after the test.
        activity.findViewById(R.id.btnStop).performClick();
        System.out.println(((TextView) activity.findViewById(R.id.tvOutput)).getText());
    }
}
