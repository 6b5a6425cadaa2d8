// Stand-in for the Tencent IM SDK (legacy TIM v4 API). The served imsdk 5.1.62 loads native Android
// libraries the JVM cannot load and needs the Tencent IM service; groups, messages and profiles live
// in this process instead (see TIMManager).
// Sending to a group hands the message, as sent by the logged-in user, to the group's listeners.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.main.post(() -> callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        msg.sender = manager.getLoginUser();
        msg.conversation = this;
        manager.main.post(() -> {
            callback.onSuccess(msg);
            manager.deliver(msg);
        });
    }
}
