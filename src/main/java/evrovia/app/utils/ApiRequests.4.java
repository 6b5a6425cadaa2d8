package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.o;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import evrovia.app.model.ActiveSignDataModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.GetUnreadTotalModel;
import evrovia.app.model.GetanchorinfoModel;
import evrovia.app.model.LiveDataDetailModel;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.model.LiveKindModel;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.model.LivingRoomModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.TeachClassModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

/**
 * Static helpers that each POST one request through OkGo and pass the parsed result to a
 * ResultCallback. Every method returns at once, and the callback runs only when the request
 * finishes. Whether a non-zero "code" reaches sucess differs from method to method, so check each
 * one before relying on it.
 */
public class ApiRequests {
    /**
     * 获取直播类型列表
     */
    public static void getLiveKindList(int type, int pageIndex, final ResultCallback callback) {
        // Page size is fixed at 20 here, so callers choose only the type and the page.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);

        } catch (JSONException e) {
            // With literal keys and int or String values, this catch is not expected to run. If it
            // did, the request would still go out with whatever fields had been set before the
            // failure.
            e.printStackTrace();
        }
        // String.valueOf calls JSONObject.toString, which gives compact JSON such as
        // {"type":1,"pageindex":1,"pagesize":20}.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVEKIND)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<LiveKindModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<LiveKindModel>> response) {
                        // The body is forwarded whatever its code, so the caller must check code
                        // itself.
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalListModel<LiveKindModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());

                    }
                });
    }

    /**
     * 离开短视频
     */
    public static void leaveShortVideo(String id, String device) {
        // This is fire-and-forget: neither success nor failure is reported back to the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            // A null id or device makes JSONObject.put drop that key, so the server sees the field
            // as missing rather than as null.
            jsonObject.put("shortvideoid", id);
            jsonObject.put("device", device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SHORTVIDEOLEAVE)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 提交预约
     */
    public static void createAppointment(int roomId, int paytype, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
            jsonObject.put("paytype", paytype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CREATEAPPOINTMENT)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // Only code 0 reaches sucess. Any other code sends msg to o.k, and the
                        // callback is not called at all.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else o.k(response.body().msg);
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });

    }

    /**
     * 直播数据详情
     */
    public static void getLiveDataDetails(int roomId, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVEDATADETAILS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveDataDetailModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveDataDetailModel>> response) {
                        // A non-zero code is dropped silently: neither sucess nor erro is called,
                        // so a caller waiting on this callback gets no answer.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());

                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<LiveDataDetailModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });


    }

    /**
     * 离开直播间
     */
    public static void leaveLive(String visitorid, int roomid) {
        // This is fire-and-forget; the outcome is never reported.
        JSONObject jsonObject = new JSONObject();
        try {
            // 未登录时以访客身份离开
            if (!UserManager.getInstance().isLoggedIn())
                jsonObject.put("visitorid", visitorid);
            // roomid is always sent, while visitorid is added only when UserManager reports no
            // login.
            jsonObject.put("roomid", roomid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVELEAVE)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                    }

                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 上下架商品
     */
    public static void showLiveGoods(String roomId, int pid, int isshow, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // roomId is a String here, so it is sent as a JSON string, while some other methods
            // send roomid as a number.
            jsonObject.put("roomid", roomId);
            jsonObject.put("pid", pid);
            jsonObject.put("isshow", isshow);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SHOWLIVEGOODS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // The body is forwarded regardless of code.
                        callback.sucess(response.body());

                    }

                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 保存直播间
     */
    public static void saveLiveRoom(int type, String json, final ResultCallback callback) {
        // json is sent as the body verbatim, so the caller must pass a complete JSON document. A
        // type of 1 posts to CREATELIVEROOM; any other value, such as 0 or 2, posts to
        // EDITLIVEROOM.
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), json);
        ((PostRequest) OkGo.post(type == 1 ? Contens.CREATELIVEROOM : Contens.EDITLIVEROOM)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // The body is forwarded regardless of code; the caller must check it.
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });


    }

    /**
     * 直播间详情
     */
    public static void getLiveDetails(String roomId, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // roomId goes out as a JSON string, not a number.
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVEDETAILS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<GetRoomDetailsModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetRoomDetailsModel>> response) {
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<GetRoomDetailsModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }


    /**
     * 在线用户列表
     */
    public static void getLiveOnlineList(int roomId, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVEONLINELIST)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveOnLineListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveOnLineListModel>> response) {
                        // Only a body with non-null data is forwarded. A response without data
                        // produces no callback call.
                        if (response.body().data != null)
                            callback.sucess(response.body());
                    }

                    // super.onError is not called before forwarding here, unlike the other
                    // handlers in this class.
                    @Override
                    public void onError(Response<GlobalBeanModel<LiveOnLineListModel>> response) {
                        callback.erro(response.body());
                    }

                });
    }

    /**
     * 报名用户列表
     */
    public static void getSignUpList(int id, int pageIndex, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("pageindex", pageIndex);
            // Page size is fixed at 20; callers choose only the page.
            jsonObject.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SIGNUPLIST)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<ActiveSignDataModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<ActiveSignDataModel>> response) {
                        callback.sucess(response.body());

                    }

                    @Override
                    public void onError(Response<GlobalListModel<ActiveSignDataModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 创建优惠卡券
     */
    public static void createPromotionCard(String title, String amount, String price, String starttimestr, String endtimestr
            , final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            // amount and price are Strings, so they are sent as JSON strings exactly as the caller
            // formatted them, and so are the two time strings.
            jsonObject.put("amount", amount);
            jsonObject.put("price", price);
            jsonObject.put("starttimestr", starttimestr);
            jsonObject.put("endtimestr", endtimestr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CREATEPROMOTIONCARD)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // The body is forwarded regardless of code.
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 获取商品详情
     */
    public static void getLiveGoodsDetail(int id, int roomId, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVEGOODSDETAIL)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveGoodsDetailModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveGoodsDetailModel>> response) {
                        // A non-zero code is dropped silently, and the callback is not called.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<LiveGoodsDetailModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());

                    }
                });
    }


    /**
     * 直播间在线用户人数
     */
    public static void getLiveOnlineUserCount(int roomId, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVEONLINEUSERCOUNT)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveOnLineListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveOnLineListModel>> response) {
                        // The body is forwarded regardless of code.
                        callback.sucess(response.body());

                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<LiveOnLineListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 验证手机短信验证码是否正确
     */
    public static void verifySmsCode(String phone, String code, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SMSCHECK)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Only code 0 reaches sucess; otherwise msg goes to o.k.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                        else
                            o.k(response.body().msg);

                    }

                    // On a transport failure the callback is never called, so callers cannot rely
                    // on erro here.
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 删除地址
     */
    public static void deleteAddress(int id, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.DELADDRESS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // The body is forwarded regardless of code.
                        callback.sucess(response.body());

                    }

                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 视频直播/回播列表
     */
    public static void getLivePageList(int lstatus, int pageIndex, int pageSize, String keyword, String userid, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lstatus", lstatus);
            jsonObject.put("pageindex", pageIndex);
            // Here the page size comes from the caller, unlike the fixed 20 used elsewhere.
            jsonObject.put("pagesize", pageSize);
            // A null keyword or userid removes that key from the body rather than sending null.
            jsonObject.put("keyword", keyword);
            jsonObject.put("userid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVEPAGELIST)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<LiveRoomModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<LiveRoomModel>> response) {
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalListModel<LiveRoomModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * This sends one chat message to a room. Only code 0 reaches sucess; any other code sends msg
     * to o.k instead.
     */
    public static void sendLiveChatMessage(int roomId, String message, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVESENDCHATMESSAGE)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                        else o.k(response.body().msg);
                    }

                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }


    /**
     * 激活码激活学习卡
     */
    public static void fetchStudyCardByCode(String code, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.TAGCOSTSTUDYCARD)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // For a non-zero code with an empty or null msg, nothing happens: no o.k
                        // call and no callback.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                        else if (response.body() != null && !TextUtils.isEmpty(response.body().msg))
                            o.k(response.body().msg);


                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 删除留言
     */
    public static void deleteComments(String id, final ResultCallback callback) {
        // The id is appended to the URL, and the body is an empty JSON object, "{}".
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(new JSONObject()));
        ((PostRequest) OkGo.post(Contens.DELCOMMENTS + id)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        if (response.body() != null && response.body().code == 0) {
                            // msg also goes to o.k on success, before the callback runs.
                            o.k(response.body().msg);
                            callback.sucess(response.body());

                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg))
                            o.k(response.body().msg);

                    }

                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        // erro receives the whole Response here, not its body as elsewhere, so the
                        // callback's type parameter must fit a Response.
                        callback.erro(response);

                    }
                });
    }

    /**
     * 判断直播间状态
     */
    public static void getLiveStatus(String roomid, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // roomid is sent as a JSON string.
            jsonObject.put("roomid", roomid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVESTATUS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveStatusModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveStatusModel>> response) {
                        // The body is forwarded regardless of code.
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<LiveStatusModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 直播中的直播间列表
     */
    public static void getLivingRoomList(String roomid, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // roomid is sent as a JSON string.
            jsonObject.put("roomid", roomid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVEINGROOMLIST)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<LivingRoomModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<LivingRoomModel>> response) {
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalListModel<LivingRoomModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });


    }

    /**
     * 获取课程下所有课程列表
     */
    public static void getTeachClassList(String id, int pageIndex, int pageSize, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id goes on the URL, not in the body. These paging keys are capitalized
            // (PageIndex, PageSize), unlike the lowercase keys the other methods send.
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.TEACHCLASS + id)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<TeachClassModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<TeachClassModel>> response) {
                        // A non-zero code is dropped silently.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalListModel<TeachClassModel>> response) {
                        // A failure is never passed to the callback.
                        super.onError(response);
                    }
                });


    }
    /**
     * 删除点赞
     */
    public static void deleteLike(int relationId, final ResultCallback callback) {
        // The body is an empty JSON object, and relationId is appended to the URL.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.DELLIKE + relationId)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // On a non-zero code with a message, o.l receives the whole body, not just
                        // msg.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                        else if (response.body() != null && !TextUtils.isEmpty(response.body().msg))
                            o.l(response.body());
                    }
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());

                    }
                });


    }

    /**
     * 获取主播信息，并缓存主播编号
     */
    public static void getMyAnchor(final ResultCallback callback) {
        // No request body is set here, unlike the other methods, which all attach a JSON body.
        OkGo.post(Contens.GETMYANCHOR)
                .execute(new JsonCallback<GlobalBeanModel<GetanchorinfoModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetanchorinfoModel>> response) {
                        callback.sucess(response.body());
                        // The anchor number is cached only after callback.sucess has returned, so
                        // code inside the callback that reads "anchorid" still sees the previously
                        // stored value.
                        if (response.body().data != null && response.body().data != null)
                            SpUtil.putValue("anchorid", response.body().data.number);

                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<GetanchorinfoModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });

    }

    /**
     * 获取未读消息数
     */
    public static void getUnreadTotal(final ResultCallback callback) {
        // The body is an empty JSON object, "{}".
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.MCOUNT)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<GetUnreadTotalModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetUnreadTotalModel>> response) {
                        // A non-zero code is dropped silently.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<GetUnreadTotalModel>> response) {
                        super.onError(response);
                        // response.body() is passed to erro without a null check, as in most
                        // methods here.
                        callback.erro(response.body());
                    }
                });
    }


    /**
     * The methods here take this interface raw, so T is unchecked. sucess and erro normally
     * receive the parsed body; deleteComments passes a Response to erro instead.
     */
    public interface ResultCallback<T> {
        void sucess(T response);

        void erro(T response);
    }
}
