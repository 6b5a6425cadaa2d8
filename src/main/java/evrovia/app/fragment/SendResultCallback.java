/*
 * Receives the IM send result for a chat text the server has already accepted, reaching the
 * fragment and the text through the TextSendCallback it was built with.
 */
package evrovia.app.fragment;

import android.view.View;

import com.hjq.toast.ToastUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.utils.CodedValue;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.Logger;

class SendResultCallback implements TIMValueCallBack<TIMMessage> {
    final TextSendCallback callback;

    SendResultCallback(TextSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code, String desc) {
        //错误码 code 和错误描述 desc，可用于定位请求失败原因
        Logger.debug("sendMessage", "send message failed. code: " + code + " errmsg: " + desc);
        // Code 10017 clears the input, hides the keyboard and shows a toast; any other error is
        // only logged.
        if (code == 10017) {// 禁言状态
            callback.fragment.et_comment.setText("");
            KeyboardUtils.hideKeyboard(callback.fragment.activity);
            ToastUtils.show("您已被禁言");
        }

    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        Logger.debug("sendMessage", "SendMsg ok");
        try {
            // Ordinary text posts event code 98 with the message, closes the input bar and adds a
            // chat row. When the bar view is gone, it stops before touching any view.
            if (!callback.text.contains("+signout") && !callback.text.contains("关注了主播+zxfollow")) {
                EventBus.getDefault().post(new CodedValue(98, timMessage));
                if (callback.fragment.rl_bottom == null) return;
                callback.fragment.rl_bottom.setVisibility(View.GONE);
                callback.fragment.et_comment.setText("");
                KeyboardUtils.hideKeyboard(callback.fragment.activity);
                callback.fragment.addChatItem(callback.text, timMessage, 1, "");
            }
            // Text with the follow marker becomes a follow row instead.
            if (callback.text.contains("关注了主播+zxfollow")) {
                callback.fragment.addChatItem(callback.text, timMessage, 4, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
