/*
 * Runs the system ping command on the typed address and streams every line it prints into a
 * scrolling text view. startPing starts the process and a background reader thread, which hands
 * each line to the handler as a message. processMessage appends a line and bolds it when its
 * round-trip time reaches the emphasis threshold. The process field is shared by start and stop,
 * and every start first stops the previous run, so at most one ping feeds the view. onResume
 * re-reads the stored settings each time, so changes made on the settings screen take effect on
 * return.
 */
package com.nornerio.pingtest.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.nornerio.pingtest.R;
import com.nornerio.pingtest.util.PrefsHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Main screen. Runs the device's ping program on the typed address and shows each line it prints.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    // Text and background colour of each scheme, in the order of SettingNames.getColorSchemeName.
    private static final int[][] COLORS = {{0xFF00FF00, 0xFF000000}, {0xFFFFFFFF, 0xFF000000},
            {0xFF000000, 0xFFFFFFFF}, {0xFFFFB000, 0xFF000000}, {0xFFFFFF00, 0xFF0000A0},
            {0xFF000000, 0xFFC0C0C0}};
    // Requested orientation of each view mode, in the order of SettingNames.getViewModeName.
    private static final int[] ORIENTATIONS = {ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE};
    /**
     * Group 1 captures the number only, so "time=9.99 ms" yields "9.99"; lines without this text
     * never match.
     */
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+) ms");

    EditText addressInput = null;

    private ScrollView outputScroll = null;
    private TextView outputView = null;

    private MainMessageHandler handler = null;
    Process process = null;
    /**
     * Threshold in milliseconds from settings; 0 turns bolding off.
     */
    private int emphasis = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnStart) {
            // Stopping first keeps an old process from appending its lines to the new run's
            // output.
            stopPingTest();
            startPing();
        } else if (v.getId() == R.id.btnStop) {
            stopPingTest();
        } else if (v.getId() == R.id.btnList) {
            String[] items = getResources().getStringArray(R.array.addresses);
            new AlertDialog.Builder(this).setItems(items, new MainActivityChoiceListener(this, items)).show();
        } else if (v.getId() == R.id.btnSetting) {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

    /**
     * Runs ping on the address field until it is stopped; each line it prints, errors included,
     * goes to the handler.
     */
    void startPing() {
        outputView.setText("");
        final Process p;
        try {
            // The address goes in as one argument, so text with spaces is never split into several
            // ping arguments. Merging the error stream lets ping's own error messages reach the
            // output view.
            p = new ProcessBuilder("ping", addressInput.getText().toString()).redirectErrorStream(true).start();
        } catch (IOException e) {
            // When ping cannot be started, the exception text becomes the only output line, and no
            // thread or process is left behind.
            processMessage(e.getMessage());
            return;
        }
        process = p;
        new Thread() {
            @Override
            public void run() {
                // The thread reads the local p, not the field, so a later start that replaces
                // process cannot redirect it. readLine blocks, which is why this runs off the main
                // thread; the loop ends when the stream closes after destroy.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        handler.obtainMessage(0, line).sendToTarget();
                    }
                } catch (IOException e) {
                    // The stream ends when the process is stopped.
                }
            }
        }.start();
    }

    /**
     * Ends the running ping, if any.
     */
    void stopPingTest() {
        if (process != null) {
            process.destroy();
            // Clearing the field makes a second stop a no-op.
            process = null;
        }
    }

    /**
     * Appends one line of ping's output, in bold when its time is at or above the emphasis.
     */
    void processMessage(String line) {
        Matcher m = TIME.matcher(line);
        // && short-circuits, so with emphasis 0 the regex never runs. With emphasis 10, "time=9.99
        // ms" stays plain and "time=10.0 ms" is bold, because the test is >=.
        if (emphasis > 0 && m.find() && Double.parseDouble(m.group(1)) >= emphasis) {
            SpannableString bold = new SpannableString(line);
            bold.setSpan(new StyleSpan(Typeface.BOLD), 0, line.length(), 0);
            outputView.append(bold);
        } else {
            outputView.append(line);
        }
        outputView.append("\n");
        // Posting defers the scroll until the appended text has been laid out, so it reaches the
        // true bottom.
        outputScroll.post(() -> outputScroll.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created before any ping can start, because the reader thread sends through it.
        handler = new MainMessageHandler(this);

        addressInput = findViewById(R.id.addressInput);
        outputScroll = findViewById(R.id.svOutput);
        outputView = findViewById(R.id.tvOutput);
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnStop).setOnClickListener(this);
        findViewById(R.id.btnList).setOnClickListener(this);
        findViewById(R.id.btnSetting).setOnClickListener(this);

        AdLoader.load(new BannerAdListener(this));
        AdLoader.load(new FullScreenAdListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored value indexes COLORS directly, so it must be 0 to 5. Unset reads as 0, which
        // gives the first pair, green on black.
        int[] colors = COLORS[PrefsHelper.getIntPref(this, "SPF_OUTPUT_COLOR")];
        outputView.setTextColor(colors[0]);
        outputScroll.setBackgroundColor(colors[1]);
        // The multiplier is 1 + 0.25 per step: stored 2 gives 1.5, and stored 0 gives normal
        // spacing.
        outputView.setLineSpacing(0f, 1f + 0.25f * PrefsHelper.getIntPref(this, "SPF_LINE_SPACING"));
        setRequestedOrientation(ORIENTATIONS[PrefsHelper.getIntPref(this, "SPF_VIEW_MODE")]);
        emphasis = PrefsHelper.getIntPref(this, "SPF_TIME_EMPHASIS");
    }

    @Override
    protected void onDestroy() {
        // Ends the ping before the activity goes away, so the process does not outlive the screen.
        stopPingTest();
        super.onDestroy();
    }
}
