/*
 * Shows a full-screen gift picker that pages the gift list eight at a time in a ViewPager, with
 * one four-column RecyclerView per page and a row of page dots. On start it marks the first gift
 * selected, which sets the shared current gift field, and fetches the wallet balance into the two
 * balance labels. Tapping a gift clears the selected flag on every model in the shared list and
 * marks the tapped one. Send actions pass a count and the current gift to the SendClikListener
 * only when a gift exists and the login check passes. The count comes either from a fixed button
 * (6, 10, 66, 88) or from the count label, which the popup or the typed input sets.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.MyWalletActivity;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.UserManager;

/**
 * 赠送礼物选择窗口
 */
public class PresentLandDialog extends BaseDialog implements ViewPager.OnPageChangeListener {
    /**
     * Activity used to inflate pages, build dot views and popups, and show or hide the keyboard.
     */
    private    Activity                   context;
    private    SendClikListener           sendClikListener;
    /**
     * Shared with every PresentAdapter; the selection flags are written straight into these
     * models, so the caller's objects change too.
     */
    private    List<GetLiveGifTallListModel>           list_present;
    @BindView(R.id.vp_present)
    ViewPager                             vpPresent;
    @BindView(R.id.ll_points)
    LinearLayout                          ll_points;
    @BindView(R.id.tv_send)
    TextView                              tvSend;
    @BindView(R.id.tv_selectorNum)
    TextView                              tvSelectorNum;
    //点数组
    private    ImageView[]                ivPoints;
    /**
     * One grid per page; the list index is the page index that pageAdapter shows and destroyItem
     * removes.
     */
    private    List<RecyclerView>         list_view    = new ArrayList<>();  // 页卡视图集合
    private    List<PresentAdapter>       list_adapter = new ArrayList<>();
    /**
     * Gift that send actions use; set to the first gift in initView and to the tapped gift on item
     * click, and stays null only when the list is empty.
     */
    private    GetLiveGifTallListModel             liveGifTallListModel;
    /**
     * Gifts per page; with the four-column grid this gives two rows per page.
     */
    private   int pageSize = 8;
    @BindView(R.id.tv_gold_present)
    TextView  tv_gold_present;
    @BindView(R.id.tv_zhuoBi_present)
    TextView  tv_zhuoBi_present;
    @BindView(R.id.et_input_num)
    EditText  et_input_num;
    @BindView(R.id.tv_sure_input)
    TextView  tv_sure_input;
    @BindView(R.id.rl_input_num)
    RelativeLayout ll_input_num;


    public PresentLandDialog(Activity context, int themeResId, List<GetLiveGifTallListModel> list_present, SendClikListener sendClikListener) {
        super(context, themeResId);
        this.context = context;
        this.sendClikListener = sendClikListener;
        this.list_present = list_present;
    }

