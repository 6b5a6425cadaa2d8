/*
 * Shows a screen titled 学习卡开通 whose only content is a VipCenterCardOpenFragment placed into the
 * ll_layout container; callers build the launch intent with createIntent.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.VipCenterCardOpenFragment;

/**
 * 学习卡开通
 */
public class VipCardOpenActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, VipCardOpenActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card_open);
        setTitleText("学习卡开通");
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            VipCenterCardOpenFragment vipCenterCardOpenFragment = new VipCenterCardOpenFragment();
            transaction.add(R.id.ll_layout, vipCenterCardOpenFragment);
            transaction.commit();
        }
    }
}
