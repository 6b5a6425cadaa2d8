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
import com.lzy.okgo.request.PostRequest;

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

/**
 * Shows the cash balance of one red packet, with two tabs of records for it. The packet arrives as
 * JSON in the "getRedPacketsModel" intent extra. The balance is fetched again from the server once
 * the screen is built.
 */
public class MoneyRecordActivity extends BaseActivity {
  /**
   * fragments and titles are parallel lists. The pager takes its page count from titles but its
   * pages from fragments, so both lists must hold the same number of entries in the same order.
   */
  private List<Fragment> fragments = new ArrayList<>();
  
  @BindView(R.id.magic_indicator_coupon)
  MagicIndicator magicIndicatorCoupon;
  
  /**
   * Keeps its default of 0 when the intent carries no model, and both fragments then receive 0.
   */
  private int packageId;
  
  private GetRedPacketsModel redPacketModel;
  
  private Platform.ShareParams shareParams;
  
  private List<String> titles = new ArrayList<>();
  
  @BindView(R.id.tv_money)
  TextView tv_money;
  
  @BindView(R.id.tv_share_wechat)
  TextView tv_share_wechat;
  
  @BindView(R.id.vp_moneyRecord)
  ViewPager vpMoneyRecord;
  
  private void loadRedPacketInfo() {
    HttpParams httpParams = new HttpParams();
    ((PostRequest)OkGo.post(Contens.GETREDPACKETS)
        .params(httpParams))
      .execute(new JsonCallback<GlobalBeanModel<GetRedPacketsModel>>() {
          public void onSuccess(Response<GlobalBeanModel<GetRedPacketsModel>> param1Response) {
            // With no data in the response, the balance set from the intent stays. This response
            // never updates redPacketModel, so sharing always uses the model from the intent.
            if (param1Response.body().data == null)
              return; 
            MoneyRecordActivity.this.tv_money.setText(SystemUtils.formatTwoDecimals(param1Response.body().data.redpacket.amount) + "");
            // Hides the share button (8 is View.GONE) once completeamount equals amount exactly.
            if (param1Response.body().data.completeamount == param1Response.body().data.redpacket.amount) {
              MoneyRecordActivity.this.tv_share_wechat.setVisibility(8);
            } 
          }
        });
  }
  
  private void initMagicIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator((Context)this.activity);
    commonNavigator.setScrollPivotX(0.65F);
    // Adjust mode spreads the titles over the full width with no scrolling. The scroll pivot above
    // therefore only takes effect if adjust mode is switched off.
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
          public int getCount() {
            return (MoneyRecordActivity.this.titles == null) ? 0 : MoneyRecordActivity.this.titles.size();
          }
          
          public IPagerIndicator getIndicator(Context param1Context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(param1Context);
            linePagerIndicator.setMode(2);
            linePagerIndicator.setLineHeight(UIUtil.dip2px(param1Context, 4.0D));
            linePagerIndicator.setLineWidth(UIUtil.dip2px(param1Context, 30.0D));
            linePagerIndicator.setRoundRadius(UIUtil.dip2px(param1Context, 3.0D));
            linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
            linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
            linePagerIndicator.setColors(new Integer[] { Integer.valueOf(ContextCompat.getColor(MoneyRecordActivity.this.activity, R.color.yellow_19)) });
            return linePagerIndicator;
          }
          
          // index is always below getCount, so titles.get(index) stays in range as long as titles
          // is not changed after setup.
          public IPagerTitleView getTitleView(Context param1Context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(param1Context);
            simplePagerTitleView.setText(MoneyRecordActivity.this.titles.get(index));
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(MoneyRecordActivity.this.activity, R.color.black_design));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MoneyRecordActivity.this.activity, R.color.yellow_19));
            simplePagerTitleView.setTextSize(16.0F);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                  public void onClick(View param2View) {
                    // Passing false jumps straight to the tab without the smooth scroll animation.
                    MoneyRecordActivity.this.vpMoneyRecord.setCurrentItem(index, false);
                  }
                });
            return simplePagerTitleView;
          }
        });
    this.magicIndicatorCoupon.setNavigator(commonNavigator);
    // Pager scrolls and page selections now move the indicator.
    ViewPagerHelper.bind(this.magicIndicatorCoupon, this.vpMoneyRecord);
  }
  
  /**
   * titles must already be filled, because both the adapter and the navigator take their counts
   * from it.
   */
  private void initViewPager() {
    MoneyRecordPagerAdapter moneyRecordPagerAdapter = new MoneyRecordPagerAdapter(getSupportFragmentManager());
    this.vpMoneyRecord.setAdapter(moneyRecordPagerAdapter);
    initMagicIndicator();
  }
  
  /**
   * Builds new share params on every call. Nothing is shared when the intent carried no model. The
   * packet's suourl is used both as the link and as the title link.
   */
  private void shareToWechat() {
    this.shareParams = new Platform.ShareParams();
    GetRedPacketsModel getRedPacketsModel = this.redPacketModel;
    if (getRedPacketsModel != null) {
      this.shareParams.setTitle(getRedPacketsModel.sharecopywriting);
      this.shareParams.setText(this.redPacketModel.sharedetail);
      this.shareParams.setImageUrl(this.redPacketModel.shareimg);
      this.shareParams.setUrl(this.redPacketModel.redpacket.suourl);
      this.shareParams.setTitleUrl(this.redPacketModel.redpacket.suourl);
      this.shareParams.setShareType(4);
      ShareSDK.getPlatform(Wechat.NAME).share(this.shareParams);
    } 
  }
  
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_money_record);
    ButterKnife.bind(this);
    setTitleText("现金记录");
    this.titles.add("现金明细");
    this.titles.add("历史兑换");
    // Gson returns null for a missing extra, which leaves redPacketModel null and skips the block
    // below.
    this.redPacketModel = (GetRedPacketsModel)(new Gson())
      .fromJson(getIntent().getStringExtra("getRedPacketsModel"), (new TypeToken<GetRedPacketsModel>() {
        
        }).getType());
    GetRedPacketsModel getRedPacketsModel = this.redPacketModel;
    if (getRedPacketsModel != null) {
      // redpacket is dereferenced without a check, so a model with no redpacket throws here.
      this.tv_money.setText(SystemUtils.formatTwoDecimals(getRedPacketsModel.redpacket.amount) + "");
      this.packageId = this.redPacketModel.redpacket.id;
    } 
    // Each fragment gets its own Bundle, and both carry the same "packageid".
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
    // The pager and indicator are set up only after both lists are complete.
    initViewPager();
    loadRedPacketInfo();
  }
  
  @OnClick({R.id.tv_share_wechat})
  public void onViewClicked(View paramView) {
    // The id is checked even though only one view is bound to this method.
    if (paramView.getId() == R.id.tv_share_wechat)
      shareToWechat(); 
  }
  
  /**
   * Pages come from fragments, while the count and the tab titles come from titles.
   */
  class MoneyRecordPagerAdapter extends FragmentPagerAdapter {
    public MoneyRecordPagerAdapter(FragmentManager param1g) {
      super(param1g);
    }
    
    public Fragment getItem(int param1Int) {
      return MoneyRecordActivity.this.fragments.get(param1Int);
    }
    
    @Nullable
    public CharSequence getPageTitle(int param1Int) {
      return MoneyRecordActivity.this.titles.get(param1Int);
    }
    
    public int getCount() {
      return MoneyRecordActivity.this.titles.size();
    }
  }
}
