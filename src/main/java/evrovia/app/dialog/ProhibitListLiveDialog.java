/*
 * Hosts two tabs for a live room, a muted-users page and a settings page, in a ViewPager with a
 * tab strip above it. The room is passed in and also stored as JSON in the arguments. When the
 * system recreates the dialog through the empty constructor, onCreate restores the room from that
 * JSON. initView builds both fragments with the room id, hands them to the pager, and sets up a
 * navigator whose titles and line indicator follow the pager. Dismissing asks a
 * PortraitChatFragment parent to refresh its panels. The sell-goods accessors let other code read
 * and change the room's flag.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;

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
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.LiveProhibitFragment;
import evrovia.app.fragment.LiveProhibitSetFragment;
import evrovia.app.fragment.PortraitChatFragment;
import evrovia.app.model.GetRoomDetailsModel;

public class ProhibitListLiveDialog extends BaseDialogFragment {


    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * Titles and fragments share indexes: title i labels page i.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    public GetRoomDetailsModel liveDetailModel;
    public TIMConversation conversation;
    /**
     * Used to build the tab navigator. On recreation it is taken from the activity, so the host
     * activity must be a BaseActivity.
     */
    private BaseActivity context;

    /**
     * Used by the system when it rebuilds the dialog; onCreate then reads the room back from the
     * arguments.
     */
    public ProhibitListLiveDialog() {
    }

    public ProhibitListLiveDialog(@NonNull BaseActivity context, TIMConversation conversation, GetRoomDetailsModel liveDetailModel) {
        this.context = context;
        this.liveDetailModel = liveDetailModel;
        this.conversation = conversation;
        Bundle arguments = new Bundle();
        // The room is stored as JSON because the fields set in this constructor are lost when the
        // dialog is recreated.
        arguments.putString("room", new Gson().toJson(liveDetailModel));
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A rebuilt dialog has no conversation; the settings page then builds one from the room.
        if (liveDetailModel == null) {
            context = (BaseActivity) getActivity();
            // The "room" key was written by the full constructor, and the arguments survive
            // recreation.
            liveDetailModel = new Gson().fromJson(getArguments().getString("room"), GetRoomDetailsModel.class);
        }
    }

    @Override
    protected void initView(View view) {
        titleList.add("禁言");
        titleList.add("设置");
        Fragment fragment = new LiveProhibitFragment();
        Bundle bundle = new Bundle();
        // Both fragments get the same Bundle object. The second put writes the same key and value
        // again, so each fragment receives only the room id as a string.
        bundle.putString("roomid", liveDetailModel.roomid + "");
        fragment.setArguments(bundle);
        fragmentList.add(fragment);

        Fragment fragment2 = new LiveProhibitSetFragment();
        bundle.putString("roomid", liveDetailModel.roomid + "");
        fragment2.setArguments(bundle);
        fragmentList.add(fragment2);

        // The child fragment manager is used, so the pages live inside this dialog.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(fragmentStateAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the two titles across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30dp line under the selected title, 3dp tall with 3dp
                // rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.red_6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.grey_19));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.black_design));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Tapping a title jumps to its page without the swipe animation.
                simplePagerTitleView.setOnClickListener(v -> {
                    view_pager.setCurrentItem(index, false);

                });
                return simplePagerTitleView;
            }
        });


        magic_indicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow swipes and page changes in the pager.
        ViewPagerHelper.bind(magic_indicator, view_pager);

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_prohibit_list_live;
    }

    @OnClick(R.id.tv_dissmiss)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dissmiss:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The parent refresh runs after the dialog is dismissed, and only when the parent is a
        // PortraitChatFragment; any other host gets nothing extra.
        if (getParentFragment() instanceof PortraitChatFragment) {
            ((PortraitChatFragment) getParentFragment()).updatePanelVisibility();
        }
    }

    /**
     * Reads and writes the flag on the room object this dialog holds. That is the caller's
     * instance, unless the dialog was rebuilt from JSON.
     */
    public boolean isSellGoods() {
        return liveDetailModel.issellgoods;
    }


    public void setSellGoods(boolean sellGoods) {
        liveDetailModel.issellgoods = sellGoods;
    }
}
