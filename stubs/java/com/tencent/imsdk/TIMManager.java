// Stand-in for the Tencent IM SDK's TIMManager (legacy TIM v4 API). The served imsdk 5.1.62 loads
// native Android libraries the JVM cannot load and needs the Tencent IM service. Here groups,
// members and profiles live in this process: login succeeds for any id, joining adds the user to
// the group, and a message sent to a group reaches the message listeners of the group's other
// members. A listener belongs to the user logged in when it was added (or to the next one to log
// in); as with the real service, a user's own messages and own joins are not echoed back to it.
// The service knows each account's nickname and avatar: a user's profile is the backend stand-in's
// public answer for that user id (otheruserinfo) until the user's own app sets it.
// All callbacks run on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import evrovia.app.net.Contens;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<TIMMessageListener, String> listeners = new LinkedHashMap<>();
    private TIMGroupEventListener groupListener;
    private String groupListenerOwner;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        return true;
    }

    public void login(String identifier, String userSig, final TIMCallBack callback) {
        loginUser = identifier;
        if (!profiles.containsKey(identifier)) {
            fetchProfile(identifier, profile(identifier));
        }
        for (Map.Entry<TIMMessageListener, String> entry : listeners.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue(identifier);
            }
        }
        if (groupListenerOwner == null) {
            groupListenerOwner = identifier;
        }
        main.post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setUserConfig(TIMUserConfig config) {
        groupListener = config.groupEventListener;
        groupListenerOwner = loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.put(listener, loginUser);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    TIMUserProfile profile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile();
            profiles.put(identifier, profile);
        }
        return profile;
    }

    private void fetchProfile(final String identifier, final TIMUserProfile profile) {
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(Contens.OTHERUSERINFO + identifier).build()).execute()) {
                final JSONObject user = new JSONObject(response.body().string()).optJSONObject("data");
                if (user != null) {
                    main.post(() -> {
                        if (profile.nickName.isEmpty()) {
                            profile.nickName = user.optString("nickname");
                        }
                        if (profile.faceUrl.isEmpty()) {
                            profile.faceUrl = user.optString("headurl");
                        }
                    });
                }
            } catch (IOException | JSONException | RuntimeException e) {
                // no such user (a visitor): the profile stays empty
            }
        }).start();
    }

    Set<String> members(String groupId) {
        Set<String> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groups.put(groupId, members);
        }
        return members;
    }

    void deliver(TIMMessage msg) {
        Set<String> members = members(msg.getConversation().getPeer());
        for (Map.Entry<TIMMessageListener, String> entry : new ArrayList<>(listeners.entrySet())) {
            String owner = entry.getValue();
            if (owner != null && !owner.equals(msg.getSender()) && members.contains(owner)) {
                List<TIMMessage> batch = new ArrayList<>(Collections.singletonList(msg));
                entry.getKey().onNewMessages(batch);
            }
        }
    }

    void tips(final TIMGroupTipsType type, final String groupId, final String user) {
        main.post(() -> {
            Set<String> members = members(groupId);
            if (groupListener != null && groupListenerOwner != null && !groupListenerOwner.equals(user)
                    && members.contains(groupListenerOwner)) {
                groupListener.onGroupTipsEvent(new TIMGroupTipsElem(type, groupId, profile(user), members.size()));
            }
        });
    }
}
