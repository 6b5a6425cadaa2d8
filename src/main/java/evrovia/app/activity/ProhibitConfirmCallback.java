/*
 * Receives the sender profile requested when the host taps a chat message from a sender not yet
 * muted, then opens a ProhibitSpeakingDialog asking whether to mute that nickname.
 * ProhibitConfirmListener carries a confirmation back to prohibitUser; profile errors show
 * nothing.
 */
package evrovia.app.activity;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import evrovia.app.dialog.ProhibitSpeakingDialog;
import evrovia.app.utils.ChatMessageItem;

class ProhibitConfirmCallback implements TIMValueCallBack<TIMUserProfile> {

    final ChatMessageItem item;
    final LectureLiveBroadcastActivity activity;

    ProhibitConfirmCallback(LectureLiveBroadcastActivity activity, ChatMessageItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess(final TIMUserProfile timUserProfile) {
        new ProhibitSpeakingDialog(activity.activity, "确定要将“" + timUserProfile.getNickName() + "”禁言吗？", 1, new ProhibitConfirmListener(this)).show();
    }
}
