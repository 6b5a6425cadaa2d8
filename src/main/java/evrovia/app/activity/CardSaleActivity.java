/*
 * Lists the user's study-card promotions page by page above three summary counters, and lets each
 * card be put on or taken off sale or show a QR code. onResume resets to page 1 and calls
 * loadCardList, so returning from the create screen, opened by the toolbar icon, refreshes the
 * list. Scrolling to the end calls loadNextPage. loadCardList fills the counters and merges each
 * page into cardList, which backs SaleCardAdapter. Shelf actions in the adapter reset to page 1
 * and reload on success.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.StudyCardQrCodeDialog;
import evrovia.app.model.PromotionCardListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ApiRequests;
import evrovia.app.view.SpanBuilder;

public class CardSaleActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CardSaleActivity.class);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_count_1)
    TextView tv_count_1;
    @BindView(R.id.tv_count_2)
    TextView tv_count_2;
    @BindView(R.id.tv_count_3)
    TextView tv_count_3;

    SaleCardAdapter saleAdapter;
    /**
     * Passed to saleAdapter by reference. loadCardList changes it in place and then notifies the
     * adapter.
     */
    List<PromotionCardListModel.ListModel> cardList = new ArrayList<>();

    private void onAddClick(View view) {
        startActivity(CardSaleCreateActivity.createIntent(activity));
    }

    class SaleCardAdapter extends BaseQuickAdapter<PromotionCardListModel.ListModel, BaseViewHolder> {
        public SaleCardAdapter(@Nullable List<PromotionCardListModel.ListModel> data) {
            super(R.layout.item_study_card, data);
        }

        /**
         * Rows are recycled, so the status switch sets the visibility of each toggled view
         * explicitly. A status other than 1, 2 or 3 leaves the row as its previous item left it.
         */
        @Override
        protected void convert(BaseViewHolder helper, PromotionCardListModel.ListModel item) {
            TextView tv_date = helper.getView(R.id.tv_date);
            // Year and date are separated by four spaces, and setProportion is chained after the
            // date segment.
            SpanBuilder.of("")
                    .append(item.year + "    ")
                    .append(item.date).setProportion(1.5f)
                    .into(tv_date);

            helper.setText(R.id.tv_title, item.title);

            TextView tv_content_1 = helper.getView(R.id.tv_content_1);
            SpanBuilder.of("")
                    .append("促销上限：")
                    .append(item.amount + "")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                    .into(tv_content_1);

            TextView tv_content_2 = helper.getView(R.id.tv_content_2);
            SpanBuilder.of("")
                    .append("销卡数量：")
                    .append(item.number + "")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                    .into(tv_content_2);

            TextView tv_content_3 = helper.getView(R.id.tv_content_3);
            SpanBuilder.of("")
                    .append("购买人数：")
                    .append(item.usercount + "")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                    .into(tv_content_3);

            TextView tv_content_4 = helper.getView(R.id.tv_content_4);
            SpanBuilder.of("")
                    .append("本次收益：")
                    .append(item.profit + "")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                    .into(tv_content_4);

            TextView tv_content_5 = helper.getView(R.id.tv_content_5);
            SpanBuilder.of("")
                    .append("促销时间：")
                    .append(item.starttime + (TextUtils.isEmpty(item.endtime) ? "开始" : "至" + item.endtime))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                    .into(tv_content_5);

            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_menu_1 = helper.getView(R.id.tv_menu_1);
            TextView tv_menu_2 = helper.getView(R.id.tv_menu_2);

            // 1 shows a single button that calls onPutOnShelf and hides the three sales lines. 2
            // shows a QR-code button and an onPutOffShelf button along with the sales lines. 3
            // hides both buttons and shows the sales lines.
            switch (item.status) {
                case 1:
                    tv_status.setText("未开始");
                    tv_menu_1.setText("上架");
                    tv_menu_1.setVisibility(View.VISIBLE);
                    tv_menu_2.setVisibility(View.GONE);
                    tv_content_2.setVisibility(View.GONE);
                    tv_content_3.setVisibility(View.GONE);
                    tv_content_4.setVisibility(View.GONE);
                    tv_menu_1.setOnClickListener(view -> onPutOnShelf(item,view));
                    break;
                case 2:
                    tv_status.setText("进行中");
                    tv_menu_1.setText("二维码");
                    tv_menu_2.setText("下架");
                    tv_menu_1.setVisibility(View.VISIBLE);
                    tv_menu_2.setVisibility(View.VISIBLE);
                    tv_content_2.setVisibility(View.VISIBLE);
                    tv_content_3.setVisibility(View.VISIBLE);
                    tv_content_4.setVisibility(View.VISIBLE);
                    tv_menu_1.setOnClickListener(view -> onShowQrCode(item,view));
                    tv_menu_2.setOnClickListener(view -> onPutOffShelf(item,view));
                    break;
                case 3:
                    tv_status.setText("已下架");
                    tv_menu_1.setVisibility(View.GONE);
                    tv_menu_2.setVisibility(View.GONE);
                    tv_content_2.setVisibility(View.VISIBLE);
                    tv_content_3.setVisibility(View.VISIBLE);
                    tv_content_4.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private void onShowQrCode(PromotionCardListModel.ListModel item, View view) {
            new StudyCardQrCodeDialog(mContext, item.id).show();
        }

        private void onPutOnShelf(PromotionCardListModel.ListModel item, View view) {
            // Sends status 1 here and 0 in onPutOffShelf. Success resets pageNum to 1, so
            // loadCardList replaces cardList instead of appending. Errors are ignored.
            ApiRequests.updateStatus(item.id, 1, new ApiRequests.ResultCallback<GlobalBeanModel>() {
                @Override
                public void sucess(GlobalBeanModel object) {
                    ToastUtils.show("操作完成");
                    pageNum = 1;
                    loadCardList();
                }

                @Override
                public void erro(GlobalBeanModel object) {

                }
            });
        }

        private void onPutOffShelf(PromotionCardListModel.ListModel item, View view) {
            ApiRequests.updateStatus(item.id, 0, new ApiRequests.ResultCallback<GlobalBeanModel>() {
                @Override
                public void sucess(GlobalBeanModel object) {
                    ToastUtils.show("操作完成");
                    pageNum = 1;
                    loadCardList();
                }

                @Override
                public void erro(GlobalBeanModel object) {

                }
            });
        }
    }

    /**
     * Called by the adapter's load-more trigger. pageNum is advanced before the request, and erro
     * in loadCardList steps it back.
     */
    private void loadNextPage() {
        pageNum++;
        loadCardList();
    }

    private void loadCardList() {
        ApiRequests.getPromotionCardList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel model = (GlobalBeanModel) object;
                // A null data payload leaves the counters, the list and the load-more state
                // unchanged.
                if (model.data != null) {
                    PromotionCardListModel data = (PromotionCardListModel) model.data;
                    // Each counter shows its value on the first line and a label on the second,
                    // with the 1.14 proportion and red colour chained after the value.
                    SpanBuilder.of("")
                            .append(data.studycardcount + "\n").setProportion(1.14f)
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                            .append("余卡数量").into(tv_count_1);
                    SpanBuilder.of("")
                            .append(data.promotioncount + "\n").setProportion(1.14f)
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                            .append("促销次数").into(tv_count_2);
                    SpanBuilder.of("")
                            .append(data.totalprofit + "\n").setProportion(1.14f)
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                            .append("促销收益").into(tv_count_3);

                    if (data.list != null && !data.list.isEmpty()) {
                        saleAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无学习卡促销信息", R.mipmap.icon_empty));
                        // Page 1 replaces the list and later pages append. Clearing only after a
                        // response arrives keeps the old rows visible while page 1 reloads.
                        if (pageNum == 1) {
                            cardList.clear();
                        }
                        cardList.addAll(data.list);
                        saleAdapter.loadMoreComplete();
                        saleAdapter.notifyDataSetChanged();
                        // A page shorter than pageSize is treated as the last one and stops
                        // further load-more calls. With a pageSize of 10, a page of 7 ends
                        // loading, while a full page of 10 leaves load-more on until a short or
                        // empty page arrives.
                        if (data.list.size() < pageSize) {
                            saleAdapter.loadMoreEnd();
                        }
                    } else {
                        // An empty or null list on page 1 clears cardList, so the empty view set
                        // above shows. On later pages the existing rows stay and load-more ends.
                        saleAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无学习卡促销信息", R.mipmap.icon_empty));
                        if (pageNum == 1) {
                            cardList.clear();
                        }
                        saleAdapter.notifyDataSetChanged();
                        saleAdapter.loadMoreComplete();
                        saleAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void erro(Object object) {
                // Undoes loadNextPage's increment so a retry requests the same page. If page 3
                // fails, pageNum returns to 2 and the next load-more asks for 3 again; page 1 is
                // never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                saleAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_sale);
        setTitleText("学习卡促销");
        setRightIcon(R.mipmap.icon_append_card_sale, this::onAddClick);
        setStatusBarTransparent();
        view_please_holder.setVisibility(View.VISIBLE);
        setToolBarColor(R.color.transparent);

        saleAdapter = new SaleCardAdapter(cardList);
        // Tied to recycler_view, so loadNextPage runs when the list is scrolled to its end.
        saleAdapter.setOnLoadMoreListener(this::loadNextPage, recycler_view);

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(saleAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate means the first load and every return to the screen
        // start from page 1.
        pageNum = 1;
        loadCardList();
    }
}
