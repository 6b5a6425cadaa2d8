/*
 * Shows the VIP plans in a horizontal list and drives the auto-renewal toggle and the purchase.
 * loadData fetches the plans, marks the first one selected, keeps its title, and redraws the
 * renewal button from the user's state. Tapping a plan moves the selection, redraws the button,
 * and tells the VIPCenterActivity host whether the first plan is chosen. Tapping ll_open, once
 * logged in, opens a confirmation dialog that flips the auto-renewal switch on the server and then
 * refetches user info to redraw. buyCourse starts SureBuyActivity with the selected plan and the
 * kept title. The selection lives in each CourseModel's isSelected flag in courseList, which the
 * adapter displays.
 */
package evrovia.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.SureBuyActivity;
import evrovia.app.activity.VIPCenterActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.CourseModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class VipCenterOpenFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.ll_open)
    public LinearLayout ll_open;

    CourseAdapter courseAdapter;
    List<CourseModel> courseList = new ArrayList<>();

    /**
     * Title of the selected plan, set when plans load and when one is tapped, and passed on as
     * "vip_title".
     */
    String vipTitle = "";

    /**
     * 根据登录状态和自动续费状态刷新 vip 按钮。
     */
    private void refreshVipState() {
        // When logged in, vipmsg decides the look: true gives the grey ring with both views
        // unselected, and false gives the normal ring with both selected. The cancel text also
        // needs vip to be true. The logged-out branch matches the vipmsg-false look.
        if (UserManager.getInstance().isLoggedIn()) {
            boolean cancelled = UserManager.getInstance().getUserCenterModel().vipmsg;
            tv_button.setText(cancelled && UserManager.getInstance().getUserCenterModel().vip
                ? "取消自动续费，不再享受优惠。" : "每月自动续费，支持随时取消");
            tv_button.setSelected(!UserManager.getInstance().getUserCenterModel().vipmsg);
            ll_open.setSelected(!UserManager.getInstance().getUserCenterModel().vipmsg);
            // Made clickable again, because picking a plan other than the monthly one disables
            // ll_open.
            ll_open.setClickable(true);
            tv_button.setCompoundDrawablesWithIntrinsicBounds(
                UserManager.getInstance().getUserCenterModel().vipmsg ? R.mipmap.icon_vip_ring_grey : R.mipmap.icon_vip_ring,
                0, 0, 0);
        } else {
            tv_button.setText("每月自动续费，支持随时取消");
            tv_button.setSelected(true);
            ll_open.setSelected(true);
            ll_open.setClickable(true);
            tv_button.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip_ring, 0, 0, 0);
        }
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_vip_center_open, null);
    }

    @Override
    protected void loadData() {
        super.loadData();

        //加载vip列表
        ApiRequests.getVipList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel globalModel = (GlobalListModel) object;

                // Clearing and then adding replaces earlier plans on a reload. The first plan is
                // marked before being added, so the first bind already shows it selected.
                courseList.clear();
                if (!globalModel.data.isEmpty()) {
                    ((CourseModel) globalModel.data.get(0)).isSelected = true;
                    vipTitle = ((CourseModel) globalModel.data.get(0)).title;
                }
                refreshVipState();

                courseList.addAll(globalModel.data);
                courseAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object object) {
            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        //初始化列表
        courseAdapter = new CourseAdapter(courseList);
        // Horizontal layout, so the plans scroll sideways as cards.
        recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.HORIZONTAL, false));
        recycler_view.setAdapter(courseAdapter);
    }

    TongYongDialog dialog;

    @OnClick(R.id.ll_open)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_open) {
            // Returns early when ensureLoggedIn reports that the user is not logged in.
            if (!UserManager.getInstance().ensureLoggedIn()) return;
            // Prevents stacking a second dialog on repeated taps while one is showing.
            if (dialog != null && dialog.isShowing()) return;
            dialog = new TongYongDialog(activity, R.style.dialog_style, "温馨提示",
                UserManager.getInstance().getUserCenterModel().vipmsg ? "确定要取消自动续费？" : "确定要开通自动续费？");
            dialog.show();
            dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                @Override
                public void leftClick() {
                    dialog.dismiss();
                }

                @Override
                public void rightClick() {
                    // With no plans loaded, confirming does nothing and the dialog stays open.
                    if (courseList == null || courseList.isEmpty())
                        return;
                    int remindType = 2;
                    // Sends the inverse of vipmsg, so confirming toggles the current state; for
                    // example, vipmsg true sends false.
                    ApiRequests.setRemindSwitch(remindType, !UserManager.getInstance().getUserCenterModel().vipmsg, new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object object) {
                            dialog.dismiss();
                            ToastUtils.show("操作成功");
                            // Redraws only after user info is refetched, so the button shows the
                            // state the server now holds.
                            UserManager.getInstance().fetchUserInfo(
                                data -> refreshVipState());
                        }

                        @Override
                        public void erro(Object object) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Does nothing while the plan list is empty.
     */
    public void buyCourse(boolean isSendFriend) {
        if (courseList == null || courseList.isEmpty())
            return;

        CourseModel courseModel = null;
        // Takes the plan whose isSelected flag is set, the last one if several are set, since the
        // loop does not stop early.
        for (CourseModel plan : courseList) {
            if (plan.isSelected)
                courseModel = plan;
        }

        startActivity(new Intent(activity, SureBuyActivity.class)
            .putExtra("type", 1)
            .putExtra("pid", courseModel.id)
            .putExtra("price", courseModel.saleprice)
            .putExtra("isSendFriend", isSendFriend)
            .putExtra("vip_title", vipTitle));
    }

    class CourseAdapter extends BaseQuickAdapter<CourseModel, BaseViewHolder> {
        /**
         * -1 means not read yet; the layout's own margin is recorded once so recycled cards can be
         * reset to it.
         */
        private int defaultLeftMargin = -1;

        public CourseAdapter(@Nullable List<CourseModel> data) {
            super(R.layout.item_vip_center_open, data);

            // The selection is exclusive: only the tapped position is set true and its title kept,
            // and the VIPCenterActivity host is then told whether position 0 is chosen.
            setOnItemClickListener((adapter, view, position) -> {
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).isSelected = true;
                        vipTitle = data.get(i).title;
                    } else {
                        data.get(i).isSelected = false;
                    }
                }
                // A base state that refreshVipState overrides for the monthly plan.
                tv_button.setSelected(false);
                ll_open.setSelected(true);
                // Only the plan titled "连续包月" keeps the renewal toggle active; any other plan
                // disables ll_open and shows fixed text with the normal ring.
                if (TextUtils.equals(data.get(position).title, "连续包月")) {
                    refreshVipState();
                } else {
                    ll_open.setClickable(false);
                    tv_button.setText("可随时续费，有效期会在当前有效期后顺延。");

                    ll_open.setSelected(true);
                    tv_button.setSelected(true);
                    tv_button.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip_ring,
                        0, 0, 0);
                }

                ((VIPCenterActivity) activity).setProxyVisible(position == 0);
                // A full redraw updates every card's selected state, not only the tapped one.
                notifyDataSetChanged();
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseModel item) {
            // The original price is shown with the "元" suffix and then struck through below.
            helper.setText(R.id.tv_old_price, NumberFormatUtils.formatNumber(item.price.doubleValue()) + "元")
                .setText(R.id.tv_vip_type, item.title);

            //给原价加删除线
            SystemUtils.addStrikeThrough((TextView) helper.getView(R.id.tv_old_price));

            TextView tv_price = helper.getView(R.id.tv_price);

            // The "￥" sign is drawn at half size before the formatted sale price.
            SpanBuilder.of("")
                .append("￥").setProportion(0.5f)
                .append(NumberFormatUtils.formatNumber(item.saleprice))
                .into(tv_price);

            ConstraintLayout cl_layout = helper.getView(R.id.cl_layout);
            cl_layout.setSelected(item.isSelected);

            tv_price.setSelected(item.isSelected);

            // Only the card at position 0 gets the 15dp left margin; other cards keep the layout's own margin.
            RecyclerView.LayoutParams ll_layout_params =
                (RecyclerView.LayoutParams) cl_layout.getLayoutParams();
            // Read before the margin is changed below, so it holds the layout's own value to
            // restore on recycled cards.
            if (defaultLeftMargin < 0) defaultLeftMargin = ll_layout_params.leftMargin;
            ll_layout_params.leftMargin = helper.getAdapterPosition() == 0
                ? ImageUtils.dpToPx(mContext, 15.0f) : defaultLeftMargin;
            // Setting the params back applies the changed margin to the layout.
            cl_layout.setLayoutParams(ll_layout_params);
        }
    }
}
