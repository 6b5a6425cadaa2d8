/*
 * Runs after the server accepts a chat text: it wraps the text in one IM text element and sends it
 * on the fragment's group conversation.
 */
package evrovia.app.fragment;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.Logger;

class TextSendCallback implements ApiRequests.ResultCallback {
    final PortraitChatFragment fragment;
    final String text;

    TextSendCallback(PortraitChatFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void sucess(Object o) {
        // 构造一条消息
        TIMMessage msg = new TIMMessage();
        // 添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        // 将elem添加到消息
        if (msg.addElement(elem) != 0) {
            Logger.debug("sendMessage", "addElement failed");
            return;
        }
        // sendTextMessage prepared the conversation before the server request. SendResultCallback
        // keeps this object to reach the fragment and the text.
        fragment.conversation.sendMessage(msg, new SendResultCallback(this));
    }

    @Override
    public void erro(Object o) {
    }
}
