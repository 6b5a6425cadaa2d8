/*
 * Screen that only sets the activity_change_realname layout, with no title, bound views or click
 * handlers.
 */
package evrovia.app.activity;

import android.os.Bundle;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

/**
 * 修改实名信息
 */
public class ChangeRealnameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_realname);
    }
}
