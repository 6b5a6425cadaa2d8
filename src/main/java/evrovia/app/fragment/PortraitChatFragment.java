/*
 * Runs the chat and overlay layer of a portrait live room. It reads the room details passed in the
 * arguments, logs the user into the IM SDK and joins the room's group, then renders incoming group
 * messages as chat rows, gift banners, join banners and a pushed goods card. Text the user types
 * is first posted to the server through ApiRequests; only after that succeeds do TextSendCallback
 * and SendResultCallback send it to the group and call back into addChatItem. Messages arrive both
 * through the IM listener onNewMessages and through EventBus codes handled in onEvent, and both
 * pass custom payloads to handleCustomMessage. The shared state is chatMessages, giftList, groupId
 * and conversation: giftList must be loaded before gift rows or banners can be resolved, and
 * conversation must exist before anything is sent.
 */
package evrovia.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.activity.LiveDetailPortraitActivity;
import evrovia.app.activity.LiveScrollDetailPortraitActivity;
import evrovia.app.activity.MyWalletActivity;
import evrovia.app.activity.UserCenterActivity;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.BalanceNotEnoughtDialog;
import evrovia.app.dialog.LiveGoodsBuyDialog;
import evrovia.app.dialog.LiveGoodsDetailDialog;
import evrovia.app.dialog.LiveGoodsListDialog;
import evrovia.app.dialog.LiveShareDialog;
import evrovia.app.dialog.PresentDialog;
import evrovia.app.dialog.ProhibitListLiveDialog;
import evrovia.app.dialog.ProhibitSpeakingDialog;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.dialog.UserRankingListDialog;
import evrovia.app.model.CommonMultiple;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.LiveChatListModel;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.model.LiveGoodsModel;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.model.SmallCustomMessage;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.NotificationTipHelper;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SimpleCallback;
import evrovia.app.utils.SoftKeyboardWatcher;
import evrovia.app.utils.TwoButtonClickListener;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

/**
 * Implements TIMMessageListener so it can be added to TIMManager in initChatList and removed in
 * onDestroyView. It implements OnDismissListener so the goods dialogs can move the goods card back
 * when they close.
 */
public class PortraitChatFragment extends BaseFragment implements TIMMessageListener, DialogInterface.OnDismissListener {

