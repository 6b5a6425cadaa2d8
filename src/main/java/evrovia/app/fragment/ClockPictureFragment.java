/*
 * Builds a check-in picture from five card layouts, only one of them visible at a time, that share
 * a background image, a caption and an invite QR code, and each show some of the avatar, the date
 * and the study statistics. loadData fetches picture categories and turns each into a
 * ClockPictureListFragment page inside the bottom-sheet ViewPager, and it starts paging the
 * caption list. initLeftIcon sets up the sheet, fills the date, avatar and QR views, and creates
 * both adapters. Picks from the picture pages, the caption list, the write dialog and the style
 * grid each push their value into every matching card view. onResume hides elements according to
 * stored flags, and the share button snapshots the card container into a share dialog once storage
 * permission is held.
 */
package evrovia.app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.BottomSheetUtils;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evrovia.app.R;
import evrovia.app.activity.ClockSetActivity;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.ClockPictureShareDialog;
import evrovia.app.dialog.WriteGoldDialog;
import evrovia.app.model.PicClassListModel;
import evrovia.app.model.PicListModel;
import evrovia.app.model.TextListModel;
import evrovia.app.model.UserCenterModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

/**
 * Per-card views come in numbered copies (1 to 5), though not every card has every element, and
 * each update in this class writes to all copies that are bound.
 */
public class ClockPictureFragment extends BaseFragment {

