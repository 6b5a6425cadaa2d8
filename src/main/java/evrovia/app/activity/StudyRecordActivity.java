/*
 * Hosts a HomeStudyFragment in the cl_layout container, with a transparent, light status bar.
 */
package evrovia.app.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.HomeStudyFragment;

public class StudyRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_record_content);
        setStatusBarTransparent();
        setLightStatusBar();
        // 加载首页碎片Fragment
        if (savedInstanceState == null) {
            // When the activity is recreated, the fragment manager restores the fragment itself,
            // so adding it only on a fresh start avoids a second copy.
            HomeStudyFragment homeStudyFragment = new HomeStudyFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.cl_layout, homeStudyFragment);
            transaction.commit();
        }
    }

}
