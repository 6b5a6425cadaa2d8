/*
 * Shows one fuel station's details and lets the user pick a fuel category, an oil number and a gun
 * number before paying on a web page. The station arrives as JSON in the launch intent; loadPrices
 * fills three shared lists that the adapters built in initViews already display, so initViews must
 * run first. Clicks on the grids rebind new adapters over the same lists and reset the selection
 * indices kept in fields. onResume refreshes the user's position, which the pay button uses for a
 * 1000-unit distance check before requesting a token and opening the web page.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.NotInDistanceDialog;
import evrovia.app.dialog.OpenPowerDialog;
import evrovia.app.model.GasStationDetailModel;
import evrovia.app.model.GetTokenModel;
import evrovia.app.model.OilStationListModel;
import evrovia.app.net.Contens;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.CoordinateTransform;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.Logger;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.TwoButtonClickListener;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class ComeOnStationDetailActivity extends BaseActivity {
    @BindView(R.id.ll_title_gas_station)
    LinearLayout ll_title_gas_station;
    @BindView(R.id.rv_oil_type)
    RecyclerView rv_oil_type;
    @BindView(R.id.rv_oil_num)
    RecyclerView rv_oil_num;
    @BindView(R.id.rv_oil_gun_num)
    RecyclerView rv_oil_gun_num;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.sv_gas_station)
    NestedScrollView sv_gas_station;
    @BindView(R.id.tv_title_gas)
    TextView tv_title_gas;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_mark_down_1)
    TextView tv_mark_down_1;
    @BindView(R.id.tv_mark_down_2)
    TextView tv_mark_down_2;
    /**
     * Labels for the category grid, appended by loadPrices in fixed order: gasoline first if any,
     * then diesel, so position 1 exists only when both kinds exist.
     */
    List<String> oilTypeNames = new ArrayList<>();
    /**
     * Price entries whose oilType is 1; filled in place by loadPrices so the adapter holding this
     * list sees the new rows.
     */
    List<GasStationDetailModel.ResultBean.OilPriceListBean> gasolineList = new ArrayList<>();
    /**
     * Price entries whose oilType is 2; filled the same way as gasolineList.
     */
    List<GasStationDetailModel.ResultBean.OilPriceListBean> dieselList = new ArrayList<>();
    /**
     * Guns of the currently chosen price entry; every GunNoAdapter is built over this one list,
     * and its contents are swapped with clear and addAll.
     */
    List<GasStationDetailModel.ResultBean.OilPriceListBean.GunNosBean> gunNoList = new ArrayList<>();

    /**
     * Position in oilTypeNames drawn as selected by OilTypeAdapter.convert.
     */
    private int selectedTypeIndex;
    private int selectedOilNo;
    /**
     * Highlighted position in the oil-number grid; each OilNoAdapter constructor sets it back to
     * 0.
     */
    private int selectedOilIndex;
    private OilNoAdapter oilNoAdapter;
    /**
     * Highlighted position in gunNoList; reset to 0 by each GunNoAdapter constructor and used as
     * the index of the gun sent to the web page.
     */
    private int selectedGunIndex;
    private GunNoAdapter gunAdapter;
    /**
     * User position used for the distance check; starts from the intent extras and is overwritten
     * by updateDistance when a location fix exists.
     */
    private double latitude;
    private double longitude;
    private OilTypeAdapter oilTypeAdapter;
    /**
     * Parsed from the ResultBean extra; if that extra is absent it stays null and the first
     * station access in initViews throws inside onCreate's try.
     */
    private OilStationListModel.ResultBean station;
    private String priceQueryUrl;
    /**
     * Numeric oil number as text; loadPrices parses it with Integer.valueOf, so null or
     * non-numeric text ends that callback in its catch.
     */
    String intentOilNo;
    /**
     * 1 selects the gasoline list for the oil-number grid; any other value selects diesel.
     */
    private int selectorOilType;

    /**
     * Parses all three strings as doubles, so null or non-numeric text makes Double.parseDouble
     * throw. Example: official 7.50, price 6.80, gun 7.20 gives differences 0.70 and 0.40 before
     * SystemUtils rounding.
     */
    private void setPriceInfo(String official, String price, String gunPrice) {
        tv_mark_down_1.setText("比国标价降" + SystemUtils.roundToTwoDecimals((Double.parseDouble(official) - Double.parseDouble(price))) + "元");
        tv_mark_down_2.setText("比油站降" + SystemUtils.roundToTwoDecimals(Double.parseDouble(gunPrice) - Double.parseDouble(price)) + "元");
        tv_price.setText("￥" + price);
    }

    /**
     * Requests the station's price list and rebuilds the category, oil-number and gun grids from
     * the first result entry, then preselects the entry matching intentOilNo.
     */
    private void loadPrices() {
        HttpParams params = new HttpParams();
        // All query values travel in the URL; the params object is empty. The assignment also
        // keeps the URL in priceQueryUrl.
        OkGo.<GasStationDetailModel>post(priceQueryUrl = Contens.QUERYPRICEBYPHONE + "?gasId=" + station.gasId + "&phone=" + UserManager.getInstance().getMobile() + "&uid=" + UserManager.getInstance().getUserId())
                .params(params)
                .execute(new JsonCallback<GasStationDetailModel>() {
                    @Override
                    public void onSuccess(Response<GasStationDetailModel> response) {
                        // Any exception here is swallowed, which can leave the lists partly filled
                        // and the adapters not notified.
                        try {
                        if (response.body().code == 200) {
                            // An empty result or empty price list returns before any list is
                            // touched, so the grids stay empty.
                            if (response.body().result.size() == 0) {
                                return;
                            }
                            if (response.body().result.get(0).oilPriceList.size() == 0) {
                                return;
                            }
                                // Every entry whose oilNo equals intentOilNo sets the prices and
                                // guns, so with several matches the last wins; with none, the
                                // price labels and gunNoList keep their previous contents.
                                for (int i = 0; i < response.body().result.get(0).oilPriceList.size(); i++) {
                                    if (Integer.valueOf(intentOilNo) == response.body().result.get(0).oilPriceList.get(i).oilNo) {
                                        setPriceInfo(response.body().result.get(0).oilPriceList.get(i).priceOfficial , response.body().result.get(0).oilPriceList.get(i).priceYfq, response.body().result.get(0).oilPriceList.get(i).priceGun);
                                            gunNoList.clear();
                                            gunNoList.addAll(response.body().result.get(0).oilPriceList.get(i).gunNos);
                                    }
                                }
                                // Entries with an oilType other than 1 or 2 go into neither list.
                                gasolineList.clear();
                                dieselList.clear();
                                for (int i = 0; i < response.body().result.get(0).oilPriceList.size(); i++) {
                                    if (response.body().result.get(0).oilPriceList.get(i).oilType == 1) {
                                        gasolineList.add(response.body().result.get(0).oilPriceList.get(i));
                                    }
                                    if (response.body().result.get(0).oilPriceList.get(i).oilType == 2) {
                                        dieselList.add(response.body().result.get(0).oilPriceList.get(i));
                                    }
                                }
                                // The default oil number is the first gasoline entry whenever
                                // gasoline exists.
                                if (gasolineList.size() > 0) {
                                    oilTypeNames.add("汽油");
                                    selectedOilNo=gasolineList.get(0).oilNo;
                                }
                                if (dieselList.size() > 0) {
                                    oilTypeNames.add("柴油");
                                }
                            // With no gasoline but some diesel and selectorOilType 1, initViews
                            // bound the grid to the empty gasoline list, so it is rebound to
                            // diesel; that constructor resets selectedOilIndex to 0.
                            if(gasolineList.size()==0&&dieselList.size()>0){
                                selectedOilNo=dieselList.get(0).oilNo;
                                if (selectorOilType == 1) {
                                    oilNoAdapter = new OilNoAdapter(dieselList);
                                    rv_oil_num.setAdapter(oilNoAdapter);
                                }
                            }
                            // Example: gasoline oilNos 92, 95, 98 with intentOilNo "95" gives
                            // selectedOilIndex 1; with no match it stays 0.
                            if(selectorOilType==1){
                                selectedTypeIndex=0;
                                selectedOilIndex=0;
                                for(int i=0;i<gasolineList.size();i++){
                                    if (Integer.valueOf(intentOilNo) == gasolineList.get(i).oilNo) {
                                        selectedOilIndex=i;
                                    }
                                }
                            }
                            // Diesel is at label position 1 only when gasoline also exists.
                            // selectedOilIndex is not reset here; it is 0 from the OilNoAdapter
                            // constructor unless a diesel match sets it.
                            if(selectorOilType!=1){
                                if(oilTypeNames.size()==1){
                                    selectedTypeIndex=0;
                                }else {
                                    selectedTypeIndex=1;
                                }
                                //如果是柴油类型
                                for(int i=0;i<dieselList.size();i++){
                                    if (Integer.valueOf(intentOilNo) == dieselList.get(i).oilNo) {
                                        selectedOilIndex=i;
                                    }
                                }
                            }
                            // The three adapters wrap the lists changed above, so notifying
                            // redraws them with the new contents and highlights.
                            oilTypeAdapter.notifyDataSetChanged();
                            oilNoAdapter.notifyDataSetChanged();
                            gunAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                    }
                });
    }

    /**
     * Extras read back by onCreate under the same keys; resultJson must be a Gson form of
     * OilStationListModel.ResultBean and oilNo numeric text.
     */
    public static Intent newIntent(Context context, double latitude, double longitude, int selectorOilType, String oilNo, String resultJson) {
        return new Intent(context, ComeOnStationDetailActivity.class).putExtra("latitude", latitude).putExtra("longitude", longitude).putExtra("selectorOilType", selectorOilType).putExtra("oilNo", oilNo).putExtra("ResultBean", resultJson);
    }

    @RequiresApi(value = Build.VERSION_CODES.CUPCAKE)
    private void updateDistance() {
        try {
            Location location = SystemUtils.getLastKnownLocation(activity);
            if (null != location) {
                // Built only for the debug log below.
                String currentLocation = "纬度：" + "latitude" + location.getLatitude() + "\n经度" + "longitude：" + location.getLongitude();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Each array holds latitude at index 0 and longitude at index 1; the same chain is
                // evaluated once per coordinate.
                latitude = CoordinateTransform.bd09ToGcj02(CoordinateTransform.wgs84ToBd09(location.getLatitude(), location.getLongitude())[0], CoordinateTransform.wgs84ToBd09(location.getLatitude(), location.getLongitude())[1])[0];
                longitude = CoordinateTransform.bd09ToGcj02(CoordinateTransform.wgs84ToBd09(location.getLatitude(), location.getLongitude())[0], CoordinateTransform.wgs84ToBd09(location.getLatitude(), location.getLongitude())[1])[1];
                // Above 1000 the value is divided by 1000 and shown in km; example 2345.6 gives
                // 2.3456 before rounding. Otherwise the raw value is shown with m.
                if (SystemUtils.getDistance(station.gasAddressLongitude, station.gasAddressLatitude, longitude, latitude) > 1000) {
                    tv_distance.setText(SystemUtils.roundToTwoDecimals(SystemUtils.getDistance(station.gasAddressLongitude, station.gasAddressLatitude, longitude, latitude) / 1000) + "km");
                } else {
                    tv_distance.setText(SystemUtils.getDistance(station.gasAddressLongitude, station.gasAddressLatitude, longitude, latitude) + "m");
                }
                Logger.debug("*************", "经纬度：" + currentLocation + "/" + latitude + "/" + longitude);
            } else {
                Toast.makeText(this, "位置信息获取失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs station to be non-null.
     */
    private void initViews() {
        // The scroll listener exists only on API 23 and later; once scrolled past 50 px the title
        // background is set and nothing restores it on scrolling back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Perform operations that require API level 23 or higher
            sv_gas_station.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > 50) {
                        ll_title_gas_station.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_design_bg));
                    }
                }
            });
        }
        tv_title_gas.setText(station.gasName);
        tv_address.setText(station.gasAddress);
        GlideImageLoader2.loadBoyAvatar(iv_img, station.gasLogoBig);
        // Builds a four-part prompt alternating the textcolor_3c and red_6 colours.
        SpanBuilder
                .of("")
                .append("请选择")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.textcolor_3c))
                .append("油枪号，")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .append("立享")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.textcolor_3c))
                .append("优惠加油")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .into(tv_desc);
        // All three grids use four columns.
        rv_oil_type.setLayoutManager(new GridLayoutManager(activity, 4));
        rv_oil_num.setLayoutManager(new GridLayoutManager(activity, 4));
        rv_oil_gun_num.setLayoutManager(new GridLayoutManager(activity, 4));
        // The adapters are given the field lists themselves, which loadPrices later fills and
        // notifies.
        oilTypeAdapter = new OilTypeAdapter(oilTypeNames);
        gunAdapter = new GunNoAdapter(gunNoList);
        if (selectorOilType == 1) {
            oilNoAdapter = new OilNoAdapter(gasolineList);
        } else {
            oilNoAdapter = new OilNoAdapter(dieselList);
        }
        rv_oil_type.setAdapter(oilTypeAdapter);
        rv_oil_num.setAdapter(oilNoAdapter);
        rv_oil_gun_num.setAdapter(gunAdapter);
    }

    /**
     * Tries the Gaode map app with the station's coordinates as stored, then the Baidu map app
     * with coordinates passed through gcj02ToBd09, and otherwise shows a toast asking the user to
     * install a map.
     */
    private void openNavigation() {
        if (SystemUtils.isAppInstalled(this.activity, "com.autonavi.minimap")) {
            SystemUtils.openGaodeMap(this.activity, String.valueOf(station.gasAddressLatitude), String.valueOf(station.gasAddressLongitude), station.gasAddress);
        } else {
            if (SystemUtils.isAppInstalled(this.activity, "com.baidu.BaiduMap")) {
                // The Baidu map opens only when the conversion returns a non-empty array.
                if (CoordinateTransform.gcj02ToBd09(station.gasAddressLatitude, station.gasAddressLongitude).length != 0) {
                    SystemUtils.openBaiduMap(this.activity, String.valueOf(CoordinateTransform.gcj02ToBd09(station.gasAddressLatitude, station.gasAddressLongitude)[0]), String.valueOf(CoordinateTransform.gcj02ToBd09(station.gasAddressLatitude, station.gasAddressLongitude)[1]), station.gasAddress);
                }
            } else {
                Toast.makeText(this.activity, "请下载地图，前往加油站", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_next, R.id.tv_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_distance:
                openNavigation();
                break;
            // Non-VIP users get OpenPowerDialog, whose right button starts SureBuyActivity. VIP
            // users further than 1000 from the station get NotInDistanceDialog, whose right button
            // starts navigation; closer users go on to the token request.
            case R.id.tv_next://立即加油
                if (UserManager.getInstance().isVip()) {
                    // The distance is truncated to int first; example 1000.9 becomes 1000, which
                    // is not over 1000, so payment proceeds.
                    if ((int) SystemUtils.getDistance(station.gasAddressLongitude, station.gasAddressLatitude, longitude, latitude) > 1000) {
                        NotInDistanceDialog dialog = new NotInDistanceDialog(activity, R.style.dialog_style);
                        dialog.show();
                        dialog.setOnclickListenre(new NotInDistanceDialog.OnClickListener() {
                            @Override
                            public void onLeftClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                dialog.dismiss();
                                openNavigation();

                            }
                        });
                    } else {
                        requestTokenAndOpenWeb();
                    }
                } else {
                    new OpenPowerDialog(activity, new TwoButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            startActivity(SureBuyActivity.newIntent(activity, 6));
                        }
                    }).show();
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    class OilTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public OilTypeAdapter(@Nullable List<String> data) {
            super(R.layout.item_oil_type, data);
            // Position 0 shows gasoline if any exists and otherwise diesel, matching how
            // loadPrices ordered the labels; position 1 is always diesel. Either way the first
            // entry of that list supplies the price, guns and selectedOilNo.
            setOnItemClickListener((adapter, view, position) -> {
                selectedTypeIndex = position;
                oilTypeAdapter.notifyDataSetChanged();
                if(position==0){
                    if (gasolineList.size() > 0) {
                        oilNoAdapter = new OilNoAdapter(gasolineList);
                        rv_oil_num.setAdapter(oilNoAdapter);
                        setPriceInfo(gasolineList.get(0).priceOfficial, gasolineList.get(0).priceYfq,gasolineList.get(0).priceGun);
                        gunNoList.clear();
                        gunNoList.addAll(gasolineList.get(0).gunNos);
                        selectedOilNo=gasolineList.get(0).oilNo;
                    }
                    if(gasolineList.size()==0&&dieselList.size()>0){
                        oilNoAdapter = new OilNoAdapter(dieselList);
                        rv_oil_num.setAdapter(oilNoAdapter);
                        setPriceInfo(dieselList.get(0).priceOfficial, dieselList.get(0).priceYfq,dieselList.get(0).priceGun);
                        gunNoList.clear();
                        gunNoList.addAll(dieselList.get(0).gunNos);
                        selectedOilNo=dieselList.get(0).oilNo;
                    }
                    // New adapters reset selectedOilIndex and selectedGunIndex to 0, so the
                    // highlights match the first entry just chosen.
                    gunAdapter = new GunNoAdapter(gunNoList);
                    rv_oil_gun_num.setAdapter(gunAdapter);
                    oilNoAdapter.notifyDataSetChanged();
                    gunAdapter.notifyDataSetChanged();
                }else if(position==1){
                    oilNoAdapter = new OilNoAdapter(dieselList);
                    rv_oil_num.setAdapter(oilNoAdapter);
                    // Position 1 exists only when dieselList is non-empty, so get(0) has an entry
                    // here.
                    setPriceInfo(dieselList.get(0).priceOfficial, dieselList.get(0).priceYfq,dieselList.get(0).priceGun);
                    oilNoAdapter.notifyDataSetChanged();
                    gunNoList.clear();
                    gunNoList.addAll(dieselList.get(0).gunNos);
                    gunAdapter = new GunNoAdapter(gunNoList);
                    rv_oil_gun_num.setAdapter(gunAdapter);
                    gunAdapter.notifyDataSetChanged();
                }

            });
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Highlighting is done by setSelected on the label, comparing the row position with
            // selectedTypeIndex.
            helper.setText(R.id.tv_text, item);
            ((TextView) helper.getView(R.id.tv_text)).setSelected(helper.getAdapterPosition() == selectedTypeIndex);
        }
    }

    class OilNoAdapter extends BaseQuickAdapter<GasStationDetailModel.ResultBean.OilPriceListBean, BaseViewHolder> {
        public OilNoAdapter(@Nullable List<GasStationDetailModel.ResultBean.OilPriceListBean> data) {
            super(R.layout.item_oil_type, data);
            // Reset on construction; loadPrices writes its preselection after any construction it
            // performs.
            selectedOilIndex=0;
            setOnItemClickListener((adapter, view, position) -> {
                // A click records the entry, updates the prices, redraws the highlight and loads
                // that entry's guns; the new GunNoAdapter resets the gun choice to the first gun.
                selectedOilNo = data.get(position).oilNo;
                selectedOilIndex = position;
                setPriceInfo(data.get(position).priceOfficial, data.get(position).priceYfq,data.get(position).priceGun);
                notifyDataSetChanged();
                gunNoList.clear();
                gunNoList.addAll(data.get(position).gunNos);
                gunAdapter = new GunNoAdapter(gunNoList);
                rv_oil_gun_num.setAdapter(gunAdapter);
                gunAdapter.notifyDataSetChanged();

            });
        }


        @Override
        protected void convert(BaseViewHolder helper, GasStationDetailModel.ResultBean.OilPriceListBean item) {
            // Shows the oil number followed by "#", e.g. 92#.
            helper.setText(R.id.tv_text, item.oilNo + "#");
            ((TextView) helper.getView(R.id.tv_text)).setSelected(selectedOilIndex == helper.getAdapterPosition());
        }
    }

    class GunNoAdapter extends BaseQuickAdapter<GasStationDetailModel.ResultBean.OilPriceListBean.GunNosBean, BaseViewHolder> {
        public GunNoAdapter(@Nullable List<GasStationDetailModel.ResultBean.OilPriceListBean.GunNosBean> data) {
            super(R.layout.item_oil_type, data);
            // Reset on construction, so every rebuilt gun grid starts with its first gun selected.
            selectedGunIndex=0;
            setOnItemClickListener((adapter, view, position) -> {
                // Only the highlight changes; the chosen index is read when the web page is
                // opened.
                selectedGunIndex = position;
                notifyDataSetChanged();
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GasStationDetailModel.ResultBean.OilPriceListBean.GunNosBean item) {
            // Shows the gun number followed by "号".
            helper.setText(R.id.tv_text, item.gunNo + "号");
            ((TextView) helper.getView(R.id.tv_text)).setSelected(selectedGunIndex == helper.getAdapterPosition());
        }
    }

    /**
     * Requests a token for the user, stores platformType and zxToken in SpUtil, and opens
     * WebActivity with the token, station id and chosen gun number.
     */
    public void requestTokenAndOpenWeb() {
        HttpParams params = new HttpParams();
        // The mobile number is appended directly to the GETTOKEN constant, so that constant has to
        // end ready for it.
        OkGo.<GetTokenModel>post(Contens.GETTOKEN + UserManager.getInstance().getMobile() + "&uid=" + UserManager.getInstance().getUserId())
                .params(params)
                .execute(new JsonCallback<GetTokenModel>() {
                    @Override
                    public void onSuccess(Response<GetTokenModel> response) {
                        if (response.body().code == 200) {
                            SpUtil.putValue("platformType", response.body().result.platformType);
                            SpUtil.putValue("zxToken", response.body().result.zxToken);
                            // The token has already been stored when an empty gun list stops the
                            // flow here.
                            if (gunNoList.isEmpty()) {
                                ToastUtils.show("请选择油号");
                                return;
                            }
                            // platformType in the URL comes from UserManager, not from the
                            // response field stored just above; gunNo is the entry at
                            // selectedGunIndex.
                            startActivity(new Intent(activity, WebActivity.class)
                                    .putExtra("url", "https://open.czb365.com/redirection/todo/?" + "platformType=" + UserManager.getInstance().getPlatformType() + "&authCode=" + response.body().result.zxToken + "&gasId=" + station.gasId + "&gunNo=" + gunNoList.get(selectedGunIndex).gunNo));
                        } else {
                            // Non-200 responses show the server's message and open nothing.
                            ToastUtils.show(response.body().message);
                        }
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_station_detail);
        setStatusBarTransparent();
        try {
            // A latitude extra of 0 counts as absent, and longitude is read only when latitude is
            // non-zero.
            if (getIntent().getDoubleExtra("latitude", 0) != 0) {
                latitude = getIntent().getDoubleExtra("latitude", 0);
                longitude = getIntent().getDoubleExtra("longitude", 0);
            }
            if (getIntent().getStringExtra("ResultBean") != null) {
                station = new Gson().fromJson(getIntent().getStringExtra("ResultBean"), new TypeToken<OilStationListModel.ResultBean>() {}.getType());
            }
            intentOilNo = getIntent().getStringExtra("oilNo");
            selectorOilType = getIntent().getIntExtra("selectorOilType", 0);
            initViews();
            loadPrices();

        } catch (Exception e) {
        }

    }

    @Override
    @RequiresApi(value = Build.VERSION_CODES.CUPCAKE)
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and each time the screen returns, so a fresh fix replaces the intent
        // coordinates before the pay button's distance check.
        updateDistance();
    }
}
