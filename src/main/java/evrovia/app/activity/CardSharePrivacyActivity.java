/*
 * Lets the user toggle two card-share privacy flags, stored under card_share_hide_1 and
 * card_share_hide_2. Both read as false when nothing has been stored. Each change is written as
 * soon as the box is toggled, with no separate save step.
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

public class CardSharePrivacyActivity extends BaseActivity {
    @BindView(R.id.cb_hide_info_1)
    CheckBox cb_hide_info_1;
    @BindView(R.id.cb_hide_info_2)
    CheckBox cb_hide_info_2;

    public static Intent newIntent(AppCompatActivity activity) {
        return new Intent(activity, CardSharePrivacyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_share_privacy);
        setTitleText("隐私设置");
        Boolean hideDefault = Boolean.FALSE;
        // The stored value comes back as an Object, is cast to Boolean and then unboxed.
        boolean hideInfo1 = (Boolean) SpUtil.getValue("card_share_hide_1", hideDefault);
        boolean hideInfo2 = (Boolean) SpUtil.getValue("card_share_hide_2", hideDefault);
        // The checkboxes are set before their listeners are attached, so loading the saved state
        // does not write it straight back.
        this.cb_hide_info_1.setChecked(hideInfo1);
        this.cb_hide_info_2.setChecked(hideInfo2);
        this.cb_hide_info_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                SpUtil.putValue("card_share_hide_1", checked);
            }
        });
        this.cb_hide_info_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                SpUtil.putValue("card_share_hide_2", checked);
            }
        });
    }
}
