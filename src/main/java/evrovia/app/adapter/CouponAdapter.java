/*
 * Renders coupon cards for two screens chosen by mode: claiming coupons (TYPE_RECEIVE) and the
 * user's own coupons (TYPE_MINE). The constructor that takes a code enables claiming: tapping a
 * card's button checks login, sends the claim request and, on success, marks the coupon received
 * and redraws that card. The constructor that takes a status only toggles details, and it lets
 * convert pick the background and date text for status 1, 2 or 3. In both, a detail tap flips
 * isOpen and redraws the list, which convert turns into a visible panel with an up or down arrow.
 */
package evrovia.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.UserManager;

public class CouponAdapter extends BaseQuickAdapter<GetMyCouponListModel, BaseViewHolder> {

    /**
     * Mode values compared against mode in the click handler and in convert.
     */
    public static int TYPE_RECEIVE = 1;
    public static int TYPE_MINE = 3;
    /**
     * Assigned only by the constructor that takes a code, and read only by its click path.
     */
    private List<GetMyCouponListModel> coupons;

    private int mode;
    /**
     * Values 1, 2 and 3 select the three looks and date texts in convert; the code constructor
     * leaves it at 0, so none of those branches run for its cards.
     */
    private int status;
    /**
     * Optional code sent with a claim; receiveCoupon sends "0" in its place when it is null or
     * empty.
     */
    private String code;


    public CouponAdapter(@Nullable List<GetMyCouponListModel> data, int mode, String code) {
        super(R.layout.item_coupon_new, data);
        this.coupons = data;
        this.mode = mode;
        this.code = code;
        setOnItemChildClickListener((adapter, view, position) -> onChildClick(mode, adapter, view, position));
    }

