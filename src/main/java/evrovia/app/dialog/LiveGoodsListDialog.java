/*
 * Shows a paged list of goods for a live room in a dialog and lets the user open a good's detail
 * or go straight to buying it. initView registers the dialog on the default EventBus, builds the
 * adapter over dataList and loads the first page; each load-more callback raises mPageIndex and
 * calls getListData, whose callback replaces or extends dataList. The close button, the background
 * holder and selected CodedValue events all dismiss the dialog, and dismiss unregisters it, so
 * registration lasts from initView to dismiss. The inner adapter draws each good and opens
 * LiveGoodsDetailDialog or, after a detail request, LiveGoodsBuyDialog.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.model.LiveGoodsModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.view.SpanBuilder;

public class LiveGoodsListDialog extends BaseDialog {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_shop_name)
    LinearLayout ll_shop_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    /**
     * The adapter is built over this same list, so getListData changes it in place and then
     * notifies the adapter.
     */
    List<LiveGoodsModel> dataList = new ArrayList<>();
    LiveGoodsListAdapter liveGoodsListAdapter;
    Activity activity;
    int room_id;
    String storename;

    public LiveGoodsListDialog(@NonNull Activity activity, int room_id, String storename) {
        super(activity);
        this.activity = activity;
        this.room_id = room_id;
        this.storename = storename;
    }
    @Override
    protected int getLayout() {
        return R.layout.dialog_live_goods_list;
    }
    private void getListData() {
        ApiRequests.getLiveGoodsPage(room_id, mPageIndex, new ApiRequests.ResultCallback<GlobalListModel<LiveGoodsModel>>() {
            @Override
            public void sucess(GlobalListModel<LiveGoodsModel> model) {
                List<LiveGoodsModel> data = model.data;
                // Page 1 replaces the rows and later pages append, so a reload from page 1 does
                // not duplicate old rows.
                if (mPageIndex == 1) dataList.clear();
                dataList.addAll(data);
                liveGoodsListAdapter.loadMoreComplete();
                liveGoodsListAdapter.notifyDataSetChanged();
                // The empty view is set on each success; the adapter shows it only while dataList
                // has no rows.
                liveGoodsListAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无商品列表",R.mipmap.icon_empty));

                // A short page marks the end: with mPageSize 10 and 7 rows returned, loadMoreEnd
                // stops further load-more calls.
                if (data.size() < mPageSize) {
                    liveGoodsListAdapter.loadMoreEnd();
                }
            }
            @Override
            public void erro(GlobalListModel<LiveGoodsModel> model) {
                // A failed later page rolls the index back, so if page 3 fails mPageIndex returns
                // to 2 and the next load-more asks for page 3 again; a failed first page only
                // shows the empty view.
                if (mPageIndex > 1) {
                    mPageIndex--;
                    liveGoodsListAdapter.loadMoreFail();
                } else {
                    liveGoodsListAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无商品列表",R.mipmap.icon_empty));
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in initView so the closed dialog stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        // A null or empty storename hides the shop row.
        ll_shop_name.setVisibility(TextUtils.isEmpty(storename)?View.GONE:View.VISIBLE);
        tv_shop_name.setText(TextUtils.isEmpty(storename)?"":storename);
        liveGoodsListAdapter = new LiveGoodsListAdapter(dataList);
        // The page number is raised before fetching; getListData's error path undoes that
        // increment.
        liveGoodsListAdapter.setOnLoadMoreListener(() -> {
            mPageIndex++;
            getListData();
        }, recycler_view);

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(liveGoodsListAdapter);

        getListData();
    }

    @OnClick({R.id.iv_close,R.id.view_holder,R.id.ll_layout})
    public void onClick(View view) {
        if (doubleClick()) {
            return;
        }
        // Only iv_close and view_holder dismiss; a click on ll_layout matches no case and changes
        // nothing.
        switch (view.getId()){
            case R.id.iv_close:
            case R.id.view_holder:
                dismiss();
                break;
        }
    }

    // These event codes close the list
    @Subscribe
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 25:
            case 84:
            case 135:
            case 144:
            case 147:
            case 148:
                dismiss();
        }
    }

    class LiveGoodsListAdapter extends BaseQuickAdapter<LiveGoodsModel, BaseViewHolder> {
        public LiveGoodsListAdapter(@Nullable List<LiveGoodsModel> data) {
            super(R.layout.item_live_goods, data);
            // Rows with zero stock ignore item clicks; other rows open the detail dialog for that
            // good's id in this room.
            setOnItemClickListener((adapter, view, i) -> {
                if(data.get(i).stock != 0)
                new LiveGoodsDetailDialog(activity,data.get(i).id,room_id).show();
            });
            // The buy button first fetches the good's full detail and opens the buy dialog only
            // when the response carries data; the erro callback leaves the screen as it is.
            setOnItemChildClickListener((adapter, view, position) -> {
                if (doubleClick()) return;
                switch (view.getId()) {
                    case R.id.tv_buy:
                        ApiRequests.getLiveGoodsDetail(data.get(position).id, room_id, new ApiRequests.ResultCallback<GlobalBeanModel<LiveGoodsDetailModel>>() {

                            @Override
                            public void sucess(GlobalBeanModel<LiveGoodsDetailModel> model) {
                                LiveGoodsDetailModel detail = model.data;
                                if(detail == null) return;
                                new LiveGoodsBuyDialog(activity, detail,room_id).show();
                            }
                            @Override
                            public void erro(GlobalBeanModel<LiveGoodsDetailModel> model) {

                            }
                        });
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveGoodsModel item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_img.getLayoutParams();
            // The view's first bottom margin is cached in its tag, because a recycled holder keeps
            // whatever margin its previous row set.
            if (iv_img.getTag(R.id.iv_img) == null) iv_img.setTag(R.id.iv_img, params.bottomMargin);
            // Only the last row gets a 60dp bottom margin: with 5 items, position 4 gets 60dp and
            // positions 0 to 3 get the cached margin back, even on a holder that last showed
            // position 4.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                params.bottomMargin = ImageUtils.dpToPx(mContext, 60);
            } else {
                params.bottomMargin = (Integer) iv_img.getTag(R.id.iv_img);
            }
            iv_img.setLayoutParams(params);
            GlideImageLoader2.loadObjectRounded(mContext, iv_img,
                    item.coverimgfileurl, ImageUtils.dpToPx(mContext, 8));

            // Exactly one of the sold-out label and buy button shows: stock 0 shows tv_sell_out,
            // any other stock shows tv_buy, whose clicks reach the item-child listener.
            helper.setText(R.id.tv_title, item.title)
                    .setGone(R.id.tv_sell_out,item.stock == 0)
                    .setGone(R.id.tv_buy,item.stock != 0)
                    .addOnClickListener(R.id.tv_buy);

            TextView textView = helper.getView(R.id.tv_old_price);
            SystemUtils.addStrikeThrough(textView);
            textView.setText("￥" + NumberFormatUtils.formatNumber(item.price ));
            // The currency sign is drawn at 60% of the sale price's text size.
            SpanBuilder.of("")
                    .setText("￥").setRelativeSize(0.6f)
                    .setText(NumberFormatUtils.formatNumber(item.saleprice ))
                    .into(helper.getView(R.id.tv_price));
        }
    }
}
