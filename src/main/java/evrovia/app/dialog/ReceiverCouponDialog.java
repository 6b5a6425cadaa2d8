/*
 * Lists coupons in a RecyclerView, using CouponAdapter in its TYPE_RECEIVE mode together with the
 * curriculumid given to the constructor. The close icon and the ll_01 view both dismiss the
 * dialog.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.CouponAdapter;
import evrovia.app.model.GetMyCouponListModel;

public class ReceiverCouponDialog extends BaseDialog {

    @BindView(R.id.rv_coupon_class)
    RecyclerView rv_coupon_class;
    private CouponAdapter couponAdapter;
    /**
     * The empty-list initializer is replaced by whatever list a constructor receives, so the
     * adapter works on the caller's own list object.
     */
    private List<GetMyCouponListModel> list_data = new ArrayList<>();
    private String curriculumid;

    public ReceiverCouponDialog(@NonNull Context context, List<GetMyCouponListModel> list_data, String curriculumid) {
        super(context);
        this.curriculumid = curriculumid;
        this.list_data = list_data;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_receiver_coupon;
    }

    @Override
    protected void initView(View view) {
        rv_coupon_class.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built in initView, after the view fields are bound, because it needs
        // rv_coupon_class to attach to.
        couponAdapter = new CouponAdapter(list_data, CouponAdapter.TYPE_RECEIVE,curriculumid);
        rv_coupon_class.setAdapter(couponAdapter);
        couponAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.iv_close_dialog, R.id.ll_01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
            case R.id.ll_01:
                dismiss();
                break;
        }
    }

    /**
     * This constructor leaves curriculumid null, so CouponAdapter receives null for it.
     */
    public ReceiverCouponDialog(@NonNull Context context, List<GetMyCouponListModel> list_data) {
        super(context);
        this.list_data = list_data;
    }
}
