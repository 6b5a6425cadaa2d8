/*
 * Renders chat rows for a live room in four kinds that all use the same row layout: sender text
 * messages, join notices, gift messages, and a fourth text kind shown with its tail cut off. The
 * constructor starts an asynchronous gift catalogue request, and its result fills giftList. Kinds
 * 1, 3 and 4 fetch the sender profile asynchronously and write into the row only inside that
 * callback, so the row text appears after binding returns. Gift rows bound before the catalogue
 * arrives match no gift and show nothing.
 */
package evrovia.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.SmallCustomMessage;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.ChatMessageItem;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.Logger;
import evrovia.app.view.SpanBuilder;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder> {
    private Context context;
    /**
     * Gift catalogue that the kind-3 callback searches by id for the gift's name, type and image.
     * It stays empty until loadGiftList succeeds, and each successful load replaces its whole
     * contents.
     */
    private List<GetLiveGifTallListModel> giftList = new ArrayList<>();

    public ChatAdapter(Context context, @Nullable List<ChatMessageItem> data) {
        super(data);
        this.context = context;
        // Each adapter instance requests the catalogue once on construction, so creating a new
        // adapter fetches it again.
        loadGiftList();
        // Every kind inflates item_rv_im, so a recycled row can be rebound as any kind; only the
        // switch in convert decides what is written into it.
        addItemType(1, R.layout.item_rv_im);
        addItemType(2, R.layout.item_rv_im);
        addItemType(3, R.layout.item_rv_im);
        addItemType(4, R.layout.item_rv_im);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessageItem item) {

        // The view type is the item type reported by ChatMessageItem. Types other than 1 to 4 fall
        // through the switch, and such rows are left exactly as the recycled view had them.
        switch (helper.getItemViewType()) {
            case 1:
                final TIMMessage message = item.getMessage();//获取消息
                // The nickname comes from the sender profile, fetched asynchronously. The row text
                // is set only in onSuccess, and only while the row still shows this message;
                // onError sets nothing.
                helper.getView(R.id.tv_im).setTag(message);
                message.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(TIMUserProfile profile) {
                        if (helper.getView(R.id.tv_im).getTag() != message) return;
                        // Each text element overwrites the whole TextView. In a message with
                        // several text elements, only the last one stays visible, prefixed by the
                        // nickname.
                        for (int i = 0; i < message.getElementCount(); ++i) {
                            TIMElem elem = message.getElement(i);
                            if (elem.getType() == TIMElemType.Text || elem.getType().equals(TIMElemType.Text)) {
                                TIMTextElem textElem = (TIMTextElem) elem;
                                // The nickname and a colon are drawn in textcolor_90 and the body
                                // in white. For example, nickname "Ann" with text "hi" shows
                                // "Ann:hi".
                                SpanBuilder.of("")
                                        .setText(profile.getNickName() + ":")
                                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_90))
                                        .setText(textElem.getText())
                                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                                        .applyTo((TextView) helper.getView(R.id.tv_im));
                            }
                        }
                    }
                });

                break;
            case 2:
                // Join notices carry the profile on the item itself, so this kind binds
                // synchronously with no callback.
                TIMUserProfile profile = item.getProfile();
                Logger.debug(TAG, "convert:" + "getNickName " + profile.getNickName());
                // A null or empty nickname is replaced by "游客" (guest), so an empty name shows "游客
                // 进入了直播间".
                SpanBuilder.of("")
                        .setText(TextUtils.isEmpty(profile.getNickName()) ? "游客" : profile.getNickName())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_90))
                        .setText("   进入了直播间")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                        .applyTo((TextView) helper.getView(R.id.tv_im));
                break;
            case 3:
                final TIMMessage message1 = item.getMessage();//获取消息
                for (int i = 0; i < message1.getElementCount(); ++i) {
                    TIMElem elem = message1.getElement(i);
                    // 自定义消息
                    if (elem.getType() == TIMElemType.Custom) {
                        TIMCustomElem e = (TIMCustomElem) elem;
                        // The custom payload bytes are decoded with the platform default charset
                        // and then parsed by Gson as a SmallCustomMessage carrying giftId and
                        // giftNum.
                        String strMsg = new String(e.getData());
                        Logger.debug(TAG, "convert:present " + new String(e.getData()));
                        final SmallCustomMessage customMessage = new Gson().fromJson(strMsg, SmallCustomMessage.class);

                        message1.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(TIMUserProfile profile) {
                                // Linear scan comparing giftId with each catalogue id turned into
                                // a string. For example, catalogue id 12 matches giftId "12".
                                for (int j = 0; j < giftList.size(); j++) {
                                    if (customMessage.giftId.equals(String.valueOf(giftList.get(j).id))) {
                                        // Only gifttype 2 gifts get the text line and the icon. A
                                        // matched gift of any other type draws nothing but still
                                        // reaches the event post below.
                                        if (giftList.get(j).gifttype == 2) {
                                            SpanBuilder.of("")
                                                    .setText(profile.getNickName())
                                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_90))
                                                    .setText(customMessage.giftNum.equals("1") ? "送出" + giftList.get(j).name : "送出" + customMessage.giftNum + "个" + giftList.get(j).name)
                                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                                                    .applyTo((TextView) helper.getView(R.id.tv_im));
                                            ImageView imageView = helper.getView(R.id.iv_small_present);
                                            // The icon loads through the context passed to the
                                            // constructor, not through mContext.
                                            Glide.with(context).load(giftList.get(j).imgpathfileurl).into(imageView);
                                        }
                                        if (giftList.size() > 0) {
                                            if (message1 != null) {
                                                // The key is the gift id, a slash, then the
                                                // conversation peer. For example, gift 12 in peer
                                                // "room42" gives "12/room42". It is posted with code
                                                // 86 for every matching gift each time the row is
                                                // bound, so binding the same row again posts again.
                                                String giftContinusId = giftList.get(j).id + "/" + message1.getConversation().getPeer();
                                                EventBus.getDefault().post(new CodedValue(86, giftContinusId));
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            case 4:
                final TIMMessage message2 = item.getMessage();//获取消息

                message2.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(TIMUserProfile profile) {
                        for (int i = 0; i < message2.getElementCount(); ++i) {
                            TIMElem elem = message2.getElement(i);
                            if (elem.getType() == TIMElemType.Text || elem.getType().equals(TIMElemType.Text)) {
                                TIMTextElem textElem = (TIMTextElem) elem;
                                // A null text is treated as empty so the substring below always
                                // has a string to work on.
                                String text = textElem.getText() == null ? "" : textElem.getText();
                                SpanBuilder.of("")
                                        .setText(text.substring(0, Math.max(0, text.length() - 9)))
                                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_90))
                                        .applyTo((TextView) helper.getView(R.id.tv_im));
                            }
                        }
                    }
                });
                break;
        }
    }


    /**
     * Can be called again to refresh the catalogue. Only a response with code 0 replaces giftList;
     * any other code, or the error callback, leaves the previous list in place.
     */
    public void loadGiftList() {
        ApiRequests.getLiveGiftAllList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // The cast assumes the callback always delivers a GlobalListModel whose data holds
                // GetLiveGifTallListModel entries.
                GlobalListModel response = (GlobalListModel) o;
                if (response.code == 0) {
                    giftList.clear();
                    giftList.addAll(response.data);
                }
            }

            @Override
            public void erro(Object o) {

            }
        });
    }
}
