/*
 * Shows and edits the app's display settings, all kept as int preferences through PrefsHelper.
 * onCreate binds the views, registers this activity as their click handler and fills each view
 * from its stored value. Tapping a setting opens a list dialog whose listener saves the picked
 * index and updates the label. The emphasis value is typed into a text field and is saved only
 * when the exit button is pressed, just before the activity finishes.
 */
package com.nornerio.pingtest.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.nornerio.pingtest.R;
import com.nornerio.pingtest.util.SettingNames;
import com.nornerio.pingtest.util.PrefsHelper;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate and read by the dialog listeners when they write preferences.
     */
    Context context = null;

    private TextView exitButton = null;

    /**
     * These views are package-private so the listeners in this package can update the shown label
     * after a pick.
     */
    TextView outputColorView = null;
    TextView lineSpacingView = null;

    private EditText emphasisInput = null;

    TextView viewModeView = null;

    /**
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        String[] items;
        int i;
        AlertDialog.Builder builder;
        // Six color scheme names are built for indexes 0 to 5, so a row's position equals the
        // value that gets stored.
        if (v.getId() == R.id.tvOutputColor) {
            items = new String[6];
            for (i = 0; i < items.length; i++) {
                items[i] = SettingNames.getColorSchemeName(i);
            }
            builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.xml_setting_output_color));
            builder.setItems(items, new OutputColorListener(this, items)).show();
        } else if (v.getId() == R.id.tvLineSpacing) {
            // Line spacing offers the plain numbers 0 to 4, so each label is the same as its
            // stored index.
            items = new String[5];
            for (i = 0; i < items.length; i++) {
                items[i] = i + "";
            }
            builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.xml_setting_line_spacing));
            builder.setItems(items, new LineSpacingListener(this, items)).show();
        }
        // This is a second if chain after the one above; a view whose id matches none of the
        // checks falls through both and nothing happens.
        if (v.getId() == R.id.tvViewMode) {
            items = new String[3];
            for (i = 0; i < items.length; i++) {
                items[i] = SettingNames.getViewModeName(i);
            }
            builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.xml_setting_view_mode));
            builder.setItems(items, new ViewModeListener(this, items)).show();
        } else if (v.getId() == R.id.tvPingTimeEmphasis) {
        } else if (v.getId() == R.id.btnExit) {
            // Empty or non-numeric input makes parseInt throw, and the catch stores 0 instead; an
            // input of "12" stores 12.
            try {
                int emphasis = Integer.parseInt(this.emphasisInput.getText().toString());
                PrefsHelper.putIntPref(context, "SPF_TIME_EMPHASIS", emphasis);
            } catch (Exception e) {
                PrefsHelper.putIntPref(context, "SPF_TIME_EMPHASIS", 0);
            }
            // The emphasis value is written before finish, so it is saved by the time the screen
            // closes.
            finish();
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see androidx.appcompat.app.AppCompatActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.context = this;

        exitButton = findViewById(R.id.btnExit);
        outputColorView = findViewById(R.id.tvOutputColor);
        lineSpacingView = findViewById(R.id.tvLineSpacing);
        emphasisInput = findViewById(R.id.tvPingTimeEmphasis);
        viewModeView = findViewById(R.id.tvViewMode);

        exitButton.setOnClickListener(this);
        outputColorView.setOnClickListener(this);
        lineSpacingView.setOnClickListener(this);
        viewModeView.setOnClickListener(this);

        // Line spacing shows its stored int directly, while color and view mode map their stored
        // index to a name.
        lineSpacingView.setText(PrefsHelper.getIntPref(this, "SPF_LINE_SPACING") + "");
        outputColorView.setText(SettingNames.getColorSchemeName(PrefsHelper.getIntPref(this, "SPF_OUTPUT_COLOR"))
        );
        // The emphasis field has no click listener; its edited text is read back only when the
        // exit button is pressed.
        emphasisInput.setText(PrefsHelper.getIntPref(this, "SPF_TIME_EMPHASIS") + "");
        viewModeView.setText(SettingNames.getViewModeName(PrefsHelper.getIntPref(this, "SPF_VIEW_MODE")));
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
