package evrovia.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.MsgFragment;
import evrovia.app.fragment.MyMessageFragment;
import evrovia.app.model.GetUnreadTotalModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;

public class MsgCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_msg)
    TextView tvRightMsg;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.iv_close_msg)
    TextView ivCloseMsg;
    @BindView(R.id.tv_systemMsg)
    TextView tv_systemMsg;
    @BindView(R.id.tv_messageSystem)
    TextView tv_messageSystem;
    @BindView(R.id.tv_myMsg)
    TextView tv_myMsg;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.viewpager_msg)
    ViewPager viewpagerMsg;
    @BindView(R.id.iv_systemMsg)
    ImageView iv_systemMsg;
    @BindView(R.id.iv_myMsg)
    ImageView iv_myMsg;

    List<Fragment> fragments = new ArrayList<>();
    private MsgPagerAdapter pagerAdapter;
    private MsgFragment msgFragment;
    private MyMessageFragment myMessageFragment;
    String[] titles = {"通知", "互动"};

    private void initFragments() {
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                myMessageFragment = new MyMessageFragment();
                fragments.add(myMessageFragment);
            }
            if (i == 1) {
                msgFragment = new MsgFragment();
                fragments.add(msgFragment);
            }
        }
    }

    private void initViewPager() {
        pagerAdapter = new MsgPagerAdapter(getSupportFragmentManager());
        viewpagerMsg.setAdapter(pagerAdapter);
        viewpagerMsg.setCurrentItem(0);
        viewpagerMsg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_myMsg.setTextColor(Color.parseColor("#FF5E2E"));
                    tv_systemMsg.setTextColor(Color.parseColor("#302C28"));
                    iv_myMsg.setVisibility(View.VISIBLE);
                    iv_systemMsg.setVisibility(View.GONE);
                } else {
                    tv_systemMsg.setTextColor(Color.parseColor("#FF5E2E"));
                    tv_myMsg.setTextColor(Color.parseColor("#302C28"));
                    iv_myMsg.setVisibility(View.GONE);
                    iv_systemMsg.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    class MsgPagerAdapter extends FragmentPagerAdapter {

        public MsgPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        initFragments();
        initViewPager();
    }

    @Override

    protected void onResume() {
        super.onResume();
        NotificationManagerCompat.from(this);
        refreshUnreadCount();
    }

    @OnClick({R.id.iv_back, R.id.tv_right_msg, R.id.tv_open, R.id.iv_close_msg,
            R.id.tv_systemMsg, R.id.tv_myMsg})
    @SuppressLint("ResourceAsColor")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_msg:
                markAllAsRead();
                break;
            case R.id.tv_open:
                openNotificationSettings();
                break;
            case R.id.iv_close_msg:
                rl_tips.setVisibility(View.GONE);
                break;
            case R.id.tv_systemMsg:
                tv_myMsg.setTextColor(Color.parseColor("#302C28"));
                tv_systemMsg.setTextColor(Color.parseColor("#FF5E2E"));
                iv_myMsg.setVisibility(View.GONE);
                iv_systemMsg.setVisibility(View.VISIBLE);
                viewpagerMsg.setCurrentItem(1);
                break;
            case R.id.tv_myMsg:
                tv_myMsg.setTextColor(Color.parseColor("#FF5E2E"));
                tv_systemMsg.setTextColor(Color.parseColor("#302C28"));
                iv_myMsg.setVisibility(View.VISIBLE);
                iv_systemMsg.setVisibility(View.GONE);
                viewpagerMsg.setCurrentItem(0);
                break;
        }

    }


    /**
     * @desc 一键已读
     */
    private void markAllAsRead() {
        ApiRequests.markRead(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                tv_messageSystem.setVisibility(View.GONE);
                ToastUtils.show("操作成功");
                // 刷新列表
                if (msgFragment != null) {
                    msgFragment.onResume();
                }

            }

            @Override
            public void erro(Object result) {
            }
        });
    }

    /**
     * @desc 去开启通知
     */
    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            // 根据版本号跳转对应配置页面
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            }
            if (sdk <= Build.VERSION_CODES.N_MR1 && sdk >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }


    /**
     * 刷新消息未读数量
     */
    public void refreshUnreadCount() {
        ApiRequests.getUnreadTotal(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalBeanModel<GetUnreadTotalModel> model = (GlobalBeanModel<GetUnreadTotalModel>) result;
                if (model.data != null) {
                    if (model.data.actions > 0) {
                        tv_messageSystem.setVisibility(View.VISIBLE);
                        tv_messageSystem.setText(model.data.actions + "");
                        if (model.data.actions > 99) {
                            tv_messageSystem.setText("99+");
                        }
                    } else {
                        tv_messageSystem.setVisibility(View.GONE);
                    }

                }


            }


            @Override
            public void erro(Object result) {
            }
        });
    }
}
