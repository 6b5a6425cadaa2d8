/*
 * Shows the users muted in one live room, lets the viewer lift each user's mute, and switches
 * room-wide messaging on or off. initView picks one of two layouts by type and gives each of two
 * RecyclerViews its own adapter. It then sends two requests that run independently: the muted-user
 * list and the room's live status. Each list reply is copied into both backing lists, so whichever
 * layout is visible shows the same rows. The room-wide toggle reads the ismuted flag that the
 * status reply sets, so its label and branch depend on that reply having arrived.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.GetShutteduinListModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.view.SpanBuilder;

public class ProhibitListDialog extends BaseDialog {


    @BindView(R.id.rv_prohibit_list)
    RecyclerView rv_prohibit_list;
    @BindView(R.id.rv_prohibit_list_land)
    RecyclerView rv_prohibit_list_land;
    @BindView(R.id.tv_prohibit_num)
    TextView tv_prohibit_num;
    @BindView(R.id.tv_prohibit_num_land)
    TextView tv_prohibit_num_land;
    @BindView(R.id.tv_close_message_1)
    TextView tv_close_message_1;
    @BindView(R.id.tv_close_message_2)
    TextView tv_close_message_2;
    @BindView(R.id.rl_port)
    RelativeLayout rl_port;
    @BindView(R.id.rl_land)
    RelativeLayout rl_land;
    /**
     * Backing lists for the two adapters. The adapters hold these same list objects, so they are
     * cleared and refilled in place and then notified, rather than replaced.
     */
    private List<GetShutteduinListModel> list_shutteduin = new ArrayList<>();
    private List<GetShutteduinListModel> list_shutteduin_land = new ArrayList<>();

    private ProhibitAdapter prohibitAdapter;
    private ProhibitAdapter prohibitAdapter_land;
    private Activity context;
    private GetRoomDetailsModel getRoomDetailsModel;
    /**
     * Room-wide mute state. It is set by the live-status reply and flipped after each successful
     * toggle, and stays false until the status reply arrives.
     */
    boolean ismuted;
    /**
     * A value of 1 selects the rl_port layout and its button style; any other value selects
     * rl_land.
     */
    private int type;

    public ProhibitListDialog(@NonNull Activity context, GetRoomDetailsModel getRoomDetailsModel, int type) {
        super(context);
        this.context = context;
        this.getRoomDetailsModel = getRoomDetailsModel;
        this.type = type;
    }

    @Override
    protected void initView(View view) {
        if (type == 1) {
            rl_port.setVisibility(View.VISIBLE);
            rl_land.setVisibility(View.GONE);
        } else {
            rl_port.setVisibility(View.GONE);
            rl_land.setVisibility(View.VISIBLE);
        }
        rv_prohibit_list.setLayoutManager(new LinearLayoutManager(context));


        prohibitAdapter = new ProhibitAdapter(list_shutteduin);
        // Each adapter shows its empty view while its list is empty, so the empty message stays
        // until the list request returns rows. The two layouts use a plain and a white variant of
        // it.
        prohibitAdapter.setEmptyView(FileUtils.createSimpleEmptyView(context, "当前没有禁言用户", 0));
        rv_prohibit_list.setAdapter(prohibitAdapter);

        rv_prohibit_list_land.setLayoutManager(new LinearLayoutManager(context));


        prohibitAdapter_land = new ProhibitAdapter(list_shutteduin_land);
        prohibitAdapter_land.setEmptyView(FileUtils.createWhiteEmptyView(context, "当前没有禁言用户", 0));
        rv_prohibit_list_land.setAdapter(prohibitAdapter_land);

        // The list reply and the status reply may arrive in either order, because neither request
        // waits for the other.
        getShutteduinList();
        ApiRequests.getLiveStatus("" + getRoomDetailsModel.roomid, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel globalBeanModel = (GlobalBeanModel) object;
                // Stores the flag so onViewClicked can choose its branch. Both toggle buttons get
                // the same label, so the two layouts agree.
                ismuted = ((LiveStatusModel) globalBeanModel.data).ismuted;
                tv_close_message_1.setText(((LiveStatusModel) globalBeanModel.data).ismuted ? "开启留言" : "关闭留言");
                tv_close_message_2.setText(((LiveStatusModel) globalBeanModel.data).ismuted ? "开启留言" : "关闭留言");

            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_prohibit_list;
    }

    /**
     * Fetches the room's muted users and rebuilds both lists from the same reply. It runs when the
     * dialog opens and again after each successful unmute. On error nothing changes, so the
     * previous rows stay on screen.
     */
    private void getShutteduinList() {
        ApiRequests.getShutteredUserList("" + getRoomDetailsModel.roomid, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel listModel = (GlobalListModel) object;
                // A null reply leaves both lists and both count labels as they were.
                if (listModel != null) {
                    list_shutteduin.clear();
                    list_shutteduin_land.clear();
                    list_shutteduin.addAll(listModel.data);
                    list_shutteduin_land.addAll(listModel.data);
                    prohibitAdapter.notifyDataSetChanged();
                    prohibitAdapter_land.notifyDataSetChanged();
                    // The count line is shown only for a non-empty list. For example, 3 users
                    // gives grey text, then "3" in red, then grey text again. An empty list hides
                    // both labels.
                    if (list_shutteduin.size() > 0) {
                        tv_prohibit_num.setVisibility(View.VISIBLE);
                        SpanBuilder.of("").append("当前禁言").setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_98))
                                .append(String.valueOf(list_shutteduin.size())).setForegroundColor(ContextCompat.getColor(mContext, R.color.red_6))
                                .append("人").setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_98))
                                .into(tv_prohibit_num);
                        tv_prohibit_num_land.setVisibility(View.VISIBLE);
                        SpanBuilder.of("").append("当前禁言").setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_98))
                                .append(String.valueOf(list_shutteduin.size())).setForegroundColor(ContextCompat.getColor(mContext, R.color.red_6))
                                .append("人").setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_98))
                                .into(tv_prohibit_num_land);
                    } else {
                        tv_prohibit_num.setVisibility(View.GONE);
                        tv_prohibit_num_land.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    /**
     * Row adapter used by both layouts. Each row shows a user's name and avatar and a button that
     * lifts that user's mute.
     */
    private class ProhibitAdapter extends BaseQuickAdapter<GetShutteduinListModel, BaseViewHolder> {
        public ProhibitAdapter(@Nullable List<GetShutteduinListModel> list) {
            super(R.layout.item_prohibit_list, list);
            // The listener reads the user id from the list passed in, which is the same list the
            // adapter renders, so the position maps to the tapped row.
            setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_relieve_prohibit:
                        setforbid_send_msg(list.get(position).userid);
                        break;
                }
            });

        }

        @Override
        protected void convert(BaseViewHolder helper, GetShutteduinListModel item) {
            TextView tv_relieve_prohibit = helper.getView(R.id.tv_relieve_prohibit);
            helper.setText(R.id.tv_name_prohibit, item.username);
            // The button background follows the dialog's type, so rows match the visible layout.
            tv_relieve_prohibit.setBackground(ContextCompat.getDrawable(context, type == 1 ? R.drawable.bg_25dp_2e_1dp : R.drawable.bg_25dp_tran_2e_1dp));

            GlideImageLoader2.loadBoyAvatar((ImageView) helper.getView(R.id.iv_header_prohibit), item.photo);
            // Registering the child click here is what sends taps on the button to the listener
            // set in the constructor.
            helper.addOnClickListener(R.id.tv_relieve_prohibit);
        }
    }

    /**
     * Sends the unmute request for one user in this room. On success it refetches the list, so the
     * row disappears only once the server confirms. A failed request leaves the list as it is.
     */
    private void setforbid_send_msg(String userid) {
        ApiRequests.setForbidSendMsg("" + getRoomDetailsModel.roomid, userid, "0", "0", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                getShutteduinList();

            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    @OnClick({R.id.tv_close_message_1, R.id.tv_dissmiss, R.id.tv_close_message_2, R.id.tv_left_dissmiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_message_1:
            case R.id.tv_close_message_2:
                // While messaging is on, a confirmation dialog must be accepted before the
                // room-wide mute is sent. Turning messaging back on sends the request at once,
                // without confirmation.
                if (!ismuted) {
                    DialogUtils.showTitledTipDialog(mContext, "", "关闭留言将只有管理员可以留言，确定关闭留言？", "取消", "确定", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // The user id argument here is "0", unlike the per-user call, which
                            // passes a real user id.
                            ApiRequests.setForbidSendMsg("" + getRoomDetailsModel.roomid, "0", "1", "1", new ApiRequests.ResultCallback() {
                                @Override
                                public void sucess(Object object) {
                                    // The flag flips only after the server confirms, so a failed
                                    // request leaves both the state and the labels unchanged.
                                    ismuted = !ismuted;
                                    ToastUtils.show("关闭留言成功");
                                    tv_close_message_1.setText(ismuted ? "开启留言" : "关闭留言");
                                    tv_close_message_2.setText(ismuted ? "开启留言" : "关闭留言");
                                    dismiss();
                                }

                                @Override
                                public void erro(Object object) {

                                }
                            });

                        }
                    });


                } else {
                    // On success the flag flips, a toast is shown and the dialog closes.
                    ApiRequests.setForbidSendMsg("" + getRoomDetailsModel.roomid, "0", "0", "1", new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object object) {
                            ismuted = !ismuted;
                            ToastUtils.show("开启留言成功");
                            dismiss();
                        }

                        @Override
                        public void erro(Object object) {

                        }
                    });
                }

                break;
            // Either close button dismisses the dialog without sending any request.
            case R.id.tv_dissmiss:
            case R.id.tv_left_dissmiss:
                dismiss();
                break;
        }
    }
}