    /**
     * Taps are handled only in TYPE_RECEIVE mode; in any other mode this constructor's cards
     * ignore both buttons.
     */
    private void onChildClick(int mode, BaseQuickAdapter adapter, View view, int position) {
        if (mode == TYPE_RECEIVE) {
            switch (view.getId()) {
                case R.id.tv_detail_coupon:
                    if (coupons.get(position).isOpen) {
                        coupons.get(position).isOpen = false;
                    } else {
                        coupons.get(position).isOpen = true;
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_to_use:
                    // When ensureLoggedIn returns false, the claim stops before any request is
                    // sent.
                    if (!UserManager.getInstance().ensureLoggedIn()) {
                        return;
                    }
                    receiveCoupon(position);
                    break;
            }
        }
    }

    /**
     * The two branches differ only in the code argument. On success the card is marked received,
     * and notifyItemChanged makes convert swap the claim button for the received badge; on error
     * nothing changes and the button stays visible.
     */
    private void receiveCoupon(int position) {
        if (TextUtils.isEmpty(code)) {
            ApiRequests.receiveCoupon(coupons.get(position).id, "0", new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object json) {
                    coupons.get(position).isreceived = true;
                    notifyItemChanged(position);
                    DialogUtils.showCustomTipToast(mContext, "优惠券领取成功你可在购买下单时使用", R.mipmap.icon_duihao);
                }

                @Override
                public void erro(Object json) {

                }
            });
        } else {
            ApiRequests.receiveCoupon(coupons.get(position).id, code, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object json) {
                    coupons.get(position).isreceived = true;
                    notifyItemChanged(position);
                    DialogUtils.showCustomTipToast(mContext, "优惠券领取成功你可在购买下单时使用", R.mipmap.icon_duihao);
                }

                @Override
                public void erro(Object json) {

                }
            });
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCouponListModel item) {
        helper.addOnClickListener(R.id.tv_detail_coupon);
        helper.addOnClickListener(R.id.tv_to_use);
        // Any exception while binding is caught and dropped, leaving the card with whatever was
        // set before it.
        try {
            ImageView icSelector = helper.getView(R.id.iv_is_selector);
            TextView detail = helper.getView(R.id.tv_detail);
            TextView detailTv = helper.getView(R.id.tv_detail_coupon);
            helper.setText(R.id.tv_title_coupon, item.title)
                    .setText(R.id.tv_to_use, "立即领取");
            TextView tvMoney = helper.getView(R.id.tv_money_coupon);
            TextView tvType = helper.getView(R.id.tv_coupon_type);
            TextView tvCollectCoupon = helper.getView(R.id.tv_to_use);
            ImageView ivReceive = helper.getView(R.id.iv_receive);
            TextView tvDes = helper.getView(R.id.tv_des_coupon);
            tvDes.setText(item.doorsill);
            // ctype picks the amount format: 1 shows a subtract amount after a currency sign, 2 a
            // discount followed by a unit, and 3 a fixed amount, each with trailing zeros trimmed.
            // Any other ctype leaves the amount and type text unset for this bind.
            if (item.ctype == 1) {
                tvMoney.setText("￥" + SystemUtils.trimTrailingZero(item.subtractamount));
                tvType.setText("满减券");
            }
            if (item.ctype == 2) {
                tvMoney.setText(SystemUtils.trimTrailingZero(item.discount) + "折");
                tvType.setText("折扣券");
            }
            if (item.ctype == 3) {
                tvMoney.setText("￥" + SystemUtils.trimTrailingZero(item.amount));
                tvType.setText("立减券");
            }
            // isOpen, flipped by the detail tap, controls both the panel's visibility and the
            // arrow icon.
            if (item.isOpen) {
                detail.setVisibility(View.VISIBLE);
                detailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_coupon_up_new, 0);
            } else {
                detail.setVisibility(View.GONE);
                detailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_coupon_down_new, 0);
            }
            // Only the claim screen swaps the claim button for the badge once the coupon is
            // received; other modes append the coupon code to the details instead.
            if (mode == TYPE_RECEIVE) {
                detail.setText("适用范围:" + item.useconditions + "\n" + "使用规则:" + item.userule);
                if (item.isreceived) {
                    tvCollectCoupon.setVisibility(View.GONE);
                    ivReceive.setVisibility(View.VISIBLE);
                } else {
                    tvCollectCoupon.setVisibility(View.VISIBLE);
                    ivReceive.setVisibility(View.GONE);
                }
            } else {
                detail.setText("适用范围:" + item.useconditions + "\n" + "使用规则:" + item.userule + "\n" + "券编号:" + item.couponcode);
            }
            if (mode == TYPE_MINE) {
                ConstraintLayout consCoupon = helper.getView(R.id.cons_coupon_new);
                if (status == 1) {
                    consCoupon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_5dp_200_b00));
                } else if (status == 2) {
                    consCoupon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_used_new));
                } else if (status == 3) {
                    consCoupon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_overdue_new));
                }
            }
            // The date text follows status: the collection range for 1, the use time for 2 and the
            // end time for 3. In TYPE_RECEIVE, the range set below overwrites it.
            if (status == 1) {
                helper.setText(R.id.tv_data_coupon, item.collectionstarttime + "-" + item.collectionendtime);
            } else if (status == 2) {
                helper.setText(R.id.tv_data_coupon, "使用时间：" + FileUtils.formatDate(item.usetime));
            } else if (status == 3) {
                helper.setText(R.id.tv_data_coupon, "过期时间：" + FileUtils.formatDate(item.collectionendtime));
            }
            if (mode == TYPE_RECEIVE) {
                helper.setText(R.id.tv_data_coupon, item.collectionstarttime + "-" + item.collectionendtime);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Used for screens with a fixed status; this listener handles only the detail toggle, so no
     * claim can start from these cards.
     */
    public CouponAdapter(@Nullable List<GetMyCouponListModel> data, int mode, int status) {
        super(R.layout.item_coupon_new, data);
        this.mode = mode;
        this.status = status;
        setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_detail_coupon:
                    if (data.get(position).isOpen) {
                        data.get(position).isOpen = false;
                    } else {
                        data.get(position).isOpen = true;
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
    }

}
