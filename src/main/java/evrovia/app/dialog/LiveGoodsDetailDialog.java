/*
 * Shows a live-room product's detail sheet. It fetches the product by goods id and room id, then
 * fills in the title, sale price, struck-through original price, sold count, a horizontal strip of
 * cover images and an HTML description. The fetched model is kept in liveGoodsDetailModel and
 * handed to LiveGoodsBuyDialog when the buy button is tapped, which works only after the data has
 * arrived and while stock is positive. A failed fetch closes the sheet. Like the buy sheet, it
 * registers with EventBus in initView, unregisters in dismiss, and closes on the same set of event
 * codes.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import evrovia.app.R;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.ApiRequests;
import evrovia.app.view.SpanBuilder;

public class LiveGoodsDetailDialog extends BaseDialog {
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_old_price)
    TextView tv_goods_old_price;
    @BindView(R.id.tv_goods_sale_num)
    TextView tv_goods_sale_num;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    LiveGoodsBannerAdapter liveGoodsBannerAdapter;
    /**
     * This list is shared with the banner adapter and refilled in place, so the adapter sees the
     * new items after notifyDataSetChanged.
     */
    List<LiveGoodsDetailModel.Coverimgfileurl> dataList = new ArrayList<>();

    @BindView(R.id.tv_rich_text)
    HtmlTextView tv_rich_text;
    @BindView(R.id.tv_goods_buy)
    TextView tv_goods_buy;

    /**
     * Goods id and room id sent with the detail request; roomid is also passed on to the buy
     * sheet.
     */
    int id;
    int roomid;
    Activity activity;
    /**
     * Null until the request succeeds, which the buy click checks.
     */
    LiveGoodsDetailModel liveGoodsDetailModel;

    public LiveGoodsDetailDialog(@NonNull Activity activity, int id, int roomid) {
        super(activity);
        this.id = id;
        this.roomid = roomid;
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_live_goods_detail;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        liveGoodsBannerAdapter = new LiveGoodsBannerAdapter(dataList);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recycler_view.setAdapter(liveGoodsBannerAdapter);

        // The request starts during initView. Until it returns, the views show their layout
        // defaults and the buy click does nothing.
        ApiRequests.getLiveGoodsDetail(id, roomid, new ApiRequests.ResultCallback<GlobalBeanModel<LiveGoodsDetailModel>>() {
            @Override
            public void erro(GlobalBeanModel<LiveGoodsDetailModel> model) {
                // An error response closes the sheet, which also unregisters it from EventBus.
                dismiss();
            }

            @Override
            public void sucess(GlobalBeanModel<LiveGoodsDetailModel> model) {
                liveGoodsDetailModel = model.data;
                tv_goods_title.setText(liveGoodsDetailModel.title);
                SpanBuilder.of("").setText("\uffe5").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(liveGoodsDetailModel.saleprice)).applyTo(tv_goods_price);
                SystemUtils.addStrikeThrough(tv_goods_old_price);
                tv_goods_old_price.setText("\uffe5" + NumberFormatUtils.formatNumber(liveGoodsDetailModel.price));
                tv_goods_sale_num.setText("\u5df2\u552e\uff1a" + liveGoodsDetailModel.soldcount);

                // A stock of 0 or less disables the button and switches its text to the sold-out
                // label; the click handler checks stock again.
                tv_goods_buy.setEnabled(liveGoodsDetailModel.stock > 0);
                tv_goods_buy.setText(liveGoodsDetailModel.stock > 0 ? "\u7acb\u5373\u62a2\u8d2d" : "\u5df2\u552e\u7f44");

                // Clearing first makes each response replace the images rather than append to
                // them.
                dataList.clear();
                dataList.addAll(liveGoodsDetailModel.coverimgfileurl);
                liveGoodsBannerAdapter.notifyDataSetChanged();
                if (liveGoodsDetailModel != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // A list indent of 10 dp, converted to pixels with the screen density: 30 px
                    // at a density of 3.0.
                    tv_rich_text.setListIndentPx(dm.density * 10);
                    // Images referenced in the HTML are fetched by HtmlHttpImageGetter into this
                    // same text view.
                    tv_rich_text.setHtml(liveGoodsDetailModel.description, new HtmlHttpImageGetter(tv_rich_text, null, true));
                }

            }
        });

    }

    @OnClick({R.id.tv_goods_buy, R.id.iv_close, R.id.view_holder, R.id.fl_layout})
    public void onClick(View view) {
        if (doubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_goods_buy:
                // Opens the buy sheet over this one with the same model instance and room id; this
                // sheet stays open.
                if (liveGoodsDetailModel != null && liveGoodsDetailModel.stock > 0)
                    new LiveGoodsBuyDialog(activity, liveGoodsDetailModel, roomid).show();
                break;
            case R.id.view_holder:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.fl_layout:

                break;
        }
    }

    /**
     * Each cover image is drawn with rounded corners of 8 dp into the item's iv_img.
     */
    class LiveGoodsBannerAdapter extends BaseQuickAdapter<LiveGoodsDetailModel.Coverimgfileurl, BaseViewHolder> {

        public LiveGoodsBannerAdapter(@Nullable List<LiveGoodsDetailModel.Coverimgfileurl> data) {
            super(R.layout.item_live_goods_banner, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveGoodsDetailModel.Coverimgfileurl item) {
            GlideImageLoader2.loadObjectRounded(mContext, helper.getView(R.id.iv_img), item.imgurl, ImageUtils.dpToPx(mContext, 8.0F));
        }
    }

    // event codes that close this dialog
    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Any other code leaves the sheet open.
        if (codedValue.code == 25
                || codedValue.code == 84
                || codedValue.code == 135
                || codedValue.code == 144
                || codedValue.code == 147
                || codedValue.code == 148
        ) {
            dismiss();
        }
    }
}
