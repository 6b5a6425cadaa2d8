/*
 * Keeps the signed-in user's session and profile in SpUtil storage and drives the network calls
 * around them. login posts credentials or, for auto-login, the stored token; on success it stores
 * "bearer:" plus the token under refresh_token and Authorization, sets the common Authorization
 * header and calls fetchUserInfo, which mirrors each profile field into SpUtil for the getters.
 * isLoggedIn only checks that refresh_token is non-empty, so logoutAndClear ends a session by
 * removing it. loginImWithUserSig fetches a signature and hands it to LoginCallback and
 * LoginImCallback, which log into Tencent IM and then push name and photo with syncImProfile.
 */
package evrovia.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.activity.LoginActivity;
import evrovia.app.activity.SelectorSexActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.model.TokenModel;
import evrovia.app.model.UserCenterModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

public class UserManager {
    private static UserManager instance;
    /**
     * Holds the TokenModel from the latest code-0 login reply; it is replaced on each such reply,
     * even when the reply carries no token.
     */
    TokenModel token;

    public interface EmptyCallback {
    }

    /**
     * Receives the integer data of a code-0 like reply.
     */
    public interface LikeCallback {
        void onResult(int result);
    }

    /**
     * sucess gets the response body whatever its code; onFailure runs only when the request itself
     * reports an error.
     */
    public interface SmsCallback<T> {
        void onFailure();

        void sucess(T t);
    }

    public interface UserInfoCallback {
        void onUserInfo(UserCenterModel model);
    }

    /**
     * onSuccess receives the IM user id that was logged in, either the stored user id or a
     * "yk"-prefixed guest id.
     */
    public interface ImLoginCallback{
        void onError(int code,String msg);
        void onSuccess(String tiid);
    }

    private UserManager() {
    }

