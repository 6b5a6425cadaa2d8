/*
 * Lets the user rate a purchased product and submit text and images. onCreate parses the product
 * Details from the "json" extra, fills the header and attaches an image-upload adapter to a
 * three-column grid. The radio group sets commentType. Submitting checks the rating and text,
 * joins the adapter's image entries into one comma-separated string, and sends everything with the
 * order code. On success it posts an event, opens the result screen with the same json and order
 * code, and finishes.
 */
package evrovia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.adapter.UploadImgAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.Details;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;

/*
商品评价
 */
public class GoodsCommentsActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.cb_anonymous)
    CheckBox cb_anonymous;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;


    String orderCode;
    String imageUrls = "";
    boolean anonymous = false;
    UploadImgAdapter imgAdapter;
    Details details;
    List<String> imagePaths = new ArrayList<>();
    /**
     * -1 means no rating is chosen yet; onCommentTypeChecked sets 1, 2 or 3.
     */
    int commentType = -1;

    public static Intent createIntent(Activity mContext, String json, String paytime, String orderCode) {
        return new Intent(mContext, GoodsCommentsActivity.class)
                .putExtra("json", json)
                .putExtra("paytime", paytime)
                .putExtra("ordercode", orderCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comments);
        setTitleText("评价晒单");
        // Submitting is triggered from the title bar's right-hand text.
        setRightTextClick("提交", this::submitComment);
        tv_right_text.setTextAppearance(activity, R.style.text_red_12);
        orderCode = getIntent().getStringExtra("ordercode");
        // Gson returns null for a null string, so the json extra is required: the lines that
        // follow read fields of details.
        details = new Gson().fromJson(getIntent().getStringExtra("json"), Details.class);
        GlideImageLoader2.loadObjectRounded(activity, iv_img, details.productimgfileurl, ImageUtils.dpToPx(activity, 8.0F));
        tv_goods_title.setText(details.productname);
        tv_pay_money.setText("实付款：￥" + NumberFormatUtils.formatNumber(details.paidtotalamount));
        tv_time.setText("交易成功时间：" + getIntent().getStringExtra("paytime"));
        // The adapter is built on imagePaths, but submitComment reads the entries back through
        // imgAdapter.getData().
        imgAdapter = new UploadImgAdapter(this, imagePaths, 6, 0);
        imgAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(imgAdapter);
        radio_group.setOnCheckedChangeListener(this::onCommentTypeChecked);
    }

    private void submitComment(View view) {
        // Repeated taps in quick succession are ignored, so they do not send duplicate comments.
        if (isFastClick()) {
            return;
        }
        if (commentType == -1) {
            ToastUtils.show("请选择评价类型");
            return;
        }
        if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
            ToastUtils.show("请填写评价内容");
            return;
        }

        // rebuild the comma-separated list on every submit
        imageUrls = "";
        List<String> data = imgAdapter.getData();
        for (int j = 0; j < data.size(); j++) {
            imageUrls += data.get(j) + ",";
        }
        // Entries a and b build "a,b,", and the trailing comma is cut to give "a,b". With no
        // images the string stays empty and nothing is cut.
        if (!TextUtils.isEmpty(imageUrls)) {
            imageUrls = imageUrls.substring(0, imageUrls.length() - 1);
        }
        anonymous = cb_anonymous.isChecked();

        // The rating, trimmed text, joined images, anonymous flag and order code are the values
        // that come from this screen; productid is sent as a string.
        ApiRequests.addComment(8, details.productid + "", 0, et_comment.getText().toString().trim(), 0, commentType, imageUrls, anonymous, orderCode, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object successInfo) {
                ToastUtils.show("评价成功");
                EventBus.getDefault().post(new CodedValue(136));
                // The result screen receives the same product JSON, so it can rebuild the header
                // without another lookup.
                startActivity(GoodsCommentsResultActivity.createIntent(activity, getIntent().getStringExtra("json"), orderCode));
                finish();
            }

            @Override
            public void erro(Object errorInfo) {

            }
        });

    }

    private void onCommentTypeChecked(RadioGroup radioGroup, int checkedId) {
        // Checked ids that match none of the three cases leave commentType unchanged.
        switch (checkedId) {
            case R.id.rb_best:
                //好评
                commentType = 1;
                break;
            case R.id.rb_good:
                //中评
                commentType = 2;
                break;
            case R.id.rb_bad:
                //差评
                commentType = 3;
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the image adapter, whatever the request code.
        imgAdapter.handleActivityResult(requestCode, resultCode, data);
    }
}
