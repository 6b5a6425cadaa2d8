/*
 * Lets the user pick goods with a spec and a quantity, keeps a live count and total, and posts the
 * selection back when confirmed. onCreate fills goodsList either from a JSON extra holding an
 * earlier selection or from page 1 of the goods request. GoodsAdapter renders that same list.
 * Tapping a row fetches the goods detail and opens HealthyGoodsBuyDialog, whose callback adds or
 * updates a SKU in the item's parallel lists and checks the item. Unchecking an item's box clears
 * those lists. After each change, refreshTotals rebuilds the count and total from the checked
 * items. Confirming posts the whole list as JSON under code 149 and closes the screen.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.HealthyGoodsBuyDialog;
import evrovia.app.model.SelectGoodsDetailModel;
import evrovia.app.model.SelectGoodsPageModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.view.SpanBuilder;

/**
 * 选择商品
 */
public class HealthyGoodsListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_select_goods_info)
    TextView tv_select_goods_info;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    /**
     * The adapter is built on goodsList itself, so code that changes goodsList must then call a
     * notify method for rows to redraw.
     */
    GoodsAdapter adapter;
    List<SelectGoodsPageModel> goodsList = new ArrayList<>();

    /**
     * Rebuilt from zero in every refreshTotals call; it is never updated incrementally.
     */
    double totalMoney = 0;
    double maxMoney;

    /**
     * Pass an empty or null json to load goods from the server instead of restoring an earlier
     * selection.
     */
    public static Intent createIntent(Context context, String json,double maxMoney) {
        return new Intent(context, HealthyGoodsListActivity.class).putExtra("json", json).putExtra("maxMoney", maxMoney);
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Unchecked items are serialized too, with their isChecked flag. The JSON has the
                // same List<SelectGoodsPageModel> shape that onCreate parses from the "json"
                // extra.
                EventBus.getDefault().post(new CodedValue(149, new Gson().toJson(goodsList)));
                finish();
                break;
        }
    }

    /**
     * 刷新总价格
     */
    private void refreshTotals() {
        // Both sums restart from zero, so calling this repeatedly never double-counts.
        totalMoney = 0;
        int count = 0;
        for (SelectGoodsPageModel pageModel : goodsList) {
            if (pageModel.isChecked) {
                // specificationMoneyList, numberList and the other per-item lists are parallel,
                // and index i is one SKU. For example, prices 10.5 and 20 with quantities 2 and 1
                // give 10.5*2 + 20*1 = 41.0 and a count of 3.
                for (int i = 0; i < pageModel.specificationMoneyList.size(); i++) {
                    totalMoney += pageModel.specificationMoneyList.get(i) * pageModel.numberList.get(i);
                }

                for (int quantity : pageModel.numberList) {
                    count += quantity;
                }
            }
        }
        SpanBuilder.of("").append("已选择").append("" + count).setProportion(1.2F).setForegroundColor(ContextCompat.getColor(activity, R.color.red_6)).append("件商品").into(tv_select_goods_info);
        // The total is concatenated as a raw double, so 41.0 shows as "￥41.0". The rows format
        // their prices through NumberFormatUtils instead.
        SpanBuilder.of("").append("合计：").append("￥" + totalMoney).setProportion(1.2F).setForegroundColor(ContextCompat.getColor(activity, R.color.red_6)).into(tv_all_money);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_goods_list);
        setTitleText("选择商品");
        maxMoney = getIntent().getDoubleExtra("maxMoney",0);

        adapter = new GoodsAdapter(goodsList);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);

        String json = getIntent().getStringExtra("json");
        // With no selection passed in, only the first page of goods is requested.
        if (TextUtils.isEmpty(json)) {
            ApiRequests.getSelectGoodsPage(1, new ApiRequests.ResultCallback<GlobalListModel<SelectGoodsPageModel>>() {
                @Override
                public void sucess(GlobalListModel<SelectGoodsPageModel> model) {
                    // An empty response leaves the list empty and skips refreshTotals, so the
                    // summary views are not filled.
                    if (!model.data.isEmpty()) {
                        goodsList.addAll(model.data);
                        adapter.notifyDataSetChanged();
                        refreshTotals();
                    }
                }

                @Override
                public void erro(GlobalListModel<SelectGoodsPageModel> model) {

                }
            });
        } else {
            //处理数据，默认选中的商品
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds SelectGoodsPageModel
            // objects rather than maps.
            List<SelectGoodsPageModel> list = gson.fromJson(json, new TypeToken<List<SelectGoodsPageModel>>() {
            }.getType());
            goodsList.addAll(list);
            adapter.notifyDataSetChanged();
            refreshTotals();
        }
    }


    class GoodsAdapter extends BaseQuickAdapter<SelectGoodsPageModel, BaseViewHolder> {

        public GoodsAdapter(@Nullable List<SelectGoodsPageModel> data) {
            super(R.layout.item_healthy_goods_list, data);

            setOnItemClickListener((adapter, view, position) -> {
                // data is goodsList. The detail for the tapped item's id is fetched before the buy
                // dialog can open.
                ApiRequests.getSelectGoodsDetail(data.get(position).id, new ApiRequests.ResultCallback<GlobalBeanModel<SelectGoodsDetailModel>>() {
                    @Override
                    public void sucess(GlobalBeanModel<SelectGoodsDetailModel> model) {
                        if (model.data == null) return;
                        new HealthyGoodsBuyDialog(activity, model.data, data.get(position), (gskuid, specification, money, number,pid) -> {

                            boolean isHave = false;
                            // When the dialog's gskuid is already in the list, only that SKU's
                            // quantity is replaced; its spec, price and pid stay as they were.
                            for (int i = 0; i < data.get(position).gskuidList.size(); i++) {
                                if (gskuid == data.get(position).gskuidList.get(i)) {
                                    data.get(position).numberList.set(i, number);
                                    isHave = true;
                                }
                            }
                            // A new SKU is appended to all five lists at once, which keeps every
                            // index aligned across them.
                            if (!isHave) {
                                data.get(position).gskuidList.add(gskuid);
                                data.get(position).pidList.add(pid);
                                data.get(position).numberList.add(number);
                                data.get(position).specificationMoneyList.add(money);
                                data.get(position).specificationList.add(specification);
                            }
                            // isClickable unlocks the row's checkbox in convert, and isChecked
                            // makes refreshTotals count the item.
                            data.get(position).isClickable = true;
                            data.get(position).isChecked = true;
                            adapter.notifyItemChanged(position);
                            refreshTotals();
                        }).show();
                    }

                    @Override
                    public void erro(GlobalBeanModel<SelectGoodsDetailModel> model) {

                    }
                });
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectGoodsPageModel model) {
            GlideImageLoader2.loadObjectRounded(activity, (ImageView) helper.getView(R.id.iv_img), model.coverimgfileurl, ImageUtils.dpToPx(activity, 8f));
            // Every bind starts from "x0", an empty spec and an unchecked box, because row views
            // are reused. The block further down then overwrites these when the item has specs.
            helper.setText(R.id.tv_title, model.title).setText(R.id.tv_buy_count, "x0").setText(R.id.tv_specification, "").setText(R.id.tv_money, "￥" + NumberFormatUtils.formatDecimal(model.saleprice));

            CheckBox cb = helper.getView(R.id.cb_checked);
            cb.setChecked(false);
            // The box only accepts taps after the dialog has added at least one SKU.
            cb.setClickable(model.isClickable);
            if (model.isClickable) {
                cb.setOnClickListener(v -> {
                    model.isChecked = cb.isChecked();
                    cb.setChecked(model.isChecked);
                    // Unchecking clears every SKU list and locks the box again, so the item can
                    // only be selected again through the dialog.
                    if (!model.isChecked) {
                        model.isClickable = false;
                        model.numberList.clear();
                        model.gskuidList.clear();
                        model.pidList.clear();
                        model.specificationList.clear();
                        model.specificationMoneyList.clear();
                        // Rebinding the row makes it show "x0" and an empty spec again.
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                    refreshTotals();
                });
            }

            TextView tv_specification = helper.getView(R.id.tv_specification);
            TextView tv_buy_count = helper.getView(R.id.tv_buy_count);
            if (!model.specificationList.isEmpty()) {

                // Specs are joined with "|" and the trailing bar is cut off. For example, "红" and
                // "大" become "红|大".
                String joined = "";
                for (String spec : model.specificationList) {
                    joined += (spec + "|");
                }
                tv_specification.setText(joined.substring(0, joined.length() - 1));
                int count = 0;
                for (Integer quantity : model.numberList) {
                    count += quantity;
                }
                tv_buy_count.setText("x" + count);

                // The box shows as checked only when the item is checked and its quantities add up
                // to more than zero.
                if (model.isChecked && count != 0)
                    cb.setChecked(true);
                else
                    cb.setChecked(false);
            }
        }
    }
}
