// Stand-in for the Tencent IM SDK (legacy TIM v4 API). The served imsdk 5.1.62 loads native Android
// libraries the JVM cannot load and needs the Tencent IM service; groups, messages and profiles live
// in this process instead (see TIMManager).
// Groups are created on first join; members are the users who joined and have not quit.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, final TIMCallBack callback) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.main.post(() -> callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (manager.members(groupId).add(user)) {
            manager.tips(TIMGroupTipsType.Join, groupId, user);
        }
        manager.main.post(callback::onSuccess);
    }

    public void quitGroup(String groupId, final TIMCallBack callback) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.main.post(() -> callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (manager.members(groupId).remove(user)) {
            manager.tips(TIMGroupTipsType.Quit, groupId, user);
        }
        manager.main.post(callback::onSuccess);
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        TIMManager manager = TIMManager.getInstance();
        final List<TIMGroupMemberInfo> result = new ArrayList<>();
        for (String user : manager.members(groupId)) {
            result.add(new TIMGroupMemberInfo(user));
        }
        manager.main.post(() -> callback.onSuccess(result));
    }
}
