/*
 * Shows a static scan-failure layout under a transparent status bar. The only handled click, on
 * tv_know, closes the screen and returns to whatever screen opened it.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class ScanFalseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_false);
        setStatusBarTransparent();
    }

    @OnClick(R.id.tv_know)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_know:
                finish();
                break;
        }
    }
}