    @BindView(R.id.iv_filter)
    public ImageView iv_filter;
    @BindView(R.id.cl_style)
    ConstraintLayout cl_style;
    @BindView(R.id.cl_img_list)
    ConstraintLayout cl_img_list;
    @BindView(R.id.cl_recommend_text)
    ConstraintLayout cl_recommend_text;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.iv_img_1)
    ImageView iv_img_1;
    @BindView(R.id.iv_img_2)
    ImageView iv_img_2;
    @BindView(R.id.iv_img_3)
    ImageView iv_img_3;
    @BindView(R.id.iv_img_4)
    ImageView iv_img_4;
    @BindView(R.id.iv_img_5)
    ImageView iv_img_5;
    @BindView(R.id.tv_study_days_1)
    TextView tv_study_days_1;
    @BindView(R.id.tv_study_days_2)
    TextView tv_study_days_2;
    @BindView(R.id.tv_study_times_2)
    TextView tv_study_times_2;
    @BindView(R.id.tv_date_1)
    TextView tv_date_1;
    @BindView(R.id.tv_study_days_3)
    TextView tv_study_days_3;
    @BindView(R.id.iv_avatar_2)
    ImageView iv_avatar_2;
    @BindView(R.id.iv_avatar_3)
    ImageView iv_avatar_3;
    @BindView(R.id.cl_card_2)
    ConstraintLayout cl_card_2;
    @BindView(R.id.cl_card_1)
    ConstraintLayout cl_card_1;
    @BindView(R.id.tv_study_days_4)
    TextView tv_study_days_4;
    @BindView(R.id.tv_study_times_4)
    TextView tv_study_times_4;
    @BindView(R.id.tv_date_4)
    TextView tv_date_4;
    @BindView(R.id.tv_study_days_5)
    TextView tv_study_days_5;
    @BindView(R.id.tv_study_times_5)
    TextView tv_study_times_5;
    @BindView(R.id.tv_date_5)
    TextView tv_date_5;
    @BindView(R.id.tv_style)
    TextView tv_style;

    @BindView(R.id.iv_qr_code_1)
    ImageView iv_qr_code_1;
    @BindView(R.id.iv_qr_code_2)
    ImageView iv_qr_code_2;
    @BindView(R.id.iv_qr_code_3)
    ImageView iv_qr_code_3;
    @BindView(R.id.iv_qr_code_4)
    ImageView iv_qr_code_4;
    @BindView(R.id.iv_qr_code_5)
    ImageView iv_qr_code_5;


    @BindView(R.id.rv_text)
    RecyclerView rv_text;
    @BindView(R.id.rv_style)
    RecyclerView rv_style;
    @BindView(R.id.cl_card_3)
    ConstraintLayout cl_card_3;
    @BindView(R.id.cl_card_4)
    ConstraintLayout cl_card_4;
    @BindView(R.id.cl_card_5)
    ConstraintLayout cl_card_5;
    @BindView(R.id.iv_avatar_4)
    ImageView iv_avatar_4;
    @BindView(R.id.iv_avatar_5)
    ImageView iv_avatar_5;
    @BindView(R.id.tv_picture_desc_1)
    TextView tv_picture_desc_1;
    @BindView(R.id.tv_picture_desc_2)
    TextView tv_picture_desc_2;
    @BindView(R.id.tv_picture_desc_3)
    TextView tv_picture_desc_3;
    @BindView(R.id.tv_picture_desc_4)
    TextView tv_picture_desc_4;
    @BindView(R.id.tv_picture_desc_5)
    TextView tv_picture_desc_5;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_pic)
    TextView tv_pic;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.cl_layout)
    ConstraintLayout cl_layout;

    /**
     * Controls the sheet that holds the picture, caption and style tabs; created in initLeftIcon
     * and driven by the filter icon.
     */
    ViewPagerBottomSheetBehavior bottomSheetBehavior;
    /**
     * Changed only in onClick, so it records the last state requested by a tap rather than the
     * sheet's current state after a manual drag.
     */
    boolean filterSelected = false;

    /**
     * One ClockPictureListFragment per picture category, in server order; the pager adapter and
     * onPictureClick both use this same list.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays null until the category request succeeds; the navigator adapter indexes into it by
     * page position.
     */
    List<PicClassListModel> picClassList; // 图片分类
    /**
     * The same list instance the caption adapter shows, so loadTextList changes it in place and
     * then notifies the adapter; selection lives in each item's isSelected flag.
     */
    List<TextListModel> textList = new ArrayList<>();
    /**
     * Five local entries whose id holds a drawable resource id rather than a server id; positions
     * 0 to 4 map to cl_card_1 to cl_card_5.
     */
    List<TextListModel> styleList = new ArrayList<>();
    ClockTextAdapter textAdapter;
    /**
     * Id of the picture last applied to the cards; -1 until a category page reports a default or
     * clicked picture.
     */
    public int selectedPicId = -1;


    @Override
    protected View createContentView() {
        // Inflated with a null parent, so the XML root's layout_ attributes are not resolved
        // against a parent here.
        return LayoutInflater.from(activity)
                .inflate(R.layout.fragment_clock_picture, null);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // 获取图片分类
        ApiRequests.getPicClassList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // The callback hands back an untyped object; the unchecked cast assumes the
                // request produced a category list model.
                GlobalListModel<PicClassListModel> model = (GlobalListModel<PicClassListModel>) o;
                picClassList = model.data;
                // A null list becomes an empty one, so the loop below and getCount both see zero
                // categories instead of failing.
                if (picClassList == null) {
                    picClassList = new ArrayList<>();
                }
                for (int i = 0; i < picClassList.size(); i++) {
                    PicClassListModel picClassListModel = picClassList.get(i);
                    // Each page gets its category id and a flag that is true only for index 0.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", picClassListModel.id);
                    bundle.putBoolean("isFirst", i == 0);
                    ClockPictureListFragment fragment = new ClockPictureListFragment();
                    fragment.setArguments(bundle);
                    fragment.setListener(new ClockPictureListFragment.PictureActionListener() {
                        // Applies a user-picked picture to all five cards with no corner rounding,
                        // then calls hideSelectedTag on every page's adapter across all
                        // categories, and only then records the new id.
                        @Override
                        public void onPictureClick(PicListModel item) {
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_1, item.picurl, 0);
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_2, item.picurl, 0);
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_3, item.picurl, 0);
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_4, item.picurl, 0);
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_5, item.picurl, 0);
                            for (Fragment f : fragments) {
                                if (f instanceof ClockPictureListFragment) {
                                    ClockPictureListFragment lf = (ClockPictureListFragment) f;
                                    lf.adapter.hideSelectedTag();
                                }
                            }
                            selectedPicId = item.id;
                        }

                        // Updates the cards and selectedPicId but leaves the other pages' tags
                        // alone; if several pages report a default, the last report wins.
                        @Override
                        public void onDefaultPicture(PicListModel item) {
                            selectedPicId = item.id;
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_1, item.picurl, 0);
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_2, item.picurl, 0);
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_3, item.picurl, 0);
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_4, item.picurl, 0);
                            GlideImageLoader2.loadObjectRounded(activity, iv_img_5, item.picurl, 0);
                        }
                    });
                    fragments.add(fragment);
                }
                // The pager gets its adapter only after the categories arrive, so until then it
                // has no pages.
                view_pager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), fragments));
                // Keeps up to ten pages on each side of the current one, so with 21 or fewer
                // categories no page's view is torn down while swiping.
                view_pager.setOffscreenPageLimit(10);

                CommonNavigator commonNavigator = new CommonNavigator(activity);
                commonNavigator.setScrollPivotX(0.65f);
                // Adjust mode lays the titles out to share the indicator's width; the scroll pivot
                // matters only when the titles are scrolled.
                commonNavigator.setAdjustMode(true);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // Reads the field at call time, so it reflects the list built above.
                        return picClassList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // MODE_EXACTLY draws a fixed 16dp line, 2dp high with 3dp rounded ends,
                        // under the selected title instead of matching the title's width.
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2d));
                        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 16d));
                        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3d));
                        indicator.setStartInterpolator(new AccelerateInterpolator());
                        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(picClassList.get(index).cname);
                        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_design));
                        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black_design));
                        simplePagerTitleView.setTextSize(16f);
                        // Jumps without the smooth-scroll animation; ViewPagerHelper.bind below
                        // keeps the indicator in step with both taps and swipes.
                        simplePagerTitleView.setOnClickListener(v -> view_pager.setCurrentItem(index, false));
                        return simplePagerTitleView;
                    }
                });
                magic_indicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(magic_indicator, view_pager);
            }

            // A failed category request leaves picClassList null and the pager and indicator
            // empty.
            @Override
            public void erro(Object o) {

            }
        });

        // 获取文案列表
        loadTextList();
    }

    private void loadTextList() {
        // Requests one page of captions for the current pageNum; on page 1 the list is cleared
        // first, so a reload replaces rather than appends. The callback uses textAdapter, which
        // initLeftIcon creates, so it has to exist before a response arrives.
        ApiRequests.getTextList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel<TextListModel> model = (GlobalListModel<TextListModel>) o;
                if (pageNum == 1) {
                    textList.clear();
                }
                // A null list ends paging; an empty list is not caught here and ends paging
                // through the size check below.
                if (model.data == null) {
                    textAdapter.loadMoreEnd();
                    return;
                }
                textList.addAll(model.data);
                // A fresh first page preselects its first caption and shows it on all five cards,
                // replacing any caption written or picked before.
                if (pageNum == 1 && !model.data.isEmpty()) {
                    textList.get(0).isSelected = true;
                    tv_picture_desc_1.setText(model.data.get(0).text);
                    tv_picture_desc_2.setText(model.data.get(0).text);
                    tv_picture_desc_3.setText(model.data.get(0).text);
                    tv_picture_desc_4.setText(model.data.get(0).text);
                    tv_picture_desc_5.setText(model.data.get(0).text);
                }
                textAdapter.loadMoreComplete();
                textAdapter.notifyDataSetChanged();

                // Example with pageSize 10: a page of 10 items leaves load-more open, a page of 4
                // ends it, and an empty page ends it too since 0 is below 10.
                if (model.data.size() < pageSize) {
                    textAdapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object o) {
                // Rolls pageNum back so the next load-more asks for the same page again; a failed
                // page 3 resets it to 2, and loadNextPage then requests 3 once more. Page 1 is
                // never rolled below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                textAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // Lets the bottom sheet track scrolling inside the pager's visible page.
        BottomSheetUtils.setupViewPager(view_pager);
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(cl_layout);
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_DRAGGING);
        // Leaves 279dp of the sheet showing when it is collapsed.
        bottomSheetBehavior.setPeekHeight(ImageUtils.dpToPx(activity, 279));

        // Marks the picture tab as the starting one; after this, only onClick changes which tab is
        // selected.
        tv_pic.setSelected(true);

        // The stats fill in when this callback runs; showStudyStats ignores the model it is given
        // and reads UserManager's stored model instead.
        UserManager.getInstance().fetchUserInfo(model -> showStudyStats(model));
        // Each date view shows the day of month ("dd") bold on the first line, with "MMM-yyyy"
        // below it at half size.
        String dateFormat = "MMM-yyyy";
        // Both parts are computed once here, so the cards keep the date as of view setup until the
        // view is built again.
        String monthYear = TimeUtil.formatTimestamp(System.currentTimeMillis(), dateFormat);
        String dayOfMonth = TimeUtil.formatTimestamp(System.currentTimeMillis(), "dd");

        SpanBuilder.of("")
                .append(dayOfMonth + "\n").setBold()
                .append(monthYear).setProportion(0.5f)
                .into(tv_date_1);

        // The QR code is drawn only after the avatar loads, with the avatar bitmap passed in as
        // the centre image. If the avatar load fails, no QR code is set. An animated avatar
        // contributes its first frame, and any other drawable type leaves the centre empty.
        Glide.with(activity).load(UserManager.getInstance().getPhoto()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // QR content is the stored "inviteregist" value followed by the user id and
                // scantype=2, drawn 39dp square.
                Bitmap bitmap = CodeUtils.createImage(SpUtil.getValue("inviteregist", "").toString() + "&tid=" + UserManager.getInstance().getUserId() + "&scantype=2",
                        ImageUtils.dpToPx(activity, 39), ImageUtils.dpToPx(activity, 39),
                        resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap()
                                : resource instanceof GifDrawable ? ((GifDrawable) resource).getFirstFrame() : null);
                // One bitmap instance is shared by all five QR views.
                iv_qr_code_1.setImageBitmap(bitmap);
                iv_qr_code_2.setImageBitmap(bitmap);
                iv_qr_code_3.setImageBitmap(bitmap);
                iv_qr_code_4.setImageBitmap(bitmap);
                iv_qr_code_5.setImageBitmap(bitmap);
            }
        });
        // 加载头像
        GlideImageLoader2.loadCircleBorderImage(iv_avatar_2, UserManager.getInstance().getPhoto());
        GlideImageLoader2.loadCircleBorderImage(iv_avatar_3, UserManager.getInstance().getPhoto());

        // tv_date_4 and tv_date_5 repeat the tv_date_1 layout; no date views are bound for cards 2
        // and 3.
        SpanBuilder.of("")
                .append(dayOfMonth + "\n").setBold()
                .append(monthYear).setProportion(0.5f)
                .into(tv_date_4);
        GlideImageLoader2.loadCircleBorderImage(iv_avatar_4, UserManager.getInstance().getPhoto());

        SpanBuilder.of("")
                .append(dayOfMonth + "\n").setBold()
                .append(monthYear).setProportion(0.5f)
                .into(tv_date_5);
        GlideImageLoader2.loadCircleBorderImage(iv_avatar_5, UserManager.getInstance().getPhoto());

        textAdapter = new ClockTextAdapter(textList);
        // Load-more fires from rv_text scrolling and calls loadNextPage, which advances pageNum
        // before requesting.
        textAdapter.setOnLoadMoreListener(() -> loadNextPage(), rv_text);
        rv_text.setLayoutManager(new LinearLayoutManager(activity));
        rv_text.setAdapter(textAdapter);

        // Style 1 starts marked as selected; card visibility changes here only once a style is
        // tapped.
        styleList.add(new TextListModel(R.mipmap.icon_clock_style_1, true));
        styleList.add(new TextListModel(R.mipmap.icon_clock_style_2, false));
        styleList.add(new TextListModel(R.mipmap.icon_clock_style_3, false));
        styleList.add(new TextListModel(R.mipmap.icon_clock_style_4, false));
        styleList.add(new TextListModel(R.mipmap.icon_clock_style_5, false));
        RecyclerView.Adapter styleAdapter = new ClockStyleAdapter(styleList);
        styleAdapter.setHasStableIds(true);
        // Three styles per row, so the five styles fill two rows.
        rv_style.setLayoutManager(new GridLayoutManager(activity, 3));
        rv_style.setAdapter(styleAdapter);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_pic, R.id.tv_style, R.id.tv_text, R.id.iv_filter, R.id.tv_show_share, R.id.tv_write, R.id.iv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting: {
                // Opens the settings screen; on return, onResume reapplies the stored visibility
                // flags.
                startActivity(ClockSetActivity.createIntent(activity));
            }
            break;
            // 点击写金句
            case R.id.tv_write: {
                // A written caption goes to all five cards but leaves textList untouched, so the
                // caption selected earlier keeps its highlight in the list.
                WriteGoldDialog dialog = new WriteGoldDialog(activity);
                dialog.show();
                dialog.setOnclick(new WriteGoldDialog.OnClickInterface() {
                    @Override
                    public void onclick(String s) {
                        tv_picture_desc_1.setText(s);
                        tv_picture_desc_2.setText(s);
                        tv_picture_desc_3.setText(s);
                        tv_picture_desc_4.setText(s);
                        tv_picture_desc_5.setText(s);
                    }
                });
            }
            break;
            // 点击底部过滤
            case R.id.iv_filter: {
                filterSelected = !filterSelected;
                // Each tap flips the sheet between expanded and collapsed.
                bottomSheetBehavior.setState(filterSelected ? ViewPagerBottomSheetBehavior.STATE_EXPANDED : ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
            }
            break;
            // 点击图片
            case R.id.tv_pic: {
                // The picture and caption tabs both show the filter icon; only the style tab hides
                // it, so the icon cannot toggle the sheet there.
                iv_filter.setVisibility(View.VISIBLE);
                tv_pic.setSelected(true);
                tv_text.setSelected(false);
                tv_style.setSelected(false);
                cl_img_list.setVisibility(View.VISIBLE);
                cl_recommend_text.setVisibility(View.GONE);
                cl_style.setVisibility(View.GONE);
            }
            break;
            // 点击文字
            case R.id.tv_text: {
                iv_filter.setVisibility(View.VISIBLE);
                tv_pic.setSelected(false);
                tv_text.setSelected(true);
                tv_style.setSelected(false);
                cl_img_list.setVisibility(View.GONE);
                cl_recommend_text.setVisibility(View.VISIBLE);
                cl_style.setVisibility(View.GONE);
            }
            break;
            // 点击风格
            case R.id.tv_style: {
                iv_filter.setVisibility(View.GONE);
                tv_pic.setSelected(false);
                tv_text.setSelected(false);
                tv_style.setSelected(true);
                cl_img_list.setVisibility(View.GONE);
                cl_recommend_text.setVisibility(View.GONE);
                cl_style.setVisibility(View.VISIBLE);
            }
            break;
            // 点击截屏分享
            case R.id.tv_show_share:
                // Both storage permissions must be held to skip the explanation dialog; if either
                // is missing, the dialog comes first and the snapshot is taken only after the
                // request is granted.
                if (!XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
                    DialogUtils.showTitledTipDialog(activity, "温馨提示",
                            "存储权限使用说明：用于保存图片，同意后方可使用~",
                            "再想想", "同意", new DialogUtils.DualClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    XXPermissions.with(activity)
                                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                            .permission(Permission.READ_EXTERNAL_STORAGE)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                                    // Snapshots the whole card container, so the visible
                                                    // card, without the elements hidden by the stored
                                                    // flags, is what gets shared.
                                                    Bitmap bitmap = FileUtils.getCacheBitmapFromView(fl_layout);
                                                    new ClockPictureShareDialog(activity, bitmap).show();
                                                }

                                                @Override
                                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                                    // On denial only a toast is shown and no snapshot is
                                                    // made.
                                                    ToastUtils.show("请您开启权限");
                                                }
                                            });
                                }
                            });
                    // Returns instead of breaking, so the immediate snapshot below is skipped
                    // while permission is pending.
                    return;
                }
                // Permission already held: snapshot and share at once.
                Bitmap bitmap = FileUtils.getCacheBitmapFromView(fl_layout);
                new ClockPictureShareDialog(activity, bitmap).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so flags stored while another screen was in
        // front take effect on return.
        applyClockVisibility();
    }

    private void showStudyStats(UserCenterModel model) {
        // 加载学习时间
        String studyDays = UserManager.getInstance().getUserCenterModel().keeplearntime;
        String todayLearnTime = UserManager.getInstance().getUserCenterModel().todaylearntime;
        String allStudyDays = UserManager.getInstance().getUserCenterModel().totallearntime;

        // The label sits on its own line, and the day count is bold at four times size;
        // tv_study_days_5 keeps everything on one line at double size.
        SpanBuilder.of("")
                .append("连续学习\n")
                .append(studyDays).setBold().setProportion(4f)
                .append("天")
                .into(tv_study_days_1);

        // 连续学习 2
        SpanBuilder.of("")
                .append("连续学习\n")
                .append(studyDays).setBold().setProportion(4f)
                .append("天")
                .into(tv_study_days_2);
        SpanBuilder.of("")
                .append("今日学习时间\n")
                .append(todayLearnTime + "分钟")
                .into(tv_study_times_2);

        // 连续学习 3
        SpanBuilder.of("")
                .append("连续学习\n")
                .append(studyDays).setBold().setProportion(4f)
                .append("天")
                .into(tv_study_days_3);

        SpanBuilder.of("")
                .append("连续学习\n")
                .append(studyDays).setBold().setProportion(4f)
                .append("天")
                .into(tv_study_days_4);
        // The ranking arrives later as a fraction and is multiplied by 100 without rounding, so
        // 0.5 shows as 比50.0%勤奋; if the request fails, tv_study_times_4 is never filled.
        ApiRequests.getLearnTop(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalBeanModel<Double> model = (GlobalBeanModel<Double>) o;
                SpanBuilder.of("")
                        .append("今日学习时间\n")
                        .append(todayLearnTime + "分钟\n")
                        .append("比" + model.data * 100.0 + "%勤奋")
                        .into(tv_study_times_4);
            }

            @Override
            public void erro(Object o) {

            }
        });

        SpanBuilder.of("")
                .append("连续学习")
                .append(studyDays).setBold().setProportion(2f)
                .append("天")
                .into(tv_study_days_5);
        // Unlike card 4, card 5's ranking text is fixed and does not use the request above.
        SpanBuilder.of("")
                .append("今日学习时间")
                .append(todayLearnTime + "分钟")
                .append("比60%勤奋")
                .into(tv_study_times_5);

        // Only the exact string "0" hides the time lines; null or any other spelling of zero
        // leaves them visible.
        if (TextUtils.equals("0", todayLearnTime)) {
            tv_study_times_2.setVisibility(View.GONE);
            tv_study_times_4.setVisibility(View.GONE);
            tv_study_times_5.setVisibility(View.GONE);
        }
    }

    /**
     * Grid of the five style thumbnails; tapping one makes it the only selected entry and shows
     * just the matching card.
     */
    class ClockStyleAdapter extends BaseQuickAdapter<TextListModel, BaseViewHolder> {

        public ClockStyleAdapter(@Nullable List<TextListModel> data) {
            super(R.layout.item_clock_style, data);

            setOnItemClickListener((adapter, view, position) -> {
                // Every entry's flag is rewritten, so exactly one stays true.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelected = position == i;
                }
                notifyDataSetChanged();
                // Position maps to card number minus one, so the order of styleList must match
                // cl_card_1 to cl_card_5.
                cl_card_1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                cl_card_2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                cl_card_3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                cl_card_4.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                cl_card_5.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, TextListModel item) {
            // Toggles the tag view from the item's selected flag.
            helper.setGone(R.id.iv_tag, item.isSelected);
            ImageView imageView = helper.getView(R.id.iv_img);
            // item.id is a drawable resource id here, loaded with 6dp rounded corners.
            GlideImageLoader2.loadObjectRounded(activity, imageView, item.id, ImageUtils.dpToPx(mContext, 6));
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Three thumbnails share the screen width minus 38dp, and the height is the width
            // times 1.5090909, truncated; at 1080px wide and density 3, (1080 - 114) / 3 gives 322
            // wide and 485 high.
            layoutParams.width = (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 38)) / 3;
            layoutParams.height = (int) (layoutParams.width * 1.5090909f);
            imageView.setLayoutParams(layoutParams);
        }
    }


    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Advances the page before requesting; the error path in loadTextList undoes the step if
        // the request fails.
        pageNum++;
        loadTextList();
    }

    /**
     * List of fetched captions; a tap selects one and copies its text onto all five cards.
     */
    class ClockTextAdapter extends BaseQuickAdapter<TextListModel, BaseViewHolder> {

        public ClockTextAdapter(@Nullable List<TextListModel> data) {
            super(R.layout.item_clock_text, data);

            setOnItemClickListener((adapter, view, position) -> {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelected = position == i;
                }
                notifyDataSetChanged();
                // The cards get the raw text, so they keep the line breaks that the list row
                // flattens.
                tv_picture_desc_1.setText(data.get(position).text);
                tv_picture_desc_2.setText(data.get(position).text);
                tv_picture_desc_3.setText(data.get(position).text);
                tv_picture_desc_4.setText(data.get(position).text);
                tv_picture_desc_5.setText(data.get(position).text);
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, TextListModel item) {
            // Windows-style line breaks become spaces in the row only; a bare \n is left as it is.
            helper.setText(R.id.tv_text, item.text.replace("\r\n", " "));
            TextView textView = helper.getView(R.id.tv_text);
            // Selection shows through the TextView's selected state, which the item layout can
            // style.
            textView.setSelected(item.isSelected);
        }
    }

    /**
     * 隐藏显示内容
     */
    private void applyClockVisibility() {
        // Each flag defaults to false, so an element stays shown until a stored value says
        // otherwise; the cast expects the values to have been stored as booleans.
        boolean hideAvatar = (Boolean) SpUtil.getValue("clock_status_1", false);
        boolean hideDate = (Boolean) SpUtil.getValue("clock_status_2", false);
        boolean hideStudyDays = (Boolean) SpUtil.getValue("clock_status_3", false);
        boolean hideStudyTime = (Boolean) SpUtil.getValue("clock_status_4", false);
        boolean hideLearnTxt = (Boolean) SpUtil.getValue("clock_status_5", false);


        // INVISIBLE rather than GONE keeps each hidden element's space, so the rest of the card
        // does not shift.
        iv_avatar_2.setVisibility(hideAvatar ? View.INVISIBLE : View.VISIBLE);
        iv_avatar_3.setVisibility(hideAvatar ? View.INVISIBLE : View.VISIBLE);
        iv_avatar_4.setVisibility(hideAvatar ? View.INVISIBLE : View.VISIBLE);
        iv_avatar_5.setVisibility(hideAvatar ? View.INVISIBLE : View.VISIBLE);
        tv_date_1.setVisibility(hideDate ? View.INVISIBLE : View.VISIBLE);
        tv_date_4.setVisibility(hideDate ? View.INVISIBLE : View.VISIBLE);
        tv_date_5.setVisibility(hideDate ? View.INVISIBLE : View.VISIBLE);
        tv_study_days_1.setVisibility(hideStudyDays ? View.INVISIBLE : View.VISIBLE);
        tv_study_days_2.setVisibility(hideStudyDays ? View.INVISIBLE : View.VISIBLE);
        tv_study_days_3.setVisibility(hideStudyDays ? View.INVISIBLE : View.VISIBLE);
        tv_study_days_4.setVisibility(hideStudyDays ? View.INVISIBLE : View.VISIBLE);
        tv_study_days_5.setVisibility(hideStudyDays ? View.INVISIBLE : View.VISIBLE);
        // Setting these VISIBLE also undoes the GONE applied by showStudyStats for a "0" time if
        // this runs after it; whichever runs last decides.
        tv_study_times_2.setVisibility(hideStudyTime ? View.INVISIBLE : View.VISIBLE);
        tv_study_times_4.setVisibility(hideStudyTime ? View.INVISIBLE : View.VISIBLE);
        tv_study_times_5.setVisibility(hideStudyTime ? View.INVISIBLE : View.VISIBLE);
        tv_picture_desc_1.setVisibility(hideLearnTxt ? View.INVISIBLE : View.VISIBLE);
        tv_picture_desc_2.setVisibility(hideLearnTxt ? View.INVISIBLE : View.VISIBLE);
        tv_picture_desc_3.setVisibility(hideLearnTxt ? View.INVISIBLE : View.VISIBLE);
        tv_picture_desc_4.setVisibility(hideLearnTxt ? View.INVISIBLE : View.VISIBLE);
        tv_picture_desc_5.setVisibility(hideLearnTxt ? View.INVISIBLE : View.VISIBLE);

    }
}