    /**
     * Gives the dot at selectItems the selected drawable and every other dot the unselected one,
     * so exactly one dot stands out.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.select_road);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.no_select_road);
            }
        }
    }

    public void getMyBalance(){
        // The balance arrives asynchronously; on success the gold label gets the raw gold value
        // and the other label gets the money value with its prefix, and errors leave both labels
        // as they were.
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                GlobalBeanModel model = (GlobalBeanModel)obj;
                if (model.data != null){
                    tv_gold_present.setText( ((BalanceModel) model.data).gold  );
                    tv_zhuoBi_present.setText("卓币："+((BalanceModel) model.data).money);
                }

            }

            @Override
            public void erro(Object errorMsg) {

            }
        });

    }

    @Override
    protected void initView(View view) {
        Window window = this.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Adds the fullscreen flag on top of the window's existing flags instead of replacing
        // them.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);

        getMyBalance();
        // Clears any flags left from an earlier showing, then preselects the first gift so a send
        // works without a tap.
        if (!list_present.isEmpty()){
            for (GetLiveGifTallListModel present_model : list_present) {
                present_model.isSelected = false;
            }
            liveGifTallListModel = list_present.get(0);
            liveGifTallListModel.isSelected = true ;
        }

        // Page count is the gift count divided by pageSize, rounded up, e.g. 19 gifts give ceil(19
        // / 8) = 3 pages, and an empty list gives 0 pages.
        for (int i = 0, pageNo = (int) Math.ceil(list_present.size() * 1.0f / pageSize); i < pageNo; i++) {
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, vpPresent, false);
            //加载某一页的Adapter
            PresentAdapter adapter = new PresentAdapter(list_present, i);
            list_adapter.add(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setAdapter(adapter);
            list_view.add(recyclerView);
        }
        pageAdapter pageAdapter = new pageAdapter();
        vpPresent.setAdapter(pageAdapter);
        vpPresent.addOnPageChangeListener(this);

        //确定多少页设置多少个小点
        ivPoints = new ImageView[list_view.size()];
        //如果不是一页
        if (list_view.size() > 1) {
            for (int i = 0; i < list_view.size(); i++) {
                ImageView imageView = new ImageView(context);
                // Initial 10 by 10 pixel size; the wrap-content LinearLayout params passed to
                // addView below replace it.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                //创建点图片的点给imageviews
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.select_road);
                } else {
                    imageView.setBackgroundResource(R.drawable.no_select_road);
                }
                ivPoints[i] = imageView;

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                lp.leftMargin = 20;  //间距
                lp.rightMargin = 20;  //间距
                ll_points.addView(imageView, lp);  //将视图添加到线性布局中
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setImageBackground(position);
        // Selection flags live in the shared models but an item tap refreshes only its own page,
        // so every page is redrawn on page change to drop stale highlights.
        for (RecyclerView rv : list_view) {
            PresentAdapter adapter = (PresentAdapter) rv.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_land_present;
    }

    @OnClick({R.id.con_dismiss, R.id.tv_selectorNum,R.id.tv_send, R.id.tv_recharge, R.id.tv_six, R.id.tv_sixty_six, R.id.tv_ten, R.id.tv_eighty_eight, R.id.tv_sure_input})
    public void onViewClicked(View view) {
        // Returns early on a repeated quick tap so one gesture cannot send twice.
        if (doubleClick())
            return;
        switch (view.getId()) {
            case R.id.con_dismiss:
                dismiss();
                break;
                case R.id.tv_selectorNum:
                    PopupWindow  popupWindow = new SelectorNumPop(context, (position, msg) -> {
                        // Popup position 0 opens the custom count panel with focus and keyboard;
                        // any other row puts its text straight into the count label.
                        if (position == 0){
                            ll_input_num.setVisibility(View.VISIBLE);
                            et_input_num.requestFocus();
                            KeyboardUtils.showKeyboard(context);
                        }else {
                            tvSelectorNum.setText(msg);
                        }

                    });
                    int xoff =  ImageUtils.dpToPx(context,5.0F );
                    // The negative y offset moves the popup 240 dp up from its drop-down position
                    // below the count label.
                    int yoff = - ImageUtils.dpToPx(context,240.0F);
                    popupWindow.showAsDropDown(tvSelectorNum, xoff , yoff);
                break;
            case R.id.tv_recharge:
                mContext.startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            case R.id.tv_six:
                if (liveGifTallListModel != null) {
                    // Sends six of the current gift; no call is made when ensureLoggedIn returns
                    // false.
                    if (UserManager.getInstance().ensureLoggedIn())
                        sendClikListener.sendListener(6, liveGifTallListModel);
                } else {
                    ToastUtils.show("请选择礼物");
                }

                break;
            case R.id.tv_sixty_six:
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn())
                        sendClikListener.sendListener(66, liveGifTallListModel);
                } else {
                    ToastUtils.show("请选择礼物");
                }

                break;
            case R.id.tv_ten:
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn())
                        sendClikListener.sendListener(10, liveGifTallListModel);
                } else {
                    ToastUtils.show("请选择礼物");
                }

                break;
            case R.id.tv_eighty_eight:
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn())
                        sendClikListener.sendListener(88, liveGifTallListModel);
                } else {
                    ToastUtils.show("请选择礼物");
                }
                break;
                case R.id.tv_send:
                    if (liveGifTallListModel != null) {
                        if (UserManager.getInstance().ensureLoggedIn())
                            sendClikListener.sendListener(Integer.valueOf(tvSelectorNum.getText().toString()), liveGifTallListModel);
                    } else {
                        ToastUtils.show("请选择礼物");
                    }
                break;
            case R.id.tv_sure_input:
                // Copies the typed text into the count label only when it parses as an integer,
                // so the send paths can parse it.
                try {
                    Integer.parseInt(et_input_num.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入正确的数量");
                    break;
                }
                tvSelectorNum.setText( et_input_num.getText().toString().trim() );
                ll_input_num.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(context );
                break;
        }
    }

    /**
     * Pages one shared list by overriding count, id and item lookup with an offset of pageIndex *
     * pageSize instead of copying a sublist.
     */
    private class PresentAdapter extends BaseQuickAdapter<GetLiveGifTallListModel, BaseViewHolder> {
        private int                   pageIndex;
        private List<GetLiveGifTallListModel> listdata;

