// Stand-in for the Tencent IM SDK (legacy TIM v4 API). The served imsdk 5.1.62 loads native Android
// libraries the JVM cannot load and needs the Tencent IM service; groups, messages and profiles live
// in this process instead (see TIMManager).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    // A message carries its sender's profile, so the answer comes at once, as the chat code reads it.
    public void getSenderProfile(final TIMValueCallBack<TIMUserProfile> callback) {
        callback.onSuccess(TIMManager.getInstance().profile(sender));
    }
}
