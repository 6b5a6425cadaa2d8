/*
 * Shows a red-packet cash balance above a two-tab pager and lets the user share the packet as a
 * web page to WeChat. onCreate reads a GetRedPacketsModel from a JSON intent extra, shows its
 * amount, and builds two fragments that each receive the packet id. It then sets up the pager and
 * tab indicator. Last, it asks the server for fresh data, which can replace the shown amount and
 * hide the share button. The titles and fragments lists are shared state: both must be filled
 * before the pager adapter and the indicator read their sizes.
 */
package evrovia.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.HistoryExchangeFragment;
import evrovia.app.fragment.MoneyRecordFragment;
import evrovia.app.model.GetRedPacketsModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.SystemUtils;

public class MoneyRecordActivity extends BaseActivity {
  /**
   * Holds one fragment per page, in the same order as titles. Page count comes from titles, so the
   * two lists must stay the same length.
   */
  private List<Fragment> fragments = new ArrayList<>();
  
  @BindView(R.id.magic_indicator_coupon)
  MagicIndicator magicIndicatorCoupon;
  
  /**
   * Stays 0 when the intent carries no model, and that 0 is then passed to both fragments.
   */
  private int packageId;
  
  /**
   * Set only from the intent in onCreate. The server reply in loadRedPacketInfo is not stored
   * here, so sharing always uses the intent data.
   */
  private GetRedPacketsModel redPacketModel;
  
  private Platform.ShareParams shareParams;
  
  private List<String> titles = new ArrayList<>();
  
  @BindView(R.id.tv_money)
  TextView tv_money;
  
  @BindView(R.id.tv_share_wechat)
  TextView tv_share_wechat;
  
  @BindView(R.id.vp_moneyRecord)
  ViewPager vpMoneyRecord;
  
  /**
   * Sends a POST with no parameters and, on success, refreshes the balance text and may hide the
   * share button. A failed request changes nothing, and the values from the intent stay on screen.
   */
  private void loadRedPacketInfo() {
    HttpParams httpParams = new HttpParams();
    OkGo.<GlobalBeanModel<GetRedPacketsModel>>post(Contens.GETREDPACKETS)
        .params(httpParams)
      .execute(new JsonCallback<GlobalBeanModel<GetRedPacketsModel>>() {
          public void onSuccess(Response<GlobalBeanModel<GetRedPacketsModel>> response) {
            // With no data in the reply, the amount from the intent stays on screen.
            if (response.body().data == null)
              return; 
            // The amount is formatted to two decimals, and concatenating with an empty string
            // turns the result into text for setText.
            MoneyRecordActivity.this.tv_money.setText(SystemUtils.formatTwoDecimals(response.body().data.redpacket.amount) + "");
            // Hides the share button once completeamount equals amount exactly.
            if (response.body().data.completeamount == response.body().data.redpacket.amount) {
              MoneyRecordActivity.this.tv_share_wechat.setVisibility(View.GONE);
            } 
          }
        });
  }
  
  private void initMagicIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(this.activity);
    // Adjust mode spreads the titles evenly across the width. The pivot only matters when titles
    // scroll, which two evenly spread titles do not.
    commonNavigator.setScrollPivotX(0.65F);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
          public int getCount() {
            // Returns 0 for a null list, so the navigator shows no titles and does not throw.
            return (MoneyRecordActivity.this.titles == null) ? 0 : MoneyRecordActivity.this.titles.size();
          }
          