    /**
     * Created lazily on first call; later calls return the same instance, which owns the token
     * field.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Sends the stored name and photo as the Tencent IM nickname and avatar; both result callbacks
     * are empty, so a failed update is neither retried nor reported.
     */
    public final void syncImProfile(){
        HashMap<String, Object> profileMap = new HashMap<>();
        // When logged out the nickname is blanked, while the photo is still sent as stored.
        profileMap.put("Tag_Profile_IM_Nick",
                isLoggedIn() ? getName() : "");

        profileMap.put("Tag_Profile_IM_Image",
                getPhoto());

        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Only checks that refresh_token exists, not that it is non-empty as isLoggedIn does; the
     * refresh path then reuses the stored Authorization value.
     */
    public void autoLogin() {
        if (SpUtil.hasKey("refresh_token")){
            loginWithRefresh(true);
        }
    }

    /**
     * Posts for the user profile and mirrors it into SpUtil for the getters below, then calls the
     * optional callback and posts CodedValue(8).
     */
    public void fetchUserInfo(final UserInfoCallback callback) {
        OkGo.<GlobalBeanModel<UserCenterModel>>post(Contens.USERINFO).execute(new JsonCallback<GlobalBeanModel<UserCenterModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<UserCenterModel>> response) {

                // A reply without data ends here: nothing is stored, the callback is not called
                // and no event is posted.
                if (response.body().data == null) {
                    return;
                }

                UserCenterModel body = response.body().data;
                // The full model is kept as JSON for getUserCenterModel; the single keys after it
                // do not all match the field names, e.g. birth goes to "birthday", nickname to
                // "name", headurl to "photo" and vip to "isvip".
                SpUtil.putValue("user_info_json", new Gson().toJson(body));
                SpUtil.putValue("referrer", body.referrer);
                SpUtil.putValue("isbinding_weixin", body.isbinding_weixin);
                SpUtil.putValue("realname", body.realname);
                SpUtil.putValue("cardno", body.cardno);
                SpUtil.putValue("birthday", body.birth);
                SpUtil.putValue("todaystudytime", body.todaylearntime);
                SpUtil.putValue("totalstudytime", body.totallearntime);
                SpUtil.putValue("studydays", body.keeplearntime);
                SpUtil.putValue("sign", body.sign);
                SpUtil.putValue("sex", body.sex);
                SpUtil.putValue("mobile", body.mobile);
                SpUtil.putValue("weixinnickname", body.weixinnickname);
                SpUtil.putValue("vipexpiredate", body.vipexpiredate);
                SpUtil.putValue("userid", body.id);
                SpUtil.putValue("name", body.nickname);
                SpUtil.putValue("photo", body.headurl);
                SpUtil.putValue("isvip", body.vip);
                SpUtil.putValue("notice", body.notice);
                SpUtil.putValue("fancount", body.fans);
                SpUtil.putValue("ispin", body.ispin);
                SpUtil.putValue("anchorstatus", body.anchorstatus);
                SpUtil.putValue("joindays", body.joindays);
                SpUtil.putValue("safepwd", body.safepwd);
                SpUtil.putValue("agentstatus", body.agentstatus);
                SpUtil.putValue("weight", body.weight);
                SpUtil.putValue("height", body.height);
                SpUtil.putValue("docreferrerid", body.docreferrerid);
                SpUtil.putValue("docreferrername", body.docreferrername);

                // The push alias is "api" plus the user id, e.g. id 42 gives "api42";
                // logoutAndClear deletes it with the same sequence number 1.
                JPushInterface.setAlias(MyApplication.appContext, 1, "api" + body.id);

                TextUtils.isEmpty(body.mobile);

                if (callback != null) {
                    callback.onUserInfo(body);
                }
                // Posted after the callback, so subscribers see the newly stored values.
                EventBus.getDefault().post(new CodedValue(8));
            }
        });
    }

    /**
     * Defaults to false until fetchUserInfo stores the flag; the cast needs the stored value to be
     * a Boolean.
     */
    public boolean isBindingWeixin() {
        return ((Boolean) SpUtil.getValue("isbinding_weixin", Boolean.valueOf(false))).booleanValue();
    }

    public void setEmptyListener(EmptyCallback listener) {
    }

    public void sendSmsCode(String phone, String areaCode, int type, final SmsCallback callback) {
        // Only the phone goes in the body. type picks the endpoint: 1 LOGINSMSCODE, 2
        // FINDPASSSMSCODE, 3 CHANGEPASSSMSCODE, 4 and 5 both CHANGEPHONESMSCODE, 6
        // CHANGEPAYPASSWORD, 7 SERVERSMS, 9 BINDPHONESMSCODE; any other value, 8 included, posts
        // to an empty URL.
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) OkGo.post(type == 1 ? Contens.LOGINSMSCODE : type == 2 ? Contens.FINDPASSSMSCODE : type == 3 ? Contens.CHANGEPASSSMSCODE : type == 4 ? Contens.CHANGEPHONESMSCODE : type == 5 ? Contens.CHANGEPHONESMSCODE : type == 6 ? Contens.CHANGEPAYPASSWORD : type == 7 ? Contens.SERVERSMS : type == 9 ? Contens.BINDPHONESMSCODE : "")
                .upRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json)))
        ).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // The callback runs first, for every code; a non-zero code also shows the server's
                // msg as a toast, so callers judge success from the body themselves.
                callback.sucess(response.body());
                if (response.body().code != 0) {
                    ToastUtils.show(response.body().msg);
                }
            }

            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 用户登录
     */
    public void loginWithRefresh(final boolean isAutoLogin) {
        // login calls its callback unguarded once user info arrives, so a no-op is passed here
        // rather than null.
        login(isAutoLogin,userInfo->{});
    }

    /**
     * Logged out always reads as non-VIP, whatever isvip still holds.
     */
    public boolean isVip() {
        return !isLoggedIn() ? false : ((Boolean) SpUtil.getValue("isvip", Boolean.valueOf(false))).booleanValue();
    }

    public void setVip(Boolean isVip) {
        SpUtil.putValue("isvip", isVip);
    }

    public void toLoginActivity() {
        Intent intent = new Intent(MyApplication.appContext, LoginActivity.class);
        // The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start a screen from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.appContext.startActivity(intent);
    }

    /**
     * Returns true when logged in; otherwise opens the login screen and returns false, so callers
     * can stop there.
     */
    public boolean ensureLoggedIn() {
        if (isLoggedIn()) {
            return true;
        }
        toLoginActivity();
        return false;
    }

    public void logout(Context context) {
        logoutAndClear(context, true);
    }

    /**
     * Clears the session in this order: the in-memory auth token, the push alias, the stored keys,
     * an event, then the common header, and finally opens the login screen when goToLogin is true.
     */
    public void logoutAndClear(Context context, boolean goToLogin) {

        MyApplication.getInstance().authToken = "";

        try {
            // A failure removing the alias is printed and swallowed so the stored keys are still
            // cleared.
            if (context != null) {
                JPushInterface.deleteAlias(context, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removing refresh_token is what makes isLoggedIn false from here on.
        SpUtil.removeKey("refresh_token");
        SpUtil.removeKey("isOpenPush");
        SpUtil.removeKey("isUserRecommend");
        SpUtil.removeKey("UserName");
        SpUtil.removeKey("Code");
        SpUtil.removeKey("wxcode");
        SpUtil.removeKey("user_info_json");
        SpUtil.removeKey("anchorid");
        SpUtil.removeKey("photo");
        SpUtil.removeKey("name");
        SpUtil.removeKey("realname");
        SpUtil.removeKey("cardno");
        SpUtil.removeKey("ispin");
        SpUtil.removeKey("sex");
        SpUtil.removeKey("birthday");
        SpUtil.removeKey("sign");
        SpUtil.removeKey("fancount");
        SpUtil.removeKey("notice");
        SpUtil.removeKey("mobile");
        SpUtil.removeKey("isvip");
        SpUtil.removeKey("userid");
        SpUtil.removeKey("vipexpiredate");
        SpUtil.removeKey("code");
        SpUtil.removeKey("referrer");
        SpUtil.removeKey("isbinding_phone");
        SpUtil.removeKey("isbinding_weixin");
        SpUtil.removeKey("agentstatus");
        SpUtil.removeKey("safepwd");
        SpUtil.removeKey("isexistfamily");
        SpUtil.removeKey("surplusoilb");
        SpUtil.removeKey("selected");
        SpUtil.removeKey("zxToken");
        SpUtil.removeKey("platformType");
        SpUtil.removeKey("joindays");
        // Only today's watch record is removed: the key is "watch_record_min" followed by the
        // current date in yyyy-MM-dd form.
        SpUtil.removeKey("watch_record_min" + TimeUtil.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        SpUtil.removeKey("isvip_50000");
        SpUtil.removeKey("weight");
        SpUtil.removeKey("height");
        SpUtil.removeKey("docreferrerid");
        SpUtil.removeKey("docreferrername");
        // Posted while the common Authorization header still holds the old token; the header is
        // blanked just after.
        EventBus.getDefault().post(new CodedValue(22));
        ArrayMap<String, String> headers = new ArrayMap();
        headers.put("Authorization", "");
        MyApplication.headerManager.setCommonHeaders(headers);
        if (goToLogin) {
            getInstance().toLoginActivity();
        }
    }

    /**
     * Each getter below reads a value that fetchUserInfo or login stored, passing 0, "" or false
     * as the fallback; the casts need the stored type to match.
     */
    public int getAgentStatus() {
        return ((Integer) SpUtil.getValue("agentstatus", Integer.valueOf(0))).intValue();
    }

    public int getFanCount() {
        return ((Integer) SpUtil.getValue("fancount", Integer.valueOf(0))).intValue();
    }

    public String getCardNo() {
        return SpUtil.getValue("cardno", "").toString();
    }

    public boolean isPin() {
        return ((Boolean) SpUtil.getValue("ispin", Boolean.valueOf(false))).booleanValue();
    }
    
    public int getJoinDays() {
        return ((Integer) SpUtil.getValue("joindays", Integer.valueOf(0))).intValue();
    }

    public String getMobile() {
        return SpUtil.getValue("mobile", "").toString();
    }

    public String getName() {
        return SpUtil.getValue("name", "").toString();
    }

    public int getNotice() {
        return ((Integer) SpUtil.getValue("notice", Integer.valueOf(0))).intValue();
    }

    public String getPhoto() {
        return SpUtil.getValue("photo", "").toString();
    }

    public String getRealName() {
        return SpUtil.getValue("realname", "").toString();
    }

    public String getSign() {
        return SpUtil.getValue("sign", "").toString();
    }

    public String getUserId() {
        return SpUtil.getValue("userid", "").toString();
    }

    /**
     * Parses the JSON kept by fetchUserInfo; before any is stored the text is empty and Gson
     * returns null for it.
     */
    public UserCenterModel getUserCenterModel() {
        return new Gson().fromJson(SpUtil.getValue("user_info_json", "").toString(), UserCenterModel.class);
    }

    public String getVipExpireDate() {
        return SpUtil.getValue("vipexpiredate", "").toString();
    }

    public String getWeixinNickname() {
        return SpUtil.getValue("weixinnickname", "").toString();
    }

    /**
     * True once login has stored "bearer:" plus a token under refresh_token, until logoutAndClear
     * removes it.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(SpUtil.getValue("refresh_token", "").toString());
    }

    public void doNothing() {
    }

    public String getPlatformType() {
        return SpUtil.getValue("platformType", "").toString();
    }

    public boolean isSafePwd() {
        return ((Boolean) SpUtil.getValue("safepwd", Boolean.valueOf(false))).booleanValue();
    }

    public void setSafePwd(boolean pwd) {
        SpUtil.putValue("safepwd", Boolean.valueOf(pwd));
    }

    public void setPhoto(String url) {
        SpUtil.putValue("photo", url);
    }

    /**
     * Auto-login posts an empty JSON body to UPDATETOKEN with the stored token as header;
     * otherwise the stored type picks the credentials and endpoint. A code-0 reply with a token
     * stores it, sets the common header and loads user info, while code 2000 keeps WeChat tokens
     * for the next attempt.
     */
    public void login(final boolean isAutoLogin, final UserInfoCallback callback) {
        // With no stored type, 3 is used, which posts username and password to LOGIN.
        int loginType = (Integer) SpUtil.getValue("type", 3);
        JSONObject json = new JSONObject();
        String url = "";
        if (isAutoLogin) {
            url = Contens.UPDATETOKEN;
            ArrayMap<String, String> map = new ArrayMap();
            // Stored values use a colon, e.g. "bearer:abc" becomes the header "bearer abc".
            map.put("Authorization", SpUtil.getValue("Authorization", "").toString().replace(":", " "));
            MyApplication.headerManager.setCommonHeaders(map);
        } else {
            try {
                // A type other than 1, 2 or 3 leaves the URL empty, and the body holds only the
                // device fields.
                switch (loginType) {
                    case 1:
                        json.put("UserName", SpUtil.getValue("username", "").toString());
                        json.put("Code", SpUtil.getValue("password", "").toString());
                        // Types 1 and 3 send the same UserName and Code fields and differ only in
                        // endpoint.
                        url = Contens.LOGINSMS;
                        break;
                    case 2:
                        url = Contens.WECHATLOGIN;
                        json.put("Code", SpUtil.getValue("wxcode", "").toString());
                        // The wechat_* tokens below come from an earlier code-2000 reply; each
                        // field is sent only when its key exists.
                        if (SpUtil.hasKey("wechatMobile")) {
                            json.put("Mobile", SpUtil.getValue("wechatMobile", "").toString());
                        }
                        if (SpUtil.hasKey("wechatSMSCode")) {
                            json.put("SMSCode", SpUtil.getValue("wechatSMSCode", "").toString());
                        }
                        if (SpUtil.hasKey("wechat_access_token")) {
                            json.put("access_token", SpUtil.getValue("wechat_access_token", "").toString());
                        }
                        if (SpUtil.hasKey("wechat_unionid")) {
                            json.put("unionid", SpUtil.getValue("wechat_unionid", "").toString());
                        }
                        if (SpUtil.hasKey("wechat_openid")) {
                            json.put("openid", SpUtil.getValue("wechat_openid", "").toString());
                        }
                        break;
                    case 3:
                        json.put("UserName", SpUtil.getValue("username", "").toString());
                        json.put("Code", SpUtil.getValue("password", "").toString());
                        url = Contens.LOGIN;
                        break;
                }
                // The login screens hand the password or code over here; it is not kept.
                SpUtil.removeKey("password");

                // Device fields are added only on this path; a JSONException leaves the body
                // partly filled, and the request is still sent.
                json.put("IP", SystemUtils.getLocalIpAddress());
                json.put("DeviceType", 2);
                json.put("Drive", Build.MANUFACTURER);
                json.put("DriveID", SystemUtils.getDeviceUuid());
                json.put("Version", "5.2.3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ((PostRequest) OkGo.post(url).upRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json)))).execute(new JsonCallback<GlobalBeanModel<TokenModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<TokenModel>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<TokenModel>> response) {

                if (response.body() != null) {
                    if (response.body().code == 0) {
                        // The pending WeChat values are dropped only on code 0, so after another
                        // code they are sent again next time.
                        SpUtil.removeKey("wechatMobile");
                        SpUtil.removeKey("wechatSMSCode");
                        SpUtil.removeKey("wechat_access_token");
                        SpUtil.removeKey("wechat_unionid");
                        SpUtil.removeKey("wechat_openid");

                        UserManager.this.token = response.body().data;

                        ArrayMap<String, String> map = new ArrayMap();
                        // Only a full token chain goes on; otherwise nothing more is stored and
                        // user info is not fetched.
                        if (!(UserManager.this.token == null || UserManager.this.token.accesstoken == null || UserManager.this.token.accesstoken.tokencontent == null)) {
                            map.put("Authorization", "bearer " + UserManager.this.token.accesstoken.tokencontent);
                            // Stored with a colon under both keys: Authorization feeds the
                            // auto-login header, and refresh_token drives isLoggedIn and
                            // autoLogin.
                            SpUtil.putValue("Authorization", "bearer:" + UserManager.this.token.accesstoken.tokencontent);
                            MyApplication.headerManager.setCommonHeaders(map);
                            SpUtil.putValue("refresh_token", "bearer:" + UserManager.this.token.accesstoken.tokencontent);
                            if (!isAutoLogin) {
                                // Only a manual login posts this event; an auto-login refresh also
                                // skips the login report below.
                                EventBus.getDefault().post(new CodedValue(21, isAutoLogin));
                            }
                            // callback is called unguarded here, so it must not be null.
                            fetchUserInfo(userInfo->{
                                callback.onUserInfo(userInfo);
                                // For a manual login with isshowtag set, SelectorSexActivity opens
                                // unless the text under "selector_sex" or, failing that, "jump"
                                // contains the user id.
                                if(userInfo.isshowtag && !isAutoLogin){
                                    boolean seen = false;
                                    if(SpUtil.hasKey("selector_sex")){
                                        seen = SpUtil.getValue("selector_sex","").toString().contains(userInfo.id);
                                    }
                                    if (!seen && SpUtil.hasKey("jump")){
                                        seen = SpUtil.getValue("jump","").toString().contains(userInfo.id);
                                    }
                                    if (!seen) {
                                        Intent intent = new Intent(MyApplication.appContext, SelectorSexActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.appContext.startActivity(intent);
                                    }
                                }
                            });
                            if (!isAutoLogin) {
                                EventReporter.reportEvent("login");
                            }
                        }
                    } else if (response.body().code == 2000) {
                        // Code 2000 keeps the WeChat tokens from the reply; the next type-2 login
                        // sends them back, and a code-0 reply clears them.
                        SpUtil.putValue("wechat_access_token", response.body().data.access_token);
                        SpUtil.putValue("wechat_unionid", response.body().data.unionid);
                        SpUtil.putValue("wechat_openid", response.body().data.openid);
                    }
                } else {
                    // A reply with no body posts CodedValue(73) instead.
                    EventBus.getDefault().post(new CodedValue(73));
                }
            }
        });
    }


    /**
     * Logs into IM as the signed-in user, or as a new guest when logged out.
     */
    public void loginIm(final ImLoginCallback callback) {
       loginImWithUserSig(false,callback);
    }

    /**
     * 腾讯IM登录
     * @param forAnonymous 为 true 时使用 "yk" 加当前用户 ID 登录
     */
    public void loginImWithUserSig(boolean forAnonymous,final ImLoginCallback callback) {
        // Four random digits, each 0 to 9, e.g. "0427"; only the logged-out guest id uses them.
        String random = "";
        for (int i = 0; i < 4; i++) {
            random = random + String.valueOf((int) (Math.random() * 10.0d));
        }
        String userid;


        // Anonymous ids are "yk" plus the stored user id, just "yk" when none is stored;
        // logged-out guests get "yk", the current milliseconds and the four digits.
        if(forAnonymous){
            userid = "yk"+UserManager.getInstance().getUserId();
        }else if (isLoggedIn()) {
            userid = getUserId();
        } else {
            userid = "yk" + System.currentTimeMillis() + random;
        }

        JSONObject json = new JSONObject();
        try {
            // The same id is handed to LoginCallback, so the IM login uses the id sent with the
            // signature request.
            json.put("userid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) OkGo.post(Contens.GETUSERSIG)
                .upRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json)))
        ).execute(new LoginCallback(this, userid, callback));
    }

    /**
     * When logged in, posts an empty JSON body to LIKE with the video id appended and passes a
     * code-0 reply's integer to the listener; other codes are dropped. When logged out it opens
     * the login screen, and the listener is never called.
     */
    public void likeVideo(String videoId, final LikeCallback listener) {
        if (isLoggedIn()) {
            JSONObject json = new JSONObject();
            ((PostRequest) OkGo.post(Contens.LIKE + videoId)
                    .upRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json)))
            ).execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                @Override
                public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                    if (response.body().code == 0) {
                        listener.onResult(response.body().data.intValue());
                    }
                }
            });
            return;
        }
        toLoginActivity();
    }
}
