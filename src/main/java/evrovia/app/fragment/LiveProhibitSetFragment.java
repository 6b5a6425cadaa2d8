/*
 * Shows a live room's goods list inside the parent ProhibitListLiveDialog and lets the host switch
 * room-wide messaging on or off and push a product to the room. initLeftIcon reads the room id
 * argument and borrows the IM conversation and room details from the parent dialog. It then starts
 * the first goods page load and fetches the room status, which sets the messaging toggle and the
 * sell-goods checkbox. Tapping a row's button goes through GoodsAdapter to sendGoodsMessage, which
 * sends the item as a custom group IM message, marks it shown on the server and reloads the list
 * from page one. The fragment must be a child of ProhibitListLiveDialog, since each cast to it
 * would otherwise throw.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.ProhibitListLiveDialog;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.LiveGoodsModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.view.SpanBuilder;

//禁言设置中的商品清单Fragment
public class LiveProhibitSetFragment extends BaseFragment {


    @BindView(R.id.tv_show_message)
    TextView tv_show_message;
    @BindView(R.id.cb_show_goods)
    CheckBox cb_show_goods;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Taken from the parent dialog and may be null there; sendGoodsMessage then opens the group
     * conversation itself on first use.
     */
    TIMConversation conversation;
    /**
     * Read only in sendGoodsMessage, for its IM group id.
     */
    GetRoomDetailsModel roomDetail;
    String roomId;
    /**
     * Local copy of the room's mute state: set from the status request and flipped only after a
     * successful setForbidSendMsg, so a failed request leaves it unchanged. tv_show_message is
     * selected exactly when muted is false.
     */
    boolean muted;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_live_prohibit_set, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // Throws if the fragment was created without arguments; roomid is later parsed as an int
        // in loadGoods, so it must be numeric.
        roomId = getArguments().getString("roomid");
        conversation = ((ProhibitListLiveDialog)getParentFragment()).conversation;
        roomDetail = ((ProhibitListLiveDialog)getParentFragment()).liveDetailModel;

        //设置商品清单
        goodsAdapter = new GoodsAdapter(goodsList);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(goodsAdapter);
        // The adapter is built just above because loadGoods' success callback uses goodsAdapter;
        // it wraps goodsList itself, so loading only mutates that list and notifies.
        loadGoods();

        //获取直播间状态，判断是否禁言和销售
        ApiRequests.getLiveStatus(roomId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalBeanModel<LiveStatusModel> model = (GlobalBeanModel<LiveStatusModel>) result;
                // ismuted drives both the local flag and the toggle: a muted room leaves
                // tv_show_message unselected.
                muted = model.data.ismuted;
                tv_show_message.setSelected(!model.data.ismuted);

                ProhibitListLiveDialog parentDlg = (ProhibitListLiveDialog) getParentFragment();
                // The checkbox and list visibility follow the parent dialog's sell flag, not the
                // status response; both are set before any listener exists, so this restore does
                // not write the flag back to the parent.
                cb_show_goods.setChecked(parentDlg.isSellGoods());
                recycler_view.setVisibility(parentDlg.isSellGoods() ? View.VISIBLE : View.GONE);

                //延时设置监听器
                cb_show_goods.postDelayed(() -> {
                    // The views are unbound once the page is gone, e.g. after a rotation.
                    if (cb_show_goods == null) return;
                    // From here on, each user toggle shows or hides the goods list and stores the
                    // choice through setSellGoods; during the first second after the status
                    // arrives no listener is attached, so a toggle then changes only the checkbox.
                    cb_show_goods.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked){
                                recycler_view.setVisibility(View.VISIBLE);
                                parentDlg.setSellGoods(true);
                            }else {
                                recycler_view.setVisibility(View.GONE);
                                parentDlg.setSellGoods(false);
                            }
                    });
                }, 1000);
            }

            @Override
            public void erro(Object result) {

            }
        });
    }


    @OnClick({R.id.tv_show_message})
    public void onClick(View view) {

        // When doubleClick() returns true the tap is ignored.
        if (doubleClick())
            return;

        if (view.getId() == R.id.tv_show_message) {
            // Muting asks for confirmation first, while unmuting sends the request straight away;
            // the two setForbidSendMsg calls differ only in their third argument.
            if (!muted) {
                DialogUtils.showTitledTipDialog(activity, "", "关闭留言将只有管理员可以留言，确定关闭留言？", "取消",
                        "确定", new DialogUtils.DualClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                ApiRequests.setForbidSendMsg(roomId, "0", "1", "1",
                                        new ApiRequests.ResultCallback() {
                                            @Override
                                            public void sucess(Object result) {
                                                // Flipped only on success; the toggle is deselected
                                                // to match muted now being true.
                                                muted = !muted;
                                                tv_show_message.setSelected(false);
                                                ToastUtils.show("关闭留言成功");
                                            }

                                            @Override
                                            public void erro(Object result) {

                                            }
                                        });
                            }
                        });
            } else {
                ApiRequests.setForbidSendMsg(roomId, "0", "0", "1", new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {
                        // On success muted becomes false and the toggle is selected again; a
                        // failure changes nothing.
                        muted = !muted;
                        tv_show_message.setSelected(true);
                        ToastUtils.show("开启留言成功");
                    }

                    @Override
                    public void erro(Object result) {

                    }
                });
            }
        }
    }

    GoodsAdapter goodsAdapter;
    List<LiveGoodsModel> goodsList = new ArrayList<>();
    /**
     * Loads one goods page for the room at pageNum: page 1 replaces goodsList, later pages append.
     * A reply shorter than pageSize marks the last page, so if pageSize were 10 a reply of 4 items
     * would end paging. Errors are ignored and the list stays as it was.
     */
    private void loadGoods(){
        ApiRequests.getLiveGoodsPage(Integer.parseInt(roomId), pageNum, new ApiRequests.ResultCallback<GlobalListModel<LiveGoodsModel>>() {
            @Override
            public void sucess(GlobalListModel<LiveGoodsModel> result) {
                List<LiveGoodsModel> datas = result.data;

                if (pageNum == 1) {
                    goodsList.clear();
                }
                goodsList.addAll(datas);
                goodsAdapter.loadMoreComplete();
                goodsAdapter.notifyDataSetChanged();
                // Set on every successful load, so the empty view appears whenever goodsList ends
                // up empty.
                goodsAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无商品列表", R.mipmap.icon_empty));
                if (datas.size() < pageSize)
                    goodsAdapter.loadMoreEnd();
            }

            @Override
            public void erro(GlobalListModel<LiveGoodsModel> result) {

            }
        });
    }

    private void sendGoodsMessage(LiveGoodsModel goods){
        if (conversation == null){
            // Lazily opens the group conversation; the group id is trimmed first, so surrounding
            // whitespace in the room details does not change the target.
            conversation = TIMManager.getInstance().
                    getConversation(TIMConversationType.Group, roomDetail.imgroupid.trim());
        }
        TIMMessage message = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();

        // Written onto the list item itself before serialising, so the JSON carries it and the
        // item in goodsList keeps the new value.
        goods.type = "1"; //自定义类型
        customElem.setData(new Gson().toJson(goods).getBytes());
        customElem.setDesc("this is one custom message");
        // Any non-zero result from addElement aborts without sending.
        if (message.addElement(customElem) != 0) {
            Logger.debug("sendCustomMessage", "addElement failed");
            return;
        }
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Logger.debug("sendCustomMessage  onError", "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // Other listeners get the same JSON through EventBus under code 137, posted only
                // after the IM send succeeds.
                EventBus.getDefault().post(new CodedValue(137, new Gson().toJson(goods)));

                ApiRequests.showLiveGoods(roomId, goods.id, 1,
                        new ApiRequests.ResultCallback<Object>() {

                    @Override
                    public void sucess(Object result) {
                        // Reloads from page 1 so the rows pick up the server's new isshow flags
                        // and swap their buttons.
                        pageNum = 1;
                        loadGoods();
                    }

                    @Override
                    public void erro(Object result) {

                    }
                });
            }
        });
    }


    /**
     * Row adapter over goodsList; both row buttons, tv_to_show and tv_showing, trigger the same
     * send, so a row already showing can be pushed again.
     */
    class GoodsAdapter extends BaseQuickAdapter<LiveGoodsModel, BaseViewHolder>{

        /**
         * -1 means not yet captured; the first bound row's bottom margin from the layout is stored
         * here and reused.
         */
        private int defaultBottomMargin = -1;

        public GoodsAdapter(@Nullable List<LiveGoodsModel> data) {
            super(R.layout.live_prohibit_set_goods, data);

            // data is the same goodsList reference that was passed in, so a click position indexes
            // the current list.
            this.setOnItemChildClickListener((adapter, view, position) -> {
                if (doubleClick())
                    return;

                int vid = view.getId();
                if (vid == R.id.tv_showing || vid == R.id.tv_to_show){
                    sendGoodsMessage(data.get(position));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveGoodsModel item) {
            ImageView iv_img = helper.getView(R.id.iv_img);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_img.getLayoutParams();
            if (defaultBottomMargin < 0) {
                defaultBottomMargin = params.bottomMargin;
            }
            // Rows are recycled, so every bind sets the margin: only the last row gets 60dp of
            // bottom space and the others get the captured default back. With 5 items, position 4
            // gets 60dp and positions 0 to 3 the default.
            if (helper.getAdapterPosition() == getData().size()-1){
                params.bottomMargin = ImageUtils.dpToPx(mContext, 60);
            } else {
                params.bottomMargin = defaultBottomMargin;
            }
            iv_img.setLayoutParams(params);

            GlideImageLoader2.loadObjectRounded(mContext,iv_img,item.coverimgfileurl, ImageUtils.dpToPx(mContext, 8));
            // isshow true shows tv_showing and hides tv_to_show; false does the reverse.
            // addOnClickListener routes both to the item-child click listener set in the
            // constructor.
            helper.setText(R.id.tv_title,item.title)
                    .setGone(R.id.tv_showing,item.isshow)
                    .setGone(R.id.tv_to_show,!item.isshow)
                    .addOnClickListener(R.id.tv_to_show,R.id.tv_showing);
            TextView tv_old_price = helper.getView(R.id.tv_old_price);
            SystemUtils.addStrikeThrough(tv_old_price);
            tv_old_price.setText("￥" + NumberFormatUtils.formatNumber(item.price));
            // The sale price is drawn with a currency sign at 0.6 of the text size before the
            // formatted amount, while the original price above it is struck through.
            SpanBuilder.of("").append("￥").setProportion(0.6f).append(NumberFormatUtils.formatNumber(item.saleprice)).into(helper.getView(R.id.tv_price));
        }
    }
}