    /**
     * Holds the payload of the last gift sent. The send-success callback renders the sender's own
     * gift from the payload string passed to sendCustomMessage.
     */
    private SmallCustomMessage lastGiftMessage;
    /**
     * Gift id and count of the latest send request, recorded before the server call so the event
     * code 89 handler can name the gift and count in the balance dialog.
     */
    private int pendingGiftId;
    private int pendingGiftNum;
    /**
     * Kept so the gift send success callback can ask this dialog to refresh the balance through
     * getMyBalance.
     */
    private PresentDialog presentDialog;
    Disposable disposable;
    /**
     * Created in initChatList only after the group join succeeds; the paths that call
     * notifyDataSetChanged on it run after that point.
     */
    private ChatListAdapter chatAdapter;
    /**
     * Detail of the last pushed goods item, filled by the detail request in handleCustomMessage;
     * the buy button does nothing while it is null.
     */
    LiveGoodsDetailModel goodsDetail;
    /**
     * These four dialog references are read by updatePanelVisibility to decide where the goods
     * card sits; each is assigned when its dialog opens and is not cleared afterwards.
     */
    ProhibitListLiveDialog prohibitListDialog;
    LiveGoodsListDialog goodsListDialog;
    LiveGoodsDetailDialog goodsDetailDialog;
    LiveGoodsBuyDialog goodsBuyDialog;
    @BindView(R.id.con_container)
    ConstraintLayout con_container;
    @BindView(R.id.con_lecturerInfo)
    ConstraintLayout con_lecturerInfo;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.iv_bg_por)
    ImageView iv_bg_por;
    @BindView(R.id.iv_header_present1)
    ImageView iv_header_present1;
    @BindView(R.id.iv_header_present2)
    ImageView iv_header_present2;
    @BindView(R.id.iv_lectureHeader)
    ImageView iv_lectureHeader;
    @BindView(R.id.iv_present1)
    ImageView iv_present1;
    @BindView(R.id.iv_present2)
    ImageView iv_present2;

    @BindView(R.id.iv_prohibit_list)
    ImageView iv_prohibit_list;
    @BindView(R.id.iv_shop_car)
    ImageView iv_shop_car;
    /**
     * The goods card views are looked up by id in initLeftIcon rather than bound by annotation.
     */
    ConstraintLayout goodsPanel;
    ImageView goodsImageView;
    TextView goodsTitleView;
    TextView goodsPriceView;

    /**
     * Count of text rows added while the list was scrolled away from the bottom, shown on
     * tv_no_read; it is reset to 0 once the list reaches the bottom.
     */
    private int unreadCount;
    /**
     * Parsed from the liveDetailModel argument in initLeftIcon; most handlers read its roomid,
     * userid, imgroupid and flags.
     */
    private GetRoomDetailsModel roomDetails;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_container_large_perent)
    RelativeLayout rl_container_large_perent1;
    @BindView(R.id.rl_container_large_perent2)
    RelativeLayout rl_container_large_perent2;
    @BindView(R.id.rv_im)
    RecyclerView rv_im;
    private View contentView;
    /**
     * Subscription of the online-count poll; it is replaced in startWatchCountTimer and disposed
     * in onDestroy.
     */
    Disposable watchCountDisposable;
    /**
     * Last goods item pushed through a type 1 custom payload; the goods card click handlers open
     * its detail only when it is set.
     */
    LiveGoodsModel goodsModel;
    @BindView(R.id.tv_follow_port)
    TextView tv_follow_port;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.tv_name_comeIn)
    TextView tv_name_comeIn;
    @BindView(R.id.tv_name_present1)
    TextView tv_name_present1;
    @BindView(R.id.tv_name_present2)
    TextView tv_name_present2;
    @BindView(R.id.tv_nickName_por)
    TextView tv_nickName_por;
    @BindView(R.id.tv_no_read)
    TextView tv_no_read;
    @BindView(R.id.tv_num_present1)
    TextView tv_num_present1;
    @BindView(R.id.tv_num_present2)
    TextView tv_num_present2;
    @BindView(R.id.tv_present_name1)
    TextView tv_present_name1;
    @BindView(R.id.tv_present_name2)
    TextView tv_present_name2;
    @BindView(R.id.tv_watchNum_por)
    TextView tv_watchNum_por;
    /**
     * presentAnimator is created lazily on the first big gift, while joinAnimator is created in
     * initLeftIcon and drives the join banner.
     */
    private NotificationTipHelper presentAnimator;
    private NotificationTipHelper joinAnimator;
    /**
     * Gift catalogue from getLiveGiftAllList. Every lookup compares a payload giftId string with
     * String.valueOf of an entry id, so a payload giftId of 12 matches only the entry whose id is
     * 12.
     */
    private List<GetLiveGifTallListModel> giftList = new ArrayList<>();
    private SoftKeyboardWatcher.KeyboardListener softKeyboardListener = new SoftKeyboardWatcher.KeyboardListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardSize) {
            // 键盘打开
        }

        // Closing the keyboard also hides the input bar that tv_input opened, so the bar does not
        // stay on screen without a keyboard.
        @Override
        public void onSoftKeyboardClosed() {
            // 键盘收起
            rl_bottom.setVisibility(View.GONE);
        }
    };

    private int joinWaitIndex = 0;
    // 群组ID
    private String groupId = "";

    @Override
    protected View createContentView() {
        // The inflated view is kept so initLeftIcon can attach the SoftKeyboardWatcher to it.
        contentView = View.inflate(getActivity(), R.layout.fragment_portrait_chat, null);
        return contentView;
    }

    /**
     * All setup runs in this base-class hook: bind the goods card, parse the room details, set the
     * follow button, start the online-count poll, log into IM, and build the chat list once the
     * group is joined.
     */
    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        goodsPanel = rootView.findViewById(R.id.cl_goods);
        goodsImageView = rootView.findViewById(R.id.iv_goods);
        goodsTitleView = rootView.findViewById(R.id.tv_goods_title);
        goodsPriceView = rootView.findViewById(R.id.tv_goods_price);
        joinAnimator = new NotificationTipHelper(activity, 2);
        if (iv_bg_por != null) {
            GlideImageLoader2.loadDrawableRounded(activity, iv_bg_por, ContextCompat.getDrawable(activity, R.mipmap.rectangle_change), ImageUtils.dpToPx(activity, 20f));
        }
        con_lecturerInfo.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroyView, so onEvent only runs while the view
        // exists.
        EventBus.getDefault().register(this);
        // 解析传递过来的参数
        Gson gson = new Gson();
        Type type = new TypeToken<GetRoomDetailsModel>() {
        }.getType();
        // Reads the room JSON passed under liveDetailModel. Everything below dereferences
        // roomDetails, so this argument has to be present.
        roomDetails = gson.fromJson(getArguments().getString("liveDetailModel"), type);
        iv_shop_car.setVisibility(roomDetails.issellgoods ? View.VISIBLE : View.GONE);
        iv_prohibit_list.setVisibility(roomDetails.isassistant ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(roomDetails.imgroupid)) {
            // groupId stays empty when the room has no IM group. Every handler compares the
            // conversation peer with groupId, so a non-empty peer never matches in that case.
            groupId = roomDetails.imgroupid;
        }
        // A type argument of 1 hides con_container; any other value shows it, including a missing
        // key, which getInt reads as 0.
        if (getArguments().getInt("type") == 1) {
            con_container.setVisibility(View.GONE);
        } else {
            con_container.setVisibility(View.VISIBLE);
        }
        tv_nickName_por.setText(roomDetails.username);
        GlideImageLoader2.loadBoyAvatar(iv_lectureHeader, roomDetails.photo);
        LinearLayoutManager layoutManagerHor = new LinearLayoutManager(activity);
        layoutManagerHor.setOrientation(LinearLayoutManager.HORIZONTAL);

        // isattention of 0 means not followed, so the button is selected and reads 关注. Any other
        // value shows 已关注 and hides the button. A logged-out user always sees the 关注 state.
        if (UserManager.getInstance().isLoggedIn()) {
            if (roomDetails != null) {
                if (roomDetails.isattention.equals("0")) {
                    tv_follow_port.setSelected(true);
                    tv_follow_port.setText("关注");
                    tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    tv_follow_port.setSelected(false);
                    tv_follow_port.setText("已关注");
                    tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_98));
                    tv_follow_port.setVisibility(View.GONE);
                }
            }
        } else {
            tv_follow_port.setSelected(true);
            tv_follow_port.setText("关注");
            tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(contentView);
        softKeyboardWatcher.addListener(softKeyboardListener);
        startWatchCountTimer();
        // self is true only when the logged-in user id equals the room owner's userid; it is
        // passed to the IM login.
        boolean self = UserManager.getInstance().isLoggedIn() && TextUtils.equals(UserManager.getInstance().getUserId(), roomDetails.userid);
        UserManager.getInstance().loginImWithUserSig(self, new UserManager.ImLoginCallback() {
            @Override
            public void onSuccess(String userSig) {
                Logger.debug("PortraitChatFragment", "getUserSign: " + roomDetails.imgroupid);
                if (!TextUtils.isEmpty(roomDetails.imgroupid)) {
                    // The group is joined before the chat list is built and the message listener
                    // registered, so messages are only rendered after membership is confirmed.
                    // Without an imgroupid nothing is joined and the chat list is never created.
                    TIMGroupManager.getInstance().applyJoinGroup(roomDetails.imgroupid, "", new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Logger.debug("applyJoinGroup  ", code + "---------" + desc);
                        }

                        @Override
                        public void onSuccess() {
                            if (roomDetails == null) return;
                            initChatList();
                            // Room entry is reported with the IM signature, and only after the
                            // join has succeeded.
                            ApiRequests.enterLive(userSig, roomDetails.roomid);
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.debug("loginError", code + "   " + msg);
            }
        });
        rv_im.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("PortraitChatFragment", "onScrollStateChanged: " + newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false when the list is at its bottom, so reaching the
                // bottom clears the unread badge that addChatItem raises.
                if (!rv_im.canScrollVertically(1)) {
                    unreadCount = 0;
                    tv_no_read.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A running poll is disposed first, so at most one poll exists at a time.
     */
    private void startWatchCountTimer() {
        if (watchCountDisposable != null && !watchCountDisposable.isDisposed()) {
            watchCountDisposable.dispose();
        }
        // interval(1, 60, SECONDS) fires after 1 second and then every 60 seconds, and each tick
        // asks the server for the online count.
        watchCountDisposable = Observable.interval(1, 60, TimeUnit.SECONDS)
                .compose(ApiRequests.applySchedulers())
                .subscribe(this::refreshWatchCount);
    }

    /**
     * Stops the online-count poll here; the EventBus subscription and the IM listener are released
     * earlier, in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (watchCountDisposable != null && !watchCountDisposable.isDisposed()) {
            watchCountDisposable.dispose();
        }
    }

    /**
     * When the response code is 0, giftList is replaced with the server catalogue and the rows are
     * rebound, so gift rows that could not be resolved before are drawn now. On any other code or
     * an error the old list stays.
     */
    private void loadGiftList() {
        ApiRequests.getLiveGiftAllList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel global = (GlobalListModel) o;
                if (global.code == 0) {
                    giftList.clear();
                    giftList.addAll(global.data);
                    if (chatAdapter != null) {
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void erro(Object o) {

            }
        });
    }

    /**
     * Runs only after the group join succeeds, and returns without doing anything when the view is
     * gone.
     */
    private void initChatList() {
        if (rv_im == null) return;
        // The adapter is built on chatMessages; addChatItem appends to that list and then calls
        // notifyDataSetChanged.
        chatAdapter = new ChatListAdapter(chatMessages);
        rv_im.setLayoutManager(new LinearLayoutManager(activity));
        rv_im.setAdapter(chatAdapter);
        rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
        // 注册消息监听
        TIMManager.getInstance().addMessageListener(this);
        // 设置多行输入
        et_comment.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_comment.setSingleLine(false);
        // The gift list is loaded after the adapter exists, so the success path can refresh the
        // rows.
        loadGiftList();
    }

    /**
     * Declared to throw so it fits the subscriber method reference. It sets tv_watchNum_por to 人气,
     * a tab and allcount (for example 人气 then a tab then 128), and skips the update when data is
     * null or the view is gone.
     */
    private void refreshWatchCount(Long aLong) throws Exception {
        ApiRequests.getLiveOnlineCount(roomDetails.roomid, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalBeanModel<LiveOnLineListModel> liveOnlineList = (GlobalBeanModel<LiveOnLineListModel>) o;
                if (liveOnlineList.data != null) {
                    if (tv_watchNum_por != null)
                        tv_watchNum_por.setText("人气" + "\t" + liveOnlineList.data.allcount);
                }
            }

            @Override
            public void erro(Object o) {

            }
        });
    }

    /**
     * The result code is not read. The follow notice is broadcast as a group text ending in
     * +zxfollow, which receivers and SendResultCallback turn into a follow row rather than a chat
     * row. The button is then hidden, isattention set to 1 and event code 5 posted.
     */
    private void onFollowSuccess(int code) {
        sendTextMessage(UserManager.getInstance().getName() + "关注了主播+zxfollow");
        if (tv_follow_port != null) {
            tv_follow_port.setText("已关注");
            tv_follow_port.setSelected(false);
            tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_98));
            tv_follow_port.setVisibility(View.GONE);
        }
        roomDetails.isattention = "1";
        EventBus.getDefault().post(new CodedValue(5));
    }

    /**
     * Called from a delayed post after the prohibit list dialog is shown, so its dialog can be
     * seen by updatePanelVisibility.
     */
    private void refreshPanelLater() {
        updatePanelVisibility();
    }

    /**
     * On first use the helper is built and bound to both banner slots; show then receives the
     * sender avatar, nickname, gift name, gift image URL and count.
     */
    private void showPresentAnimation(String header, String name, String name2, String url, String num) {
        if (presentAnimator == null) {
            presentAnimator = new NotificationTipHelper(activity, 2);
            presentAnimator.bindViews(rl_container_large_perent1, iv_present1, iv_header_present1, tv_name_present1, tv_present_name1, tv_num_present1, rl_container_large_perent2, iv_present2, iv_header_present2, tv_name_present2, tv_present_name2, tv_num_present2);
        }
        presentAnimator.show(1, header, name, name2, url, num);
    }

    /**
     * Moves the goods card to the bottom right when no dialog is showing and to the top right when
     * one is. It does nothing while the card is hidden, so a card that becomes visible later keeps
     * its old params until updatePanelVisibility runs again. The params cast requires the card's
     * parent to be a FrameLayout.
     */
    private void setGoodsPanelPosition(boolean atBottom) {
        if (goodsPanel.getVisibility() != View.VISIBLE) return;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) goodsPanel.getLayoutParams();
        if (atBottom) {
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            layoutParams.topMargin = ImageUtils.dpToPx(activity, 80f);
            goodsPanel.setLayoutParams(layoutParams);
        } else {
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            layoutParams.topMargin = ImageUtils.dpToPx(activity, 40f);
            goodsPanel.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sends a JSON payload as a single custom element in the room's group conversation. The
     * conversation is created and the listener added the first time anything is sent. Both
     * getBytes here and new String on the receiving side use the platform default charset.
     */
    private void sendCustomMessage(String string) {
        if (conversation == null) {
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, String.valueOf(groupId.trim()));
            //注册消息监听
            TIMManager.getInstance().addMessageListener(PortraitChatFragment.this);
        }
// 创建消息实例
        TIMMessage msg = new TIMMessage();
// 创建自定义消息对象
        TIMCustomElem customElem = new TIMCustomElem();
// 要发送的自定义数据，此字段必填
        byte[] data = string.getBytes();
        customElem.setData(data);
// 扩展描述字段，根据业务需求，此字段选填
        customElem.setDesc("this is one custom message");
// 将element添加到Message中
        if (msg.addElement(customElem) != 0) {
            // If the element cannot be added, nothing is sent and no local rendering happens.
            Logger.debug("sendCustomMessage", "addElement failed");
            return;
        }
// 发送消息
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {//发送消息失败
//错误码 code 和错误描述 desc，可用于定位请求失败原因
                Logger.debug("PortraitChatFragment", "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功

                // Renders the sender's own gift locally from the sent payload. The loop below casts
                // each element to TIMCustomElem, which holds because this message only carries the
                // custom element added above.
                handleCustomMessage(string, msg);
                for (int i = 0; i < msg.getElementCount(); i++) {
                    TIMCustomElem timCustomElem = (TIMCustomElem) msg.getElement(i);
                    if (timCustomElem.getType().equals(TIMElemType.Custom)) {
                        byte[] data = timCustomElem.getData();
                        Logger.debug("PortraitChatFragment", "SendMsg ok" + new String(data) + "/" + timCustomElem.getType());
                    }
                }

            }
        });
    }

    /**
     * The text goes to the server first; only TextSendCallback.sucess sends it to the IM group,
     * through the conversation prepared here. That is why the conversation is set up before the
     * empty-text check, and nothing is sent when roomDetails is null.
     */
    private void sendTextMessage(@NonNull String content) {
        if (conversation == null) {
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, String.valueOf(groupId.trim()));
            //注册消息监听
            TIMManager.getInstance().addMessageListener(PortraitChatFragment.this);
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入文本消息");
            return;
        }
        if (roomDetails != null) {
            ApiRequests.sendLiveChatMessage(roomDetails.roomid, content, new TextSendCallback(this, content));
        }
    }

    /**
     * Dispatches a custom payload on its type field: type 1 is a goods push, and any other value
     * is treated as a gift. It is reached from onNewMessages, event codes 96 and 137, and the
     * send-success path of sendCustomMessage.
     */
    private void handleCustomMessage(String messageBody, TIMMessage message) {
// 获取自定义消息内容
        Gson gson = new Gson();
        SmallCustomMessage smallCustomMessage = gson.fromJson(messageBody, SmallCustomMessage.class);
// 执行相应的操作
        switch (smallCustomMessage.type) {
            case "1":
                // The same JSON is parsed a second time as LiveGoodsModel to get the id, title,
                // cover and sale price.
                goodsModel = gson.fromJson(messageBody, LiveGoodsModel.class);
                GlideImageLoader2.loadTopRoundedImage(
                        MyApplication.appContext,
                        goodsImageView,
                        goodsModel.coverimgfileurl,
                        ImageUtils.dpToPx(activity, 8f)
                );
                goodsTitleView.setText(goodsModel.title);
                // The price text is a ￥ sign at 0.6 of the normal size followed by the formatted
                // sale price.
                SpanBuilder.of("")
                        .setText("￥")
                        .setRelativeSize(0.6f)
                        .setText(NumberFormatUtils.formatNumber(goodsModel.saleprice))
                        .applyTo(goodsPriceView);
                // The card and the cart icon become visible only after the detail request
                // succeeds, so goodsDetail is always set before the card is shown.
                // updatePanelVisibility then places the card.
                ApiRequests.getLiveGoodsDetail(goodsModel.id, roomDetails.roomid, new ApiRequests.ResultCallback<GlobalBeanModel<LiveGoodsDetailModel>>() {
                    @Override
                    public void sucess(GlobalBeanModel<LiveGoodsDetailModel> model) {
                        goodsDetail = model.data;
                        goodsPanel.setVisibility(View.VISIBLE);
                        iv_shop_car.setVisibility(View.VISIBLE);
                        updatePanelVisibility();
                    }

                    @Override
                    public void erro(GlobalBeanModel<LiveGoodsDetailModel> model) {

                    }
                });
                break;
            default:
                // A gift needs the sender's profile, so a gift payload without a message, such as
                // one from event code 137, is dropped.
                if (message == null) return;
                message.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(TIMUserProfile timUserProfile) {
                        // Resolves the gift in giftList by id. gifttype 2 adds a chat row,
                        // gifttype 1 plays the big banner, and in both cases event code 86 is
                        // posted with the gift id, a slash and groupId, which onEvent uses to play
                        // the gift animation. While giftList is empty, nothing happens.
                        for (int i = 0; i < giftList.size(); i++) {
                            if (smallCustomMessage.giftId.equals(String.valueOf(giftList.get(i).id))) {
                                if (giftList.get(i).gifttype == 2) {//小礼物
                                    addChatItem(null, message, 3, "");
                                } else if (giftList.get(i).gifttype == 1) {//大礼物
                                    showPresentAnimation(smallCustomMessage.userHeader, timUserProfile.getNickName(), giftList.get(i).name, giftList.get(i).imgpathfileurl, smallCustomMessage.giftNum);
                                }
                                if (giftList.size() > 0 && roomDetails != null) {
                                    String str = giftList.get(i).id + "/" + groupId;
                                    EventBus.getDefault().post(new CodedValue(86, str));
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * 刷新UI
     *
     * @param type 1 刷新消息 2刷新进入直播间 3礼物 4关注主播
     */
    final void addChatItem(String remark, TIMMessage message, int type, String comeInMessage) {
        // Type 1 rows are appended only when the sender profile arrives, so their order follows
        // callback completion. A failed profile lookup adds no row.
        if (type == 1) {
            LiveChatListModel chatListModel = new LiveChatListModel();
            message.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(TIMUserProfile timUserProfile) {
                    chatListModel.userphoto = timUserProfile.getFaceUrl();
                    chatListModel.username = timUserProfile.getNickName();
                    chatListModel.remark = remark;
                    chatListModel.userid = message.getSender();
                    CommonMultiple commonMultiple = new CommonMultiple(CommonMultiple.TYPE_MESSAGE, chatListModel);
                    // If the user has scrolled up, the row is added without scrolling and counted
                    // in the badge; for example, two such rows show 2条消息. At the bottom, the list
                    // follows the new row.
                    if (rv_im != null && rv_im.canScrollVertically(1)) {
                        chatMessages.add(commonMultiple);
                        chatAdapter.notifyDataSetChanged();
                        unreadCount = unreadCount + 1;
                        tv_no_read.setText(unreadCount + "条消息");
                        tv_no_read.setVisibility(View.VISIBLE);
                    } else {
                        chatMessages.add(commonMultiple);
                        chatAdapter.notifyDataSetChanged();
                        if (rv_im != null) {
                            rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
                        }
                    }

                }
            });
        } else if (type == 3) {// 礼物
            // One present row is added per element. Each element is cast to TIMCustomElem and its
            // raw JSON is stored in cusomMessage, which the adapter resolves against giftList when
            // the row binds.
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMCustomElem elem = (TIMCustomElem) message.getElement(i);
                LiveChatListModel chatListModel = new LiveChatListModel();
                message.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(TIMUserProfile timUserProfile) {
                        chatListModel.userphoto = timUserProfile.getFaceUrl();
                        chatListModel.username = timUserProfile.getNickName();
                        chatListModel.cusomMessage = new String(elem.getData());
                        chatListModel.userid = message.getSender();
                        CommonMultiple commonMultiple = new CommonMultiple(CommonMultiple.TYPE_PRESENT, chatListModel);
                        chatMessages.add(commonMultiple);
                        chatAdapter.notifyDataSetChanged();
                        if (rv_im != null) {
                            rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
                        }
                    }
                });

            }
        } else if (type == 2) {
            // Join names are queued. A name is appended, and only when no banner is on screen is
            // the head shown and the idle flag cleared. Event code 104 then pops the head and
            // shows the next name, or marks the banner idle. Example: A and then B join while
            // idle; A shows and B waits; the first 104 shows B, and the second sets idle.
            joinQueue.add(comeInMessage);
            if (joinBannerIdle) {
                joinBannerIdle = false;
                Logger.debug("PortraitChatFragment", "setCommonData: dddd" + joinBannerIdle);
                SpanBuilder.of("")
                        .setText(joinQueue.get(0))
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                        .setText("   进入了直播间")
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                        .applyTo(tv_name_comeIn);
                joinAnimator.showAfterDelay(tv_name_comeIn);
            }
        } else if (type == 4) {// 关注主播了
            // Follow rows take the message sender id and the raw text with no profile lookup, so
            // the row is added at once.
            LiveChatListModel chatListModel = new LiveChatListModel();
            chatListModel.remark = remark;
            chatListModel.userid = message.getSender();
            CommonMultiple commonMultiple = new CommonMultiple(CommonMultiple.TYPE_FOLLOW, chatListModel);
            chatMessages.add(commonMultiple);
            chatAdapter.notifyDataSetChanged();
            if (rv_im != null) {
                rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
            }
        }


    }

    /**
     * Backing list for ChatListAdapter; this class only appends rows to it and never removes them.
     */
    private List<CommonMultiple> chatMessages = new ArrayList<>();

    /**
     * When no gifts are loaded yet, this only starts loadGiftList and shows nothing, so the user
     * has to tap again after the list arrives.
     */
    private void showPresentDialog() {
        if (giftList.size() > 0) {
            presentDialog = new PresentDialog(activity, R.style.dialog_style, giftList, new PresentDialog.SendClikListener() {
                @Override
                public void sendListener(int count, GetLiveGifTallListModel model) {
                    pendingGiftId = model.id;
                    pendingGiftNum = count;
                    ApiRequests.giveLiveGift(roomDetails.roomid, model.id, count, new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object o) {
                            // On code 0 the dialog refreshes the balance, and the gift payload
                            // (id, count, own avatar) is broadcast to the group with
                            // sendCustomMessage. Any other code shows the server message.
                            GlobalModel global = (GlobalBeanModel) o;
                            if (global.code == 0) {
                                presentDialog.getMyBalance();
                                lastGiftMessage = new SmallCustomMessage();
                                lastGiftMessage.giftId = String.valueOf(model.id);
                                lastGiftMessage.giftNum = String.valueOf(count);
                                lastGiftMessage.userHeader = UserManager.getInstance().getPhoto();
                                sendCustomMessage(new Gson().toJson(lastGiftMessage));
                                // The toast names the gift found by model.id in giftList; a count
                                // of 3 reads 成功送出3个 followed by the gift name.
                                for (int i = 0; i < giftList.size(); i++) {
                                    if (model.id == giftList.get(i).id) {
                                        ToastUtils.show("成功送出" + count + "个" + giftList.get(i).name);
                                    }
                                }
                            } else {
                                ToastUtils.show(global.msg);
                            }
                        }

                        @Override
                        public void erro(Object o) {

                        }
                    });

                }
            });
            presentDialog.show();
        } else {
            loadGiftList();
        }
    }

    private List<String> joinQueue = new ArrayList<>();
    private boolean joinBannerIdle = true;

    /**
     * All four row types share item_rv_im, and convert formats tv_im differently for each type. As
     * an inner class it reads the fragment's giftList and roomDetails.
     */
    class ChatListAdapter extends BaseMultiItemQuickAdapter<CommonMultiple, BaseViewHolder> {


        public ChatListAdapter(@Nullable List data) {
            super(data);
            addItemType(CommonMultiple.TYPE_MESSAGE, R.layout.item_rv_im);
            addItemType(CommonMultiple.TYPE_NOTIFY, R.layout.item_rv_im);
            addItemType(CommonMultiple.TYPE_PRESENT, R.layout.item_rv_im);
            addItemType(CommonMultiple.TYPE_FOLLOW, R.layout.item_rv_im);

        }

        @Override
        protected void convert(BaseViewHolder helper, CommonMultiple item) {
            TextView tv = helper.getView(R.id.tv_im);
            switch (helper.getItemViewType()) {
                case CommonMultiple.TYPE_MESSAGE:
                    LiveChatListModel chatListModel = item.getChatListModel();
                    // Texts that carry the follow marker are left unformatted here, because the
                    // TYPE_FOLLOW branch draws follow notices.
                    if (!chatListModel.remark.contains("关注了主播+zxfollow")) {
                        SpanBuilder.of("")
                                .setText(chatListModel.username + ":")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_90))
                                .setText(chatListModel.remark)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                                .applyTo(((TextView) helper.getView(R.id.tv_im)));
                        // Tapping a chat row opens the mute dialog, which returns early for the
                        // user's own rows and for users who are not assistants.
                        tv.setOnClickListener(v -> showMuteDialog(chatListModel, v));
                    }
                    break;
                case CommonMultiple.TYPE_NOTIFY:
                    // An empty username is shown as 游客.
                    SpanBuilder.of("")
                            .setText(TextUtils.isEmpty(item.getChatListModel().username) ? "游客" : item.getChatListModel().username)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_90))
                            .setText("   进入了直播间")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                            .applyTo(((TextView) helper.getView(R.id.tv_im)));

                    break;
                case CommonMultiple.TYPE_PRESENT:
                    // The stored JSON is resolved against giftList each time the row binds; when
                    // the gift id is not in giftList, the row text is left unset.
                    SmallCustomMessage customMessage = new Gson().fromJson(item.getChatListModel().cusomMessage, SmallCustomMessage.class);
                    for (int i = 0; i < giftList.size(); i++) {
                        if (customMessage.giftId.equals(String.valueOf(giftList.get(i).id))) {
                            if (giftList.get(i).gifttype == 2) {//小礼物
                                // A count of 1 reads 送出 plus the gift name; any other count is
                                // inserted, so giftNum 3 gives 送出3个 plus the name.
                                SpanBuilder.of("")
                                        .setText(item.getChatListModel().username)
                                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_90))
                                        .setText((customMessage.giftNum.equals("1") ? "送出" : ("送出" + customMessage.giftNum + "个")) + giftList.get(i).name)
                                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                                        .applyTo(((TextView) helper.getView(R.id.tv_im)));
                                ImageView iv = helper.getView(R.id.iv_small_present);
                                Glide.with(activity).load(giftList.get(i).imgpathfileurl).into(iv);
                            }
                            // Event code 86 is posted with the gift id and the sender name every
                            // time this row binds, which includes rebinding after
                            // notifyDataSetChanged.
                            if (giftList.size() > 0) {
                                String str = giftList.get(i).id + "/" + item.getChatListModel().username;
                                EventBus.getDefault().post(new CodedValue(86, str));
                            }
                        }
                    }
                    break;
                case CommonMultiple.TYPE_FOLLOW:
                    // 去掉末尾的 "+zxfollow"
                    if (!TextUtils.isEmpty(item.getChatListModel().remark)) {
                        // Drops the last 9 characters, the length of +zxfollow, so
                        // abc关注了主播+zxfollow becomes abc关注了主播.
                        SpanBuilder.of("").setText(item.getChatListModel().remark.substring(0, item.getChatListModel().remark.length() - 9)).setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_90)).applyTo(((TextView) helper.getView(R.id.tv_im)));
                    }
                    break;
            }
        }

        /**
         * 禁言弹窗
         *
         */
        private void showMuteDialog(LiveChatListModel chatListModel, View view) {
            // 自己不出现禁言对话框
            if (TextUtils.equals("" + chatListModel.userid, UserManager.getInstance().getUserId())) {
                return;
            }
            // Only an assistant of the room may mute another user.
            if (!roomDetails.isassistant) return;
            new ProhibitSpeakingDialog(activity, "确定要将“" + chatListModel.username + "”禁言吗？", 1, new TwoButtonClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    // On confirm, setForbidSendMsg is sent with the room id, the target user id
                    // and the flags 1 and 0; only success shows a toast.
                    ApiRequests.setForbidSendMsg(roomDetails.roomid + "", chatListModel.userid, "1", "0", new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object o) {
                            ToastUtils.show("禁言成功");
                        }

                        @Override
                        public void erro(Object o) {

                        }
                    });
                }
            }).show();
        }

    }

    /**
     * EventBus entry point, run on the main thread, for codes posted elsewhere in the app. Any
     * exception inside is caught and dropped, so a malformed payload skips the event silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue codedValue) {
        try {
            switch (codedValue.code) {
                case 71:
                    // Code 71 carries a group tips element. Only Join tips for this group become
                    // join banners, using the operator's nickname.
                    TIMGroupTipsElem tips = (TIMGroupTipsElem) codedValue.data;
                    if (TextUtils.equals(tips.getGroupId(), groupId)) {
                        switch (tips.getTipsType()) {
                            case Join: {
                                addChatItem(null, null, 2, tips.getOpUserInfo().getNickName());
                                break;
                            }
                        }
                    }
                    break;
                case 89:
                    // Code 89 shows the balance dialog for the pending gift, for example the gift
                    // name, ×, and 3 for three gifts. Its right button opens MyWalletActivity.
                    for (int i = 0; i < giftList.size(); i++) {
                        if (pendingGiftId == giftList.get(i).id) {
                            BalanceNotEnoughtDialog balanceNotEnoughtDialog = new BalanceNotEnoughtDialog(activity, R.style.dialog_style, giftList.get(i).name + "×" + pendingGiftNum);
                            balanceNotEnoughtDialog.setOnClickListener(new BalanceNotEnoughtDialog.OnClickListener() {
                                @Override
                                public void leftClick() {
                                }

                                @Override
                                public void rightClick() {
                                    startActivity(new Intent(activity, MyWalletActivity.class));
                                }
                            });
                            balanceNotEnoughtDialog.show();
                        }
                    }
                    break;
                case 104:
                    if (joinQueue.size() > 0) {
                        joinQueue.remove(0);
                    }
                    if (joinQueue.size() > 0) {
                        // The banner view is hidden before the next name is set, so showAfterDelay
                        // can bring it in again.
                        tv_name_comeIn.setVisibility(View.GONE);
                        SpanBuilder.of("")
                                .setText(joinQueue.get(0))
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .setText("   进入了直播间")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                                .applyTo(tv_name_comeIn);
                        joinAnimator.showAfterDelay(tv_name_comeIn);
                    } else {
                        joinBannerIdle = true;
                    }
                    break;
                case 86:
                    // Code 86 data has the form id/groupId. Only payloads whose second part equals
                    // this room's groupId play, and the matching gift's vertical image URL and id
                    // go to whichever portrait activity hosts this fragment.
                    String[] mess = ((String) codedValue.data).split("/");
                    if (roomDetails == null) return;
                    if (mess.length == 0) return;
                    if (mess[1].equals(groupId)) {
                        if (giftList != null && giftList.size() > 0) {
                            for (int i = 0; i < giftList.size(); i++) {
                                if (giftList.get(i).id == Integer.valueOf(mess[0])) {
                                    if (getActivity() instanceof LiveDetailPortraitActivity) {
                                        ((LiveDetailPortraitActivity) getActivity()).playGiftIfChanged(giftList.get(i).verticalimgfileurl, String.valueOf(giftList.get(i).id));
                                    } else if (getActivity() instanceof LiveScrollDetailPortraitActivity) {
                                        ((LiveScrollDetailPortraitActivity) getActivity()).pushMessage(giftList.get(i).verticalimgfileurl, String.valueOf(giftList.get(i).id));
                                    }
                                }
                            }
                        }
                    }


                    break;
                case 137:
                    // Code 137 carries a JSON payload without a message, so only goods pushes take
                    // effect through it.
                    handleCustomMessage((String) codedValue.data, null);
                    break;
                case 96:
                    // Code 96 handles a message delivered over the bus the same way onNewMessages
                    // handles custom elements: group conversation only, peer equal to groupId, and
                    // custom elements only.
                    TIMMessage tmsg = (TIMMessage) codedValue.data;
                    if (tmsg.getConversation().getType() != TIMConversationType.Group)
                        return;
                    //消息元素个数
                    for (int i = 0; i < tmsg.getElementCount(); ++i) {
                        TIMElem elem = tmsg.getElement(i);
                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        Logger.debug("elem", "elem type: " + elemType.name() + tmsg.toString());
                        if (TextUtils.equals(tmsg.getConversation().getPeer(), groupId)) {
                            if (elemType == TIMElemType.Custom) {
                                TIMCustomElem timCustomElem = (TIMCustomElem) elem;
                                handleCustomMessage(new String(timCustomElem.getData()), tmsg);
                            }
                        }
                    }
                    break;
            }

        } catch (Exception e) {

        }
    }

    /**
     * Group conversation for groupId, created lazily by sendCustomMessage or sendTextMessage;
     * TextSendCallback and the prohibit list dialog read it.
     */
    TIMConversation conversation;

    /**
     * IM listener, registered in initChatList. For each group message of this room, text elements
     * become chat or follow rows and custom elements go to handleCustomMessage. It always returns
     * false.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        Logger.debug("elemdddd", "elem type: " + msgs.get(0).getElement(0).getType());
        for (TIMMessage timMessage : msgs) {
            // A non-group message is skipped. Group messages after it in the same list are still
            // processed.
            if (timMessage.getConversation().getType() != TIMConversationType.Group)
                continue;
            //消息元素个数
            for (int i = 0; i < timMessage.getElementCount(); ++i) {
                TIMElem elem = timMessage.getElement(i);
                //获取当前元素的类型
                TIMElemType elemType = elem.getType();
                Logger.debug("elem", "elem type: " + elemType.name() + timMessage.toString());
                if (TextUtils.equals(timMessage.getConversation().getPeer(), groupId)) {
                    if (elemType == TIMElemType.Text) {
                        TIMTextElem elemText = (TIMTextElem) elem;
                        // A text that contains the sender id followed by +signout, or that
                        // contains the follow marker, is not shown as chat; the follow marker
                        // produces a follow row instead.
                        if (!elemText.getText().contains(timMessage.getSender() + "+signout") && !elemText.getText().contains("关注了主播+zxfollow")) {
                            addChatItem(elemText.getText(), timMessage, 1, "");
                        }
                        if (elemText.getText().contains("关注了主播+zxfollow")) {
                            addChatItem(elemText.getText(), timMessage, 4, "");
                        }
                    }
                }
                if (TextUtils.equals(timMessage.getConversation().getPeer(), groupId)) {
                    if (elemType == TIMElemType.Custom) {
                        TIMCustomElem timCustomElem = (TIMCustomElem) elem;
                        handleCustomMessage(new String(timCustomElem.getData()), timMessage);
                    }
                }
            }
        }


        return false;
    }


    /**
     * ButterKnife binds this one handler to every listed id, and the switch dispatches on the view
     * id.
     */
    @OnClick({R.id.iv_share_por, R.id.iv_quitLive_por, R.id.iv_ranking_live, R.id.iv_lectureHeader,
            R.id.tv_follow_port, R.id.iv_shop_car, R.id.cl_goods, R.id.iv_goods, R.id.iv_goods_close, R.id.iv_present,
            R.id.tv_nickName_por, R.id.tv_input, R.id.tv_send, R.id.tv_goods_buy, R.id.tv_goods_title, R.id.tv_goods_price, R.id.iv_prohibit_list, R.id.tv_no_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_goods:
            case R.id.iv_goods:
            case R.id.tv_goods_title:
            case R.id.tv_goods_price:
                // Any part of the goods card opens the detail dialog for the last pushed item.
                // This fragment is its dismiss listener, so the card moves back down when the
                // dialog closes; the updatePanelVisibility call right after show moves the card
                // up.
                if (goodsModel != null && roomDetails != null) {
                    goodsDetailDialog = new LiveGoodsDetailDialog(activity, goodsModel.id, roomDetails.roomid);
                    goodsDetailDialog.setOnDismissListener(this);
                    goodsDetailDialog.show();
                    updatePanelVisibility();
                }
                break;

            case R.id.tv_no_read:// 滚动到底部
                // Jumping to the last row brings the list to its bottom, where the scroll listener
                // clears the unread badge.
                if (rv_im != null)
                    rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
                break;
            case R.id.iv_share_por:
                LiveShareDialog liveShareDialog = new LiveShareDialog(activity, 1);
                liveShareDialog.setData(roomDetails.title, roomDetails.warmimg, roomDetails.roomid + "", roomDetails.introduction);
                liveShareDialog.show();
                break;
            case R.id.iv_prohibit_list:
                prohibitListDialog = new ProhibitListLiveDialog((BaseActivity) activity, conversation, roomDetails);
                prohibitListDialog.show(getChildFragmentManager(), "");
                // The dialog is shown through the child fragment manager and its dialog is created
                // afterwards, so the panel check is deferred by 500 ms.
                iv_prohibit_list.postDelayed(() -> {
                    refreshPanelLater();
                }, 500);
                break;
            case R.id.iv_quitLive_por:
                // Leaving the room finishes the host activity.
                activity.finish();
                break;
            case R.id.iv_shop_car:
                // Opens the goods list for the room's store; the card moves up while the list is
                // showing and back down on dismiss.
                goodsListDialog = new LiveGoodsListDialog(activity, roomDetails.roomid, roomDetails.storename);
                goodsListDialog.setOnDismissListener(this);
                goodsListDialog.show();
                updatePanelVisibility();
                break;
            case R.id.iv_goods_close:// 关闭物品浮动框
                // This only hides the card; goodsModel stays set, and the next goods push makes
                // the card visible again.
                goodsPanel.setVisibility(View.GONE);
                break;
            case R.id.iv_lectureHeader:
            case R.id.tv_nickName_por:
                if (roomDetails != null) {
                    startActivity(UserCenterActivity.createIntent(activity, roomDetails.userid));
                }
                break;
            case R.id.iv_ranking_live:
                // The ranking dialog's callback opens the gift dialog for a logged-in user.
                UserRankingListDialog userRankingListDialog = new UserRankingListDialog(activity, UserRankingListDialog.TYPE_USER_RANKING, R.style.dialog_style, String.valueOf(roomDetails.roomid), new SimpleCallback() {
                    @Override
                    public void onDone() {
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            showPresentDialog();
                        }
                    }
                });
                userRankingListDialog.show();
                break;
            case R.id.tv_follow_port:// 关注
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // A selected button means not yet followed (see initLeftIcon), so a tap
                    // follows; an unselected button asks for confirmation before unfollowing.
                    if (tv_follow_port.isSelected()) {
                        // 点击关注
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            if (roomDetails != null) {
                                UserManager.getInstance().likeVideo(roomDetails.userid, resultCode -> {
                                    onFollowSuccess(resultCode);
                                });
                            }
                        }
                    } else {
                        // 点击取消关注
                        TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要取消关注吗？");
                        dialog.show();
                        dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                            @Override
                            public void leftClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick() {
                                if (UserManager.getInstance().ensureLoggedIn()) {
                                    if (roomDetails != null) {
                                        // The same likeVideo call is made to unfollow. Its
                                        // callback restores the 关注 state locally, sets isattention
                                        // to 0 and posts event code 5.
                                        UserManager.getInstance().likeVideo(roomDetails.userid, resultCode -> {
                                            tv_follow_port.setSelected(true);
                                            tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                            tv_follow_port.setText("关注");
                                            roomDetails.isattention = "0";
                                            EventBus.getDefault().post(new CodedValue(5));
                                        });
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_send:// 判断字数是否超过
                // Input longer than 140 characters after trimming is rejected: 141 characters
                // shows the toast and keeps the text. Empty input reaches sendTextMessage and is
                // refused there.
                if (et_comment.getText().toString().trim().length() > 140) {
                    ToastUtils.show("内容字数最多140个");
                } else {
                    KeyboardUtils.hideKeyboard(activity);
                    sendTextMessage(et_comment.getText().toString().trim());
                }
                break;
            case R.id.tv_input://点击展示键盘
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // An ismute of 0 opens the input bar and keyboard; any other value only swaps
                    // in the forbidden icon.
                    if (roomDetails.ismute.equals("0")) {
                        rl_bottom.setVisibility(View.VISIBLE);
                        et_comment.requestFocus();
                        KeyboardUtils.showKeyboard(activity);
                    } else {
                        tv_input.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_forbidden_speed, 0, 0, 0);
                    }
                }

                break;
            case R.id.iv_present:
                if (UserManager.getInstance().ensureLoggedIn())
                    showPresentDialog();
                break;
            case R.id.tv_goods_buy:
                // Buying needs the detail that a goods push loads.
                if (goodsDetail == null) return;
                goodsBuyDialog = new LiveGoodsBuyDialog(activity, goodsDetail, roomDetails.roomid);
                goodsBuyDialog.setOnDismissListener(this);
                goodsBuyDialog.show();
                updatePanelVisibility();
                break;
        }
    }

    /**
     * When any of the goods dialogs closes, the card position is evaluated again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        updatePanelVisibility();
    }

    /**
     * The card sits at the top while any of the four dialogs is showing and at the bottom
     * otherwise. The dialog fields are never reset, so the all-null branch applies only before the
     * first dialog opens; after that the isShowing checks decide. The prohibit list dialog is
     * checked through getDialog, which is null until the dialog has been created.
     */
    public void updatePanelVisibility() {
        if (goodsListDialog == null
                && goodsDetailDialog == null
                && goodsBuyDialog == null
                && prohibitListDialog == null) {
            // 没有弹窗时面板靠下
            setGoodsPanelPosition(true);
        } else {
            // 有弹窗显示时面板移到上方
            if ((goodsListDialog != null && goodsListDialog.isShowing()) ||
                    (goodsDetailDialog != null && goodsDetailDialog.isShowing()) ||
                    (goodsBuyDialog != null && goodsBuyDialog.isShowing()) ||
                    (prohibitListDialog != null && prohibitListDialog.getDialog() != null && prohibitListDialog.getDialog().isShowing())) {
                setGoodsPanelPosition(false);
            } else {
                setGoodsPanelPosition(true);
            }


        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register() in initLeftIcon. The IM message listener is removed as well.
        EventBus.getDefault().unregister(this);
        TIMManager.getInstance().removeMessageListener(this);
    }
}
