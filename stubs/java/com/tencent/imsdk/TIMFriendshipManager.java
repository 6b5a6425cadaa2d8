// Stand-in for the Tencent IM SDK (legacy TIM v4 API). The served imsdk 5.1.62 loads native Android
// libraries the JVM cannot load and needs the Tencent IM service; groups, messages and profiles live
// in this process instead (see TIMManager).
// Profiles are kept per user id; the logged-in user sets its own nickname and avatar.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack callback) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.main.post(() -> callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        TIMUserProfile profile = manager.profile(manager.getLoginUser());
        Object nick = profileMap.get("Tag_Profile_IM_Nick");
        Object face = profileMap.get("Tag_Profile_IM_Image");
        if (nick != null) {
            profile.nickName = nick.toString();
        }
        if (face != null) {
            profile.faceUrl = face.toString();
        }
        manager.main.post(callback::onSuccess);
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> callback) {
        TIMManager manager = TIMManager.getInstance();
        final List<TIMUserProfile> result = new ArrayList<>();
        for (String identifier : identifiers) {
            result.add(manager.profile(identifier));
        }
        manager.main.post(() -> callback.onSuccess(result));
    }
}
