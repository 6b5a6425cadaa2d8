/*
 * Shows a vertical list of icon-only actions for one agent activity, built in initView from the
 * model's status and its state and issign flags. A tap is routed by the entry's PairModel2 id. Ids
 * 1, 2 and 4 call updateActivateStatus with status values 4, 1 and 0; on success they dismiss the
 * dialog and call CallBack.onRefresh. Id 3 opens ActiveQrCodeDialog. Ids 5, 6 and 7 dismiss the
 * dialog and start another screen. The constructor stores the model and callback, and both
 * initView and the click handler read them.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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

import evrovia.app.R;
import evrovia.app.activity.AgentActiveCreateActivity;
import evrovia.app.activity.AgentActiveDetailActivity;
import evrovia.app.activity.AgentActiveInfoActivity;
import evrovia.app.model.AgentActiveModel;
import evrovia.app.model.PairModel2;
import evrovia.app.utils.ApiRequests;

public class ActiveOperaDialog extends BaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Filled only by initView. Each entry pairs an action id, which the click switch reads, with
     * the icon drawn for that row.
     */
    List<PairModel2> menuList = new ArrayList<>();//列表数据
    AgentActiveModel agentActiveModel;

    /**
     * The model is read by initView and by every click, so it must not be null. The callback is
     * called only after a successful status update.
     */
    public ActiveOperaDialog(@NonNull Context context, AgentActiveModel agentActiveModel, CallBack callBack) {
        super(context);
        this.agentActiveModel = agentActiveModel;
        this.callBack = callBack;
    }

    @Override
    protected void initView(View view) {
        //按活动状态决定菜单项
        switch (agentActiveModel.status) {
            case 1:
                menuList.add(new PairModel2(1, R.mipmap.icon_opera_1));//删除
                menuList.add(new PairModel2(7, R.mipmap.icon_opera_7));//编辑
                break;
            case 2:
            case 3:
                // This slot holds id 4 with its icon when state is true, and id 2 otherwise. The
                // click handler turns them into status values 0 and 1.
                menuList.add(new PairModel2(agentActiveModel.state ? 4 : 2, agentActiveModel.state ? R.mipmap.icon_opera_4 : R.mipmap.icon_opera_2));
                menuList.add(new PairModel2(5, R.mipmap.icon_opera_5));//详情
                if (agentActiveModel.issign) {
                    menuList.add(new PairModel2(3, R.mipmap.icon_opera_3));//签到码
                }
                break;
            case 4:
                if (agentActiveModel.state) {
                    menuList.add(new PairModel2(4, R.mipmap.icon_opera_4));
                }
                menuList.add(new PairModel2(5, R.mipmap.icon_opera_5));//活动详情
                break;
            case 5:
                menuList.add(new PairModel2(1, R.mipmap.icon_opera_1));//删除
                menuList.add(new PairModel2(7, R.mipmap.icon_opera_7));//编辑
                // Status 5 is the only case that adds id 6, after delete and edit.
                menuList.add(new PairModel2(6, R.mipmap.icon_opera_6));
                break;
        }

        // The list is complete before the adapter is created and is not changed afterwards.
        Adapter adapter = new Adapter(menuList);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(adapter);

    }

    class Adapter extends BaseQuickAdapter<PairModel2, BaseViewHolder> {

        public Adapter(@Nullable List<PairModel2> data) {
            super(R.layout.layout_active_menu, data);

            // The handler reads data at the tapped position, so row order is the order in which
            // initView added the entries.
            setOnItemClickListener((adapter, view, position) -> {
                switch (data.get(position).id) {
                    case 1://删除
                        // The tip dialog asks first; only its right button sends status value 4,
                        // and a successful reply closes this menu and refreshes.
                        TongYongDialog dialog = new TongYongDialog(mContext, R.style.dialog_style, "温馨提示", " 删除后将无法查看，您确认删除此活动吗？");
                        dialog.show();
                        dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                ApiRequests.updateActivateStatus(agentActiveModel.id, 4, new ApiRequests.ResultCallback() {
                                    @Override
                                    public void sucess(Object object) {
                                        dismiss();
                                        callBack.onRefresh();
                                    }

                                    // A failed request is ignored. The dialog stays open and
                                    // onRefresh is not called.
                                    @Override
                                    public void erro(Object object) {

                                    }
                                });
                            }
                        });

                        break;
                    case 2:
                        // Id 2 sends status value 1. The dialog closes only inside sucess, so it
                        // stays open while the request is pending.
                        ApiRequests.updateActivateStatus(agentActiveModel.id, 1, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object object) {
                                dismiss();
                                callBack.onRefresh();
                            }

                            @Override
                            public void erro(Object object) {

                            }
                        });

                        break;
                    case 3://签到码
                        // The QR dialog gets only the activity id and is shown before this menu is
                        // dismissed.
                        new ActiveQrCodeDialog(mContext, agentActiveModel.id).show();
                        dismiss();
                        break;
                    case 4:
                        // Id 4 sends status value 0. It shares the success and failure handling of
                        // id 2.
                        ApiRequests.updateActivateStatus(agentActiveModel.id, 0, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object object) {
                                dismiss();
                                callBack.onRefresh();
                            }

                            @Override
                            public void erro(Object object) {

                            }
                        });

                        break;
                    case 5://详情
                        // Opens the info screen with false; id 6 passes true for status 5.
                        dismiss();
                        mContext.startActivity(AgentActiveInfoActivity.newIntent(mContext, agentActiveModel.id, false));
                        break;
                    case 6:
                        dismiss();
                        // Status 5 opens the info screen with the true flag; any other status goes
                        // to AgentActiveDetailActivity.
                        if (agentActiveModel.status == 5) {
                            mContext.startActivity(AgentActiveInfoActivity.newIntent(mContext, agentActiveModel.id, true));
                        } else {
                            mContext.startActivity(AgentActiveDetailActivity.intentForId(mContext, agentActiveModel.id, agentActiveModel.status == 5 ? 1 : 2));
                        }
                        break;
                    case 7://编辑
                        dismiss();
                        // The edit screen receives only the activity id.
                        mContext.startActivity(AgentActiveCreateActivity.newIntent(mContext, agentActiveModel.id));
                        break;
                }

            });
        }

        @Override
        protected void convert(BaseViewHolder helper, PairModel2 item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            iv_img.setImageResource(item.imgRes);
        }
    }

    @Override
    protected int getLayout() {
        // This layout must contain recycler_view, ll_layout and iv_close, because the binding
        // class requires all three.
        return R.layout.dialog_active_opera;
    }

    @OnClick({R.id.ll_layout, R.id.iv_close})
    public void onClick(View view) {
        // Both the outer layout and the close icon only dismiss; neither triggers a refresh.
        switch (view.getId()) {
            case R.id.ll_layout:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Set by the constructor and used only inside the success callbacks of status updates.
     */
    CallBack callBack;

    /**
     * The opener implements this to reload its data after an activity's status changes here.
     */
    public interface CallBack {
        void onRefresh();
    }

}