        public PresentAdapter(@Nullable List<GetLiveGifTallListModel> data, int pageIndex) {
            super(R.layout.layout_item_rv_present, data);
            this.listdata = data;
            this.pageIndex = pageIndex;
            /**
             * item 选中事件
             */
            setOnItemClickListener((adapter, view, position) -> {
                for (GetLiveGifTallListModel present_model : listdata) {
                    present_model.isSelected = false;
                }
                liveGifTallListModel = getItem(position);
                liveGifTallListModel.isSelected = true;
                notifyDataSetChanged();
            });
            /**
             * item 中送出 事件
             */
            setOnItemChildClickListener((adapter, view, position) -> {
                if (doubleClick())
                    return;
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn())
                        sendClikListener.sendListener( Integer.valueOf(tvSelectorNum.getText().toString()) , liveGifTallListModel);
                } else {
                    ToastUtils.show("请选择礼物");
                }

            });
        }

        @Override
        public int getItemCount() {
            // Size of this page's slice, e.g. 19 gifts on page 2 gives min(8, 19 - 16) = 3.
            return Math.min(pageSize, listdata.size() - pageIndex * pageSize);
        }

        @Override
        public long getItemId(int position) {
            // Global list index as a stable id, so equal positions on different pages get
            // different ids.
            return position + pageIndex * pageSize;
        }

        @Override
        @Nullable
        public GetLiveGifTallListModel getItem(int position) {
            // Maps a page position to the list, e.g. position 2 on page 1 reads index 10.
            return listdata.get(position + pageIndex * pageSize);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetLiveGifTallListModel item) {
            try {
                helper.setText(R.id.tv_presentName, item.name);
                TextView btnGive = ((TextView) helper.getView(R.id.tv_give));
                helper.addOnClickListener(R.id.tv_give);
                // Price text depends on paytype: 3 and 8 show the price with a unit, 4 shows free,
                // and any other value leaves the label unchanged.
                if (item.paytype ==3){
                    helper.setText(R.id.tv_present_price, item.price+"积分");
                }
                if (item.paytype ==8){
                    helper.setText(R.id.tv_present_price, item.price+"卓币");
                }
                if (item.paytype ==4){
                    helper.setText(R.id.tv_present_price, "免费");
                }

                ImageView iv_present = (ImageView) helper.getView(R.id.iv_present);
                LinearLayout ll_present_bg = (LinearLayout) helper.getView(R.id.ll_present_bg);
                GlideImageLoader2.loadImage(iv_present, item.imgpathfileurl);
                // The selected gift gets a highlight background and its send button; others go
                // INVISIBLE so the cell keeps its layout size.
                if (item.isSelected) {
                    ll_present_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_5dp_745));
                    btnGive.setVisibility(View.VISIBLE);

                } else {
                    ll_present_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tranclate));
                    btnGive.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //用于提供数据
    private class pageAdapter extends PagerAdapter {
        //得到页面个数（页面 其实是用户自定义布局）
        @Override
        public int getCount() {
            return list_view.size();
        }

        //判断是否是由对象生成界面
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison
            // suffices.
            return view == object;
        }

        //        初始化position位置的界面
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            container.addView(list_view.get(position));
            return list_view.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in list_view and is added again when the page comes
            // back.
            container.removeView(list_view.get(position));
        }
    }

    /**
     * Receives the chosen count and gift for each send action.
     */
    public interface SendClikListener {
        //count礼物数量
        void sendListener(int count, GetLiveGifTallListModel liveGifTallListModel);
    }
}
