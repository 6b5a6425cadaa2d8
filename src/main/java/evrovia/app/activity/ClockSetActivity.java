/*
 * Shows five checkboxes whose states persist through SpUtil under the keys clock_status_1 to
 * clock_status_5. onCreate restores each box from its key, defaulting to unchecked. Only then does
 * it register this activity as the shared change listener, which writes every toggle back under
 * the matching key.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.SpUtil;

public class ClockSetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.cb_checked_1)
    CheckBox cb_checked_1;
    @BindView(R.id.cb_checked_2)
    CheckBox cb_checked_2;
    @BindView(R.id.cb_checked_3)
    CheckBox cb_checked_3;
    @BindView(R.id.cb_checked_4)
    CheckBox cb_checked_4;
    @BindView(R.id.cb_checked_5)
    CheckBox cb_checked_5;

    /**
     * Takes no extras; the screen reads its state from stored values.
     */
    public static Intent createIntent(AppCompatActivity activity) {
        return new Intent(activity, ClockSetActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_set);
        setTitleText("设置");
        // The cast assumes each key holds a boolean; the default false covers a key that was never
        // written.
        boolean isOpen1 = (boolean) SpUtil.getValue("clock_status_1", false);
        boolean isOpen2 = (boolean) SpUtil.getValue("clock_status_2", false);
        boolean isOpen3 = (boolean) SpUtil.getValue("clock_status_3", false);
        boolean isOpen4 = (boolean) SpUtil.getValue("clock_status_4", false);
        boolean isOpen5 = (boolean) SpUtil.getValue("clock_status_5", false);
        cb_checked_1.setChecked(isOpen1);
        cb_checked_2.setChecked(isOpen2);
        cb_checked_3.setChecked(isOpen3);
        cb_checked_4.setChecked(isOpen4);
        cb_checked_5.setChecked(isOpen5);
        // Listeners are attached after the initial setChecked calls, so restoring saved states
        // does not trigger writes back to storage.
        cb_checked_1.setOnCheckedChangeListener(this);
        cb_checked_2.setOnCheckedChangeListener(this);
        cb_checked_3.setOnCheckedChangeListener(this);
        cb_checked_4.setOnCheckedChangeListener(this);
        cb_checked_5.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all five boxes and the view id picks the key; e.g. checking
        // cb_checked_3 stores true under clock_status_3. Other ids fall through without saving
        // anything.
        switch (buttonView.getId()) {
            case R.id.cb_checked_1:
                SpUtil.putValue("clock_status_1", isChecked);
                break;
            case R.id.cb_checked_2:
                SpUtil.putValue("clock_status_2", isChecked);
                break;
            case R.id.cb_checked_3:
                SpUtil.putValue("clock_status_3", isChecked);
                break;
            case R.id.cb_checked_4:
                SpUtil.putValue("clock_status_4", isChecked);
                break;
            case R.id.cb_checked_5:
                SpUtil.putValue("clock_status_5", isChecked);
                break;
            default:
                break;
        }
    }
}