          public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            // In MODE_EXACTLY the line width is the fixed 30dp set below, not the width of the
            // title text.
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0D));
            linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30.0D));
            linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
            // The start edge accelerates and the end edge decelerates, so the line stretches and
            // then shrinks as it moves between tabs.
            linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
            linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
            linePagerIndicator.setColors(new Integer[] { Integer.valueOf(ContextCompat.getColor(MoneyRecordActivity.this.activity, R.color.yellow_19)) });
            return linePagerIndicator;
          }
          
          public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setText(MoneyRecordActivity.this.titles.get(index));
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(MoneyRecordActivity.this.activity, R.color.black_design));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MoneyRecordActivity.this.activity, R.color.yellow_19));
            simplePagerTitleView.setTextSize(16.0F);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                  public void onClick(View v) {
                    // Tapping a title jumps straight to its page with no scroll animation; index
                    // is final so the listener can capture it.
                    MoneyRecordActivity.this.vpMoneyRecord.setCurrentItem(index, false);
                  }
                });
            return simplePagerTitleView;
          }
        });
    this.magicIndicatorCoupon.setNavigator(commonNavigator);
    // Links the indicator to the pager's scroll and selection events, so swipes also move the line
    // and title colours.
    ViewPagerHelper.bind(this.magicIndicatorCoupon, this.vpMoneyRecord);
  }
  
  /**
   * The adapter must be set before the indicator is bound, because initMagicIndicator links the
   * indicator to this pager.
   */
  private void initViewPager() {
    MoneyRecordPagerAdapter moneyRecordPagerAdapter = new MoneyRecordPagerAdapter(getSupportFragmentManager());
    this.vpMoneyRecord.setAdapter(moneyRecordPagerAdapter);
    initMagicIndicator();
  }
  
  private void shareToWechat() {
    this.shareParams = new Platform.ShareParams();
    // With no model from the intent, sharing does nothing.
    if (this.redPacketModel != null) {
      this.shareParams.setTitle(this.redPacketModel.sharecopywriting);
      this.shareParams.setText(this.redPacketModel.sharedetail);
      this.shareParams.setImageUrl(this.redPacketModel.shareimg);
      // The same packet URL is used as both the page link and the title link of the shared web
      // page.
      this.shareParams.setUrl(this.redPacketModel.redpacket.suourl);
      this.shareParams.setTitleUrl(this.redPacketModel.redpacket.suourl);
      this.shareParams.setShareType(Platform.SHARE_WEBPAGE);
      ShareSDK.getPlatform(Wechat.NAME).share(this.shareParams);
    } 
  }
  
  /**
   * The order matters: titles and fragments are filled before initViewPager reads them, and the
   * network refresh comes last so its reply can override the amount taken from the intent.
   */
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_money_record);
    ButterKnife.bind(this);
    setTitleText("现金记录");
    this.titles.add("现金明细");
    this.titles.add("历史兑换");
    // Gson returns null for a null string, so a missing extra leaves redPacketModel null and skips
    // the block below.
    this.redPacketModel = new Gson()
      .fromJson(getIntent().getStringExtra("getRedPacketsModel"), (new TypeToken<GetRedPacketsModel>() {
        
        }).getType());
    if (this.redPacketModel != null) {
      this.tv_money.setText(SystemUtils.formatTwoDecimals(this.redPacketModel.redpacket.amount) + "");
      this.packageId = this.redPacketModel.redpacket.id;
    } 
    // Each fragment gets its own Bundle holding the same packet id under the key "packageid".
    MoneyRecordFragment moneyRecordFragment = new MoneyRecordFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("packageid", this.packageId);
    moneyRecordFragment.setArguments(bundle);
    this.fragments.add(moneyRecordFragment);
    HistoryExchangeFragment historyExchangeFragment = new HistoryExchangeFragment();
    Bundle bundle1 = new Bundle();
    bundle1.putInt("packageid", this.packageId);
    historyExchangeFragment.setArguments(bundle1);
    this.fragments.add(historyExchangeFragment);
    initViewPager();
    loadRedPacketInfo();
  }
  
  @OnClick({R.id.tv_share_wechat})
  public void onViewClicked(View view) {
    // Only the share button is routed here, but the id check keeps other views from triggering a
    // share.
    if (view.getId() == R.id.tv_share_wechat)
      shareToWechat(); 
  }
  
  /**
   * An inner class, so it reads the activity's live fragments and titles lists.
   */
  class MoneyRecordPagerAdapter extends FragmentPagerAdapter {
    public MoneyRecordPagerAdapter(FragmentManager fm) {
      super(fm);
    }
    
    public Fragment getItem(int position) {
      return MoneyRecordActivity.this.fragments.get(position);
    }
    
    @Nullable
    public CharSequence getPageTitle(int position) {
      return MoneyRecordActivity.this.titles.get(position);
    }
    
    public int getCount() {
      // Counting titles rather than fragments means getItem fails if a title is added without a
      // matching fragment.
      return MoneyRecordActivity.this.titles.size();
    }
  }
}
