/*
 * Shows a pull-to-refresh list of nearby gas stations, filtered by fuel grade and search radius.
 * On creation it builds the list and its placeholder views, then checks location permission. Once
 * permission is granted and location services are on, requestLocation converts the last known fix,
 * and loadGasStations posts a query whose result refills the gasStations list that the adapter
 * reads from. Pull-to-refresh, the location label and both filter popups all re-enter this chain
 * and share the refreshing flag, the coordinates, oilNo and distanceParam. Tapping a row first
 * requests that station's prices and opens the detail screen only if the reply succeeds.
 */
package evrovia.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.status.StatusLayoutManager;
import evrovia.app.dialog.SelectorDistancePop;
import evrovia.app.dialog.SelectorOilNumberPop;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.GasStationDetailModel;
import evrovia.app.model.OilStationListModel;
import evrovia.app.net.Contens;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.CoordinateTransform;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.Logger;

/**
 * Acts as the dismiss listener for both filter popups, so one onDismiss callback restores
 * whichever arrow icon belongs to the popup that closed.
 */
public class CommonOnActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    // never assigned, so the oil number popup is rebuilt on every click
    private SelectorOilNumberPop cachedOilNumberPop;
    /**
     * The oil popup that onViewClicked shows and onDismiss checks; it is replaced by a new
     * instance on each click, seeded with the current oilTypeIndex and oilSubIndex.
     */
    private SelectorOilNumberPop oilNumberPop;
    /**
     * Built on the first distance click and reused afterwards, so it is seeded with distanceIndex
     * only once.
     */
    private SelectorDistancePop distancePop;

    @BindView(R.id.rv_gas_station)
    RecyclerView rvGasStation;
    @BindView(R.id.ll_container_selector)
    LinearLayout ll_container_selector;
    @BindView(R.id.tv_oil)
    TextView tv_oil;
    @BindView(R.id.tv_refresh_loaction)
    TextView tv_refresh_loaction;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.smRefresh)
    SmartRefreshLayout smRefresh;

    /**
     * Rebuilt for each station whose detail is opened; it holds only the last request's URL.
     */
    private String priceRequestUrl;
    /**
     * Both are 0 until requestLocation stores converted coordinates; they go into the list query,
     * the distance on each row, and the detail screen's intent.
     */
    private double latitude, longitude;
    private GasStationAdapter gasStationAdapter;
    /**
     * The adapter holds this same instance, so results must be written into it with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<OilStationListModel.ResultBean> gasStations = new ArrayList<>();
    // 筛选相关变量
    private int oilTypeIndex = 1, oilSubIndex = 1;
    /**
     * Passed to the distance popup as its selected position the first time that popup is built.
     */
    int distanceIndex = 0;
    /**
     * Defaults sent with the first query; the filter callbacks replace them with values cut from
     * the chosen label text.
     */
    private String oilNo = "92", distanceParam = "6";
    /**
     * Placeholders made in initViews; the adapter's empty view is switched among them, so an empty
     * list tells "no data" apart from "no permission" and "location failed".
     */
    private View emptyView, noLocationPermissionView, locationFailedView;
    /**
     * Set only by the pull-to-refresh listener and cleared when the refresh ends; while it is true,
     * loadGasStations does not switch to the loading state.
     */
    private boolean refreshing;

    /**
     * All query values go into the URL string and the HttpParams stay empty. A reply with code 200
     * and a non-null result replaces the rows; any other reply keeps the rows already shown.
     */
    private void loadGasStations() {
        if (statusLayoutManager != null) {
            // During a pull-to-refresh the header already shows progress, so the full-screen
            // loading state is skipped.
            if (!refreshing) {
                statusLayoutManager.showLoading();
            }
        }

        HttpParams params = new HttpParams();

        OkGo.<OilStationListModel>post(Contens.QUERYGASINFOLISTOILNONEW + "?" +
                "oilNo=" + oilNo + "&phone=" + UserManager.getInstance().getMobile() + "&uid=" + UserManager.getInstance().getUserId()
                + "&lng=" + longitude + "&lat=" + latitude + "&distance=" + distanceParam)
                .params(params)
                .execute(new JsonCallback<OilStationListModel>() {
                    @Override
                    public void onError(Response<OilStationListModel> response) {
                        super.onError(response);
                        // The refresh is finished as failed and the content state is restored, so
                        // an earlier list stays visible after a network error.
                        refreshing = false;
                        if (statusLayoutManager != null) statusLayoutManager.showContent();
                        if (smRefresh != null) smRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onSuccess(Response<OilStationListModel> response) {
                        // The flags and the refresh header are reset before the body is read, so
                        // an exception from a missing body is swallowed only after the screen has
                        // left its loading state.
                        try {
                            refreshing = false;
                            if (statusLayoutManager != null) statusLayoutManager.showContent();
                            if (smRefresh != null) smRefresh.finishRefresh();
                            if (response.body().code == 200) {
                                if (response.body().result != null) {
                                    gasStations.clear();
                                    gasStations.addAll(response.body().result);
                                    // The "no data" placeholder is set only after a successful
                                    // reply, replacing any permission or location placeholder
                                    // shown earlier.
                                    gasStationAdapter.setEmptyView(emptyView);
                                    gasStationAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 检测定位权限
     */
    private void checkLocationPermission() {
        // Collects whichever of fine or coarse location is still missing; an empty list means both
        // are granted and the code goes straight to reading the location.
        try {
            List<String> neededPermissions = new ArrayList<>();
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // 如果所有需要的权限都已经获得，执行下一步请求的逻辑
            if (neededPermissions.size() == 0) {
                // 检查位置是否启用
                if (SystemUtils.isLocationEnabled(activity)) {
                    requestLocation();
                } else {
                    // Location services are off: loading and refresh end here, because no query
                    // will run to end them.
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showContent();
                        gasStationAdapter.setEmptyView(noLocationPermissionView);
                    }
                    refreshing = false;
                    if (smRefresh != null) smRefresh.finishRefresh(false);
                    // The left button closes the screen and the right one opens system settings;
                    // either way the list stays on its placeholder until the next check.
                    TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "请在设置中打开定位");
                    dialog.show();
                    dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void leftClick() {
                            finish();
                        }

                        @Override
                        public void rightClick() {
                            //跳转到系统设置界面
                            openSettings(activity);
                        }
                    });
                }
            } else {
                // 首先请求运行时权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 2 is the one onRequestPermissionsResult matches; the chain
                    // continues there once the user answers.
                    requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), 2);
                } else {
                    //跳转到系统设置界面
                    openSettings(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses only the last known fix and requests no new update; a null fix ends loading and refresh
     * and shows the "location failed" placeholder.
     */
    private void requestLocation() {
        try {
            // 获取最后已知的位置
            Location location = SystemUtils.getLastKnownLocation(activity);
            if (location != null) {
                String currentPosition = "纬度：lati" +
                        "tude" + location.getLatitude() + "\n" +
                        "经度longitude：" + location.getLongitude();
                // These raw values are overwritten just below; currentPosition still carries the
                // raw fix for the debug log.
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                // The fix is converted from WGS-84 to BD-09 and then to GCJ-02; index 0 of each
                // returned array is latitude and index 1 is longitude, and the whole conversion
                // runs again for each coordinate.
                latitude = CoordinateTransform.bd09ToGcj02(
                        CoordinateTransform.wgs84ToBd09(location.getLatitude(), location.getLongitude())[0],
                        CoordinateTransform.wgs84ToBd09(location.getLatitude(), location.getLongitude())[1])[0];
                longitude = CoordinateTransform.bd09ToGcj02(
                        CoordinateTransform.wgs84ToBd09(location.getLatitude(), location.getLongitude())[0],
                        CoordinateTransform.wgs84ToBd09(location.getLatitude(), location.getLongitude())[1])[1];

                // This label is also the tap target that runs the permission check again.
                tv_refresh_loaction.setText(SystemUtils.getCityName(activity, location));
                // The query runs only after both converted coordinates are stored, so it never
                // sends the 0 defaults from this path.
                loadGasStations();

                Logger.debug("*************", "经纬度：" + currentPosition + "/"
                        + latitude + "/" + longitude);
            } else {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                    gasStationAdapter.setEmptyView(locationFailedView);
                }
                refreshing = false;
                if (smRefresh != null) smRefresh.finishRefresh(false);
                Toast.makeText(this, "位置信息获取失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开加油站详情页
     */
    private void openStationDetail(OilStationListModel.ResultBean mOilStationListModel) {
        // Station prices are fetched first; only code 200 opens the detail screen, passing the
        // coordinates, oil type index, oil number and the station serialized to JSON. Any other
        // code shows the server's message as a toast.
        HttpParams params = new HttpParams();

        priceRequestUrl = Contens.QUERYPRICEBYPHONE + "?" +
                "gasId=" + mOilStationListModel.gasId + "&phone=" + UserManager.getInstance().getMobile()
                + "&uid=" + UserManager.getInstance().getUserId();

        OkGo.<GasStationDetailModel>post(priceRequestUrl)
                .params(params)
                .execute(new JsonCallback<GasStationDetailModel>() {
                    @Override
                    public void onSuccess(Response<GasStationDetailModel> response) {
                        if (response.body().code == 200) {
                            startActivity(ComeOnStationDetailActivity.newIntent(
                                    CommonOnActivity.this, latitude, longitude, oilTypeIndex, oilNo, new Gson().toJson(mOilStationListModel)));
                        } else {
                            ToastUtils.show(response.body().message);
                        }
                    }
                });
    }


    /**
     * Binds rows of item_gas_station from the shared gasStations list.
     */
    private class GasStationAdapter extends BaseQuickAdapter<OilStationListModel.ResultBean, BaseViewHolder> {
        public GasStationAdapter(@Nullable List<OilStationListModel.ResultBean> list) {
            super(R.layout.item_gas_station, list);
            // list is the same object as gasStations, so position i always refers to the row
            // currently shown.
            setOnItemClickListener((baseQuickAdapter, view, i) -> openStationDetail(list.get(i)));

        }

        /**
         * Only the first oilPriceList entry is used. If it is missing or a price does not parse,
         * the catch clears the row's prices; the rest of the row is bound before them.
         */
        @Override
        protected void convert(BaseViewHolder helper, OilStationListModel.ResultBean mOilStationListModel) {
            try {
                // The tap target and the struck-through official price need the view itself, not
                // just setText on the holder.
                TextView priceOfficial = helper.getView(R.id.tv_priceOfficial);
                ImageView gasLogoSmall = (ImageView) helper.getView(R.id.iv_gasLogoSmall);
                GlideImageLoader2.loadRoundedCorners(
                        gasLogoSmall, mOilStationListModel.gasLogoBig, ImageUtils.dpToPx(mContext, 5.0F));
                // The distance from the user to the station is shown in km with two decimals when
                // it is over 1000 and as a raw value with "m" otherwise; for example, 2345 becomes
                // 2345 / 1000.0 = 2.345 before rounding. The discount is the official price minus
                // priceYfq, so "7.50" and "6.90" give 0.6 after rounding.
                helper.setText(R.id.tv_gasName, mOilStationListModel.gasName)
                        .setText(R.id.tv_gasAddress, mOilStationListModel.gasAddress)
                        .setText(R.id.tv_distance, SystemUtils.getDistance(
                                mOilStationListModel.gasAddressLongitude, mOilStationListModel.gasAddressLatitude,
                                longitude, latitude) > 1000 ?
                                SystemUtils.roundToTwoDecimals(SystemUtils.getDistance(
                                        mOilStationListModel.gasAddressLongitude, mOilStationListModel.gasAddressLatitude,
                                        longitude, latitude) / 1000.0) + "km"
                                : SystemUtils.getDistance(
                                mOilStationListModel.gasAddressLongitude, mOilStationListModel.gasAddressLatitude,
                                longitude, latitude) + "m")
                        .setText(R.id.tv_priceYfq, "￥" + mOilStationListModel.oilPriceList.get(0).priceYfq)
                        .setText(R.id.tv_discount, "已降￥" + SystemUtils.roundToTwoDecimals(
                                Double.parseDouble(mOilStationListModel.oilPriceList.get(0).priceOfficial) -
                                        Double.parseDouble(mOilStationListModel.oilPriceList.get(0).priceYfq)));
                // Set outside the chained calls because the strike-through needs this TextView
                // itself.
                priceOfficial.setText("国标价￥" + mOilStationListModel.oilPriceList.get(0).priceOfficial);
                SystemUtils.addStrikeThrough(priceOfficial);
            } catch (Exception e) {
                // Only the price fields are cleared; the logo, name, address and distance that
                // were already bound stay.
                helper.setText(R.id.tv_priceYfq, "").setText(R.id.tv_discount, "").setText(R.id.tv_priceOfficial, "");
            }
        }
    }

    /**
     * Must run before the first permission check, because every later branch uses
     * gasStationAdapter and the placeholder views made here.
     */
    private void initViews() {
        // The status layout wraps the recycler; loading stays shown until a query or a failure
        // branch calls showContent.
        setupStatusLayout(R.id.rv_gas_station);
        statusLayoutManager.showLoading();
        emptyView = FileUtils.createEmptyView(activity, "暂无数据", 0);
        noLocationPermissionView = FileUtils.createEmptyView(activity, "无定位权限", R.mipmap.icon_no_position);
        locationFailedView = FileUtils.createEmptyView(activity, "获取位置失败", R.mipmap.icon_no_position);

        rvGasStation.setLayoutManager(new LinearLayoutManager(activity));
        gasStationAdapter = new GasStationAdapter(gasStations);
        rvGasStation.setAdapter(gasStationAdapter);
        // The query returns one complete list, so there is no next page to load.
        smRefresh.setEnableLoadMore(false);
        smRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set before the check so that loadGasStations skips the loading state; every
                // branch that ends the chain, whether by success or failure, sets it back to
                // false.
                refreshing = true;
                checkLocationPermission();
            }
        });
    }

    /**
     * Static helper for the right button of both dialogs; it launches the general system settings
     * screen.
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent();
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * Order matters: the layout must exist before initViews uses the bound views, and initViews
     * must finish before the permission check fires callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_on);
        setStatusBarTransparent();
        setLightStatusBar();
        initViews();
        checkLocationPermission();
    }

    /**
     * Runs for both popups; each arrow is put back only if its own popup is no longer showing, so
     * closing one does not reset the other.
     */
    @Override
    public void onDismiss() {
        if (oilNumberPop != null && !oilNumberPop.isShowing()) {
            tv_oil.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down_black, 0);
        }
        if (distancePop != null && !distancePop.isShowing()) {
            tv_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down_black, 0);
        }
    }

    /**
     * Handles only request code 2. Permission counts as granted if the first result was granted or
     * coarse location is now held, and then the location is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 处理权限请求结果
        if (requestCode == 2) {
            try {
                // The first result is fine location when both were requested; approximate
                // location alone is enough too.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // 同意定位权限，进行相关操作
                    Logger.debug("*************", "同意定位权限");
                    requestLocation();
                } else {
                    // 未同意定位权限，提示用户需要开启定位权限才能进行相关操作
                    TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "温馨提示", "请开启定位权限");
                    dialog.show();
                    dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void leftClick() {
                            finish();
                        }

                        @Override
                        public void rightClick() {
                            //跳转到系统设置界面
                            openSettings(activity);
                        }
                    });
                    // A denial ends loading and refresh here and shows the "no permission"
                    // placeholder, since no query will follow.
                    if (statusLayoutManager != null) statusLayoutManager.showContent();
                    gasStationAdapter.setEmptyView(noLocationPermissionView);
                    refreshing = false;
                    if (smRefresh != null) smRefresh.finishRefresh(false);
                    Toast.makeText(this, "未同意获取定位权限", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * A single handler for all six bound clicks, dispatched by view id; any exception thrown
     * inside it is swallowed.
     */
    @OnClick({R.id.iv_left_back, R.id.ll_OilType, R.id.ll_distance, R.id.iv_comOnCenter,
            R.id.tv_recharge, R.id.tv_refresh_loaction})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_left_back:
                    finish();
                    break;
                case R.id.ll_OilType:   // 筛选油品类型
                    if (cachedOilNumberPop == null) {
                        oilNumberPop = new SelectorOilNumberPop(activity, oilTypeIndex, oilSubIndex, new SelectorOilNumberPop.FilterCallBack() {
                            @Override
                            public void onFilter(int index, int subIndex, String text) {
                                oilTypeIndex = index;
                                oilSubIndex = subIndex;
                                tv_oil.setText(text);

                                // Drops the label's last character to get the grade sent as oilNo;
                                // a label such as "95#" would send "95".
                                oilNo = text.substring(0, text.length() - 1);
                                loadGasStations();
                            }
                        });
                    }

                    // The listener is attached on every click, because the popup may be a new
                    // instance.
                    oilNumberPop.setOnDismissListener(this);
                    oilNumberPop.showAsDropDown(ll_container_selector);
                    // The arrow points up while the popup is open, and onDismiss turns it back
                    // down.
                    tv_oil.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up_black, 0);
                    break;
                case R.id.ll_distance:  // 筛选距离
                    if (distancePop == null) {
                        distancePop = new SelectorDistancePop(activity, distanceIndex, new SelectorDistancePop.FilterCallBack() {
                            @Override
                            public void onFilter(int index, String text) {
                                distanceIndex = index;
                                tv_distance.setText(text);

                                // Drops the label's last three characters to get the radius; a
                                // label such as "10 km" would send "10".
                                distanceParam = text.substring(0, text.length() - 3);
                                loadGasStations();
                            }
                        });
                    }

                    distancePop.setOnDismissListener(this);
                    distancePop.showAsDropDown(ll_container_selector);
                    tv_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up_black, 0);
                    break;
                case R.id.iv_comOnCenter:
                    navigateTo(activity, ComOnCenterActivity.class);
                    break;
                case R.id.tv_recharge:
                    navigateTo(activity, ComeOnRechargeActivity.class);
                    break;
                case R.id.tv_refresh_loaction: // 刷新定位
                    // Runs the same chain as onCreate, so tapping the location label refreshes
                    // both the position and the list.
                    checkLocationPermission();
                    break;
            }
        } catch (Exception e) {
        }
    }
}
