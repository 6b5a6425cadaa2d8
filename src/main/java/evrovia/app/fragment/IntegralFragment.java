/*
 * Shows a balance from ApiRequests.getMyGold together with three detail tabs and a scan-to-spend
 * flow. loadData fills the header with the balance. initLeftIcon registers with EventBus, builds
 * or reuses an IntegralDetailFragment for each of types 0 to 2, sets up the tab strip and shows
 * tab 0. Tabs switch by hiding and showing child fragments in one container, and
 * FragmentContainerHelper keeps the indicator in step. The scan button checks login and camera
 * permission before opening the scanner. A CodedValue event with code 146 carries a scan result;
 * once the user confirms it, ApiRequests.scanGold spends it and the balance and opened tabs
 * reload.
 */
package evrovia.app.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.activity.ClockInActivity;
import evrovia.app.activity.ScanCodeActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.MyGoldModel;
import evrovia.app.model.ScanResultIntegralModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class IntegralFragment extends BaseFragment {
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    String[] tabTitles = new String[]{"积分明细","收入","支出"};
    List<IntegralDetailFragment> fragments = new ArrayList<>();
    /**
     * Drives the tab strip without a ViewPager. handlePageSelected moves the indicator to the
     * chosen index.
     */
    FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_integral, null);
    }

    @Override
    protected void loadData() {
        super.loadData();

        ApiRequests.getMyGold(new ApiRequests.ResultCallback<GlobalBeanModel<MyGoldModel>>() {
            @Override
            public void sucess(GlobalBeanModel<MyGoldModel> response) {
                // Writes the gold value followed by a unit suffix into tv_integral through
                // SpanBuilder. A failed request leaves the header unchanged.
                SpanBuilder.of("").append(response.data.gold + "").setBold().append(" 积分").setProportion(0.5f).into(tv_integral);
                tv_desc.setText(response.data.title);
            }

            @Override
            public void erro(GlobalBeanModel<MyGoldModel> response) {
            }
        });
    }
    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // Registered here and unregistered in onDestroy, so onEvent receives events for the whole
        // time in between.
        EventBus.getDefault().register(this);

        // The order matters: the fragments must exist before switchTab(0) adds or shows the first
        // one.
        initFragments();
        initIndicator();
        switchTab(0);
    }

    private void initFragments() {
        for(int i=0;i<3;++i){
            // After the fragment is recreated, the child manager may already hold a detail
            // fragment under this tag. Reusing it avoids adding a second copy, and the tag matches
            // the one switchTab uses when adding.
            IntegralDetailFragment fragment=(IntegralDetailFragment)getChildFragmentManager().findFragmentByTag("integral_detail_"+i);
            if(fragment==null){
                fragment=new IntegralDetailFragment();
                Bundle args=new Bundle();
                // The loop index becomes the type argument, so tabs 0, 1 and 2 request types 0, 1
                // and 2.
                args.putInt("type",i);
                fragment.setArguments(args);
            }
            fragments.add(fragment);
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        // Without smooth scrolling the strip jumps straight to the selected title.
        commonNavigator.setSmoothScroll(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabTitles[index]);

                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_19));
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_19));
                titleView.setTextSize(14f);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setOnClickListener(v -> {
                    // The helper only moves the indicator, and switchTab changes which fragment is
                    // visible, so both calls are needed.
                    indicatorHelper.handlePageSelected(index);
                    switchTab(index);
                });

                return titleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        indicatorHelper.attachMagicIndicator(magic_indicator);
    }

    /**
     * Switch between different tab fragments.
     * <p>
     * This method displays the fragment corresponding to the given tab index
     * and hides all other fragments.
     */
    private void switchTab(int index) {
        // Begin a FragmentTransaction to perform the fragment operations
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Loop through all fragments and hide any that are not the selected fragment
        int size=fragments.size();
        for (int i = 0; i < size; i++) {
            if (i != index) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }

        // Get the selected fragment and show it
        Fragment fragment = fragments.get(index);
        // A fragment is added to the container only the first time its tab is chosen, under its
        // integral_detail tag. After that it is shown again.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment, "integral_detail_"+index);
        }

        // Commit the transaction to make the changes take effect
        transaction.commitAllowingStateLoss();
    }


    @OnClick({R.id.iv_scan,R.id.tv_sign})
    public void onClick(View view) {
        // doubleClick is checked first, so a rapid second tap does nothing.
        if (doubleClick()) return;

        switch (view.getId()) {
            case R.id.iv_scan:
                // Scanning needs a logged-in user, and ensureLoggedIn decides whether to go on.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // When the camera permission is missing, an explanation dialog comes first.
                    // The system request happens only after the right-hand agree button; the left
                    // button closes the dialog without asking.
                    if (!XXPermissions.isGranted(activity,Manifest.permission.CAMERA)) {
                        DialogUtils.showTitledTipDialog(activity, "温馨提示", "相机权限使用说明：用于扫描二维码，同意后方可使用~",
                                "再想想", "同意", new DialogUtils.DualClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                                            @Override
                                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                                ToastUtils.show( "被拒绝");
                                            }

                                            @Override
                                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                                navigateTo(activity, ScanCodeActivity.class);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onLeftClick() {
                                    }
                                });
                    } else {
                        // If the permission is already granted, the scanner opens straight away.
                        navigateTo(activity, ScanCodeActivity.class);
                    }
                }
                break;
            case R.id.tv_sign:
                // The sign action opens ClockInActivity with the argument 2.
                startActivity(ClockInActivity.createIntent(activity,2));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initLeftIcon, so a destroyed fragment stops
        // receiving CodedValue events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue event) {
        // Only events with code 146 are handled. Their data is cast to String, so it must be a
        // JSON string that Gson can map to ScanResultIntegralModel.
        if (event.code == 146) {
            Gson gson = new Gson();
            ScanResultIntegralModel scanResult = gson.fromJson((String) event.data, ScanResultIntegralModel.class);
            // The dialog shows the scanned amount and typename. Confirming spends that same
            // amount, with its objecttype, through scanGold.
            DialogUtils.showDeductPointsDialog(activity, scanResult.amount, scanResult.typename, "再考虑一下", "确认使用", new DialogUtils.DualClickListener() {
                @Override
                public void onRightClick() {
                    ApiRequests.scanGold(scanResult.amount, scanResult.objecttype, new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object response) {
                            ToastUtils.show("使用成功");
                            // After a successful deduction, the balance is reloaded and the detail
                            // tabs opened so far restart from page 1 (the others load when opened).
                            loadData();
                            for(IntegralDetailFragment fragment:fragments){
                                if (fragment.isAdded()) {
                                    fragment.refresh();
                                }
                            }
                        }

                        @Override
                        public void erro(Object response) {
                        }
                    });
                }

                @Override
                public void onLeftClick() {
                }
            });
        }
    }
}
