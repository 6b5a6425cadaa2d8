/*
 * Shows a review that has already been submitted. The header (image, product name, amount paid)
 * comes from the Details JSON passed in the intent. The review itself is fetched by order code
 * through ApiRequests.getCommentDetail. Its callback fills in the comment time, payment time, text
 * and rating label with its icon, and replaces the images shown in a three-column grid.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.CommentImgAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.Details;
import evrovia.app.model.LiveGoodsOrderCommentDetailModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;

/*
商品评价详情
 */
public class GoodsCommentsResultActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;

    @BindView(R.id.tv_comments_content)
    TextView tv_comments_content;

    @BindView(R.id.tv_comment_result)
    TextView tv_comment_result;

    CommentImgAdapter imgAdapter;

    /**
     * The image adapter is built around this list, and the callback refills it in place rather
     * than replacing it.
     */
    List<LiveGoodsOrderCommentDetailModel.Fileurls> fileUrls = new ArrayList<>();

    String orderCode;


    public static Intent createIntent(Context mContext, String json, String orderCode) {
        return new Intent(mContext, GoodsCommentsResultActivity.class)
                .putExtra("json", json)
                .putExtra("ordercode", orderCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comments_result);
        setTitleText("评价详情");
        orderCode = getIntent().getStringExtra("ordercode");
        // The json extra must be present: Gson returns null for a null string, and the next line
        // reads details.
        Details details = new Gson().fromJson(getIntent().getStringExtra("json"), Details.class);
        GlideImageLoader2.loadObjectRounded(activity, iv_img, details.productimgfileurl, ImageUtils.dpToPx(activity, 8.0F));
        tv_goods_title.setText(details.productname);
        tv_pay_money.setText("实付款：￥" + NumberFormatUtils.formatNumber(details.paidtotalamount));
        imgAdapter = new CommentImgAdapter(fileUrls);
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 3));
        recycler_view.setAdapter(imgAdapter);

        // tv_time and the other review fields stay empty until this request succeeds, because
        // their values come only from the server response.
        ApiRequests.getCommentDetail(orderCode, new ApiRequests.ResultCallback<GlobalBeanModel<LiveGoodsOrderCommentDetailModel>>() {
            @Override
            public void sucess(GlobalBeanModel<LiveGoodsOrderCommentDetailModel> successInfo) {
                LiveGoodsOrderCommentDetailModel body = successInfo.data;
                tv_comment_time.setText(body.addtime);
                tv_time.setText("交易成功时间：" + body.paytime);
                tv_comments_content.setText(body.content);
                // evaluatetype uses the codes GoodsCommentsActivity submits: 1 for a good rating,
                // 2 for neutral and 3 for bad. Any other value leaves the label and icon unset.
                switch (body.evaluatetype) {
                    case 1:
                        //好评
                        tv_comment_result.setText("好评");
                        tv_comment_result.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_goods_best, 0, 0, 0);
                        break;
                    case 2:
                        //中评
                        tv_comment_result.setText("中评");
                        tv_comment_result.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_goods_normal, 0, 0, 0);
                        break;
                    case 3:
                        //差评
                        tv_comment_result.setText("差评");
                        tv_comment_result.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_goods_bad, 0, 0, 0);
                        break;
                }
                // Clearing first means a repeated response replaces the images instead of adding
                // to them.
                fileUrls.clear();
                fileUrls.addAll(body.fileurls);
                imgAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(GlobalBeanModel<LiveGoodsOrderCommentDetailModel> errorInfo) {

            }
        });

    }
}
