/*
 * Shows the member packages that can be bought. onCreate sets up a vertical RecyclerView backed by
 * the goods list, then asks the server for the packages once and refreshes the adapter when they
 * arrive. The activity and the adapter share the same goods list, so the success callback updates
 * the rows by changing that list in place. Tapping a row turns its DocGoodsModel into JSON with
 * Gson and opens HealthyPayActivity with the default pay type.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.DocGoodsModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;

public class HealthyProductActivity extends BaseActivity {

    /**
     * Builds the launch intent; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HealthyProductActivity.class);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Passed to productAdapter as its backing data. Keep this same instance, because clear and
     * addAll on it are how new results reach the adapter.
     */
    List<DocGoodsModel> goods = new ArrayList<>();
    ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_product);
        setTitleText("会员套餐");
        productAdapter = new ProductAdapter(goods);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(productAdapter);
        ApiRequests.getDocGoods(new ApiRequests.ResultCallback<GlobalListModel<DocGoodsModel>>() {
            @Override
            public void sucess(GlobalListModel<DocGoodsModel> result) {
                // Clearing first means a repeated load replaces the rows instead of adding
                // duplicates.
                goods.clear();
                goods.addAll(result.data);
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(GlobalListModel<DocGoodsModel> result) {

            }
        });
    }

    class ProductAdapter extends BaseQuickAdapter<DocGoodsModel, BaseViewHolder> {

        public ProductAdapter(@Nullable List<DocGoodsModel> data) {
            super(R.layout.item_healthy_product, data);
            // data is the goods list passed in, so position indexes the row that was tapped. The
            // whole model travels to the pay screen as a JSON string.
            setOnItemClickListener((adapter, view, position) -> {
                startActivity(HealthyPayActivity.createIntent(activity, new Gson().toJson(data.get(position)), HealthyPayActivity.defaultPayType));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, DocGoodsModel item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            // Corners of the cover image are rounded with an 8 dp radius, converted to pixels for
            // the current screen.
            GlideImageLoader2.loadObjectRounded(activity, iv_img, item.coverimgfileurl, ImageUtils.dpToPx(activity, 8.0f));
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_desc = helper.getView(R.id.tv_desc);
            TextView tv_money = helper.getView(R.id.tv_money);
            tv_title.setText(item.title);
            tv_desc.setText(item.introduction);
            // The price is a yen sign followed by saleprice formatted by NumberFormatUtils.
            // doubleValue is called directly, so every item needs a non-null saleprice.
            tv_money.setText("￥" + NumberFormatUtils.formatDecimal(item.saleprice.doubleValue()));
        }
    }

}
