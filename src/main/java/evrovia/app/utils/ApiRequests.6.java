package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.o;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import evrovia.app.model.DocChannelInfoModel;
import evrovia.app.model.DocInviteModel;
import evrovia.app.model.GetMyFamilyListModel;
import evrovia.app.model.GskuidUploadModel;
import evrovia.app.model.HomeRecommendModel;
import evrovia.app.model.LiveContributionListModel;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.model.PromotionClassModel;
import evrovia.app.model.PromotionModel;
import evrovia.app.model.PromotionStudyCardModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.ReferrerModel;
import evrovia.app.model.StudyCardPageListModel;
import evrovia.app.model.UserInfoModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

// API request helpers for promotions, study cards, referrers, document channels, live rooms,
// comments and related account actions, each posting a JSON body or a plain request and
// reporting the result through a callback.
public class ApiRequests {

    /**
     * Each method hands the caller the response body object itself, and its type depends on the
     * endpoint: GlobalBeanModel, GlobalListModel or GlobalModel. Every method takes the interface
     * raw, so T is not checked, and a wrong cast in an implementation fails only at run time.
     */
    public interface ResultCallback<T> {
        /**
         * The spellings sucess and erro are the names an implementation has to use to override
         * these methods.
         */
        void sucess(T result);

        /**
         * erro receives whatever body the failed response holds. A call can also end with neither
         * method invoked, because several success handlers drop bodies that have a non-zero code.
         */
        void erro(T result);
    }

    //删除浏览记录
    public static void deleteBrowseHistory(String id, final ResultCallback callback) {
        // On Android, JSONObject.put with a null value removes the key, so a null id sends {}
        // rather than a null field. put throws only for a null name or a non-finite number, which
        // a String value under a literal key never is.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("browserids", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf returns the object's toString, which is compact JSON such as
        // {"browserids":"12"}. The charset in the media type makes OkHttp encode the text as
        // UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.DELETEHISTORICALRECORDS)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Every body, including one with a non-zero code, goes to sucess, so the
                        // caller checks code.
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        // super.onError runs before the caller's erro, so the base handler has
                        // finished before the caller reacts.
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    //获取推广码的类别列表
    public static void getPromotionList(int pageIndex, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Page size is fixed at 20 and only pageIndex changes between calls, so paging forward
            // means incrementing pageIndex by one per call.
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<PromotionClassModel>>post(Contens.GETPROMOTIONLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<PromotionClassModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<PromotionClassModel>> response) {
                        // A body that is null or has a non-zero code is dropped here, and neither
                        // sucess nor erro runs. A caller must not wait on this callback to learn
                        // about every request.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalListModel<PromotionClassModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 获取我的推广码
     */
    public static void getMyPromotion(final ResultCallback callback) {
        // No request body is attached here, unlike the "{}" JSON that other methods send.
        OkGo.<GlobalBeanModel<PromotionModel>>post(Contens.MYPROMOTION)
                .execute(new JsonCallback<GlobalBeanModel<PromotionModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<PromotionModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<PromotionModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 更新状态
     */
    public static void updateStatus(int id, int type, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("statustype", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.UPDATESTATUS)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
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
     * 报名
     */
    public static void activitySignUp(String body, final ResultCallback callback) {
        // The string is sent exactly as given, with a JSON media type. It is not parsed or checked
        // here, so the caller must build valid JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.ACTIVITYSINGUP)
                .upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 清空钱包密码
     */

    public static void disablePayPassword(final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // An empty JSONObject serialises to "{}", so the server receives an empty JSON object
        // rather than no body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.DISABLEPAYPWD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // Only code 0 reaches sucess. For any other code, a non-empty msg goes to
                        // o.k and the callback is not called. A non-zero code with an empty msg
                        // leads to nothing further here.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            o.k(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 获取推广码绑定的学习卡
     */
    public static void getPromotionStudyCard(int id, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // id is sent twice: once appended directly to the constant to build the URL, and once in
        // the body. For id 15 the path is GETPROMOTIONSTUDYCARD followed by "15", so the constant
        // must already end where the id belongs.
        OkGo.<GlobalBeanModel<PromotionStudyCardModel>>post(Contens.GETPROMOTIONSTUDYCARD + id)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<PromotionStudyCardModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<PromotionStudyCardModel>> response) {
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<PromotionStudyCardModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 获取我的推荐人
     */
    public static void getMyReferrerList(int parmType, int pageIndex, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parmtype", parmType);
            jsonObject.put("pageindex", pageIndex);
            // JSON keys are case-sensitive. This body sends "PageSize" while getPromotionList
            // sends "pagesize", and each spelling is exactly what its endpoint receives.
            jsonObject.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<ReferrerModel>>post(Contens.MYREFERRERLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<ReferrerModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<ReferrerModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            o.k(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<GlobalListModel<ReferrerModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 更新学习卡
     */
    public static void updateStudyCard(int id, int type, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.UPDATESTUDYCARD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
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
     * 创建订单
     */
    public static void addAirDocOrder(String id, int payType, String sn, List<GskuidUploadModel> list, final ResultCallback callback) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("id", id);
            mJsonObject.put("paytype", payType);
            // wechatpaytype and collectionid are sent as fixed values, whatever payType is.
            mJsonObject.put("wechatpaytype", 3);
            mJsonObject.put("collectionid", 0);
            mJsonObject.put("sn", sn);
            JSONArray array = new JSONArray();
            // If list is null, the for-each throws NullPointerException, which the JSONException
            // catch does not handle. It propagates to the caller before any request is made. An
            // empty list sends "gskuids" as an empty array.
            for (GskuidUploadModel itemData : list) {
                // Each item becomes one object holding pid, gskuid and number, and the array keeps
                // the order of list.
                JSONObject object = new JSONObject();
                object.put("pid", itemData.pid);
                object.put("gskuid", itemData.gskuid);
                object.put("number", itemData.number);
                array.put(object);
            }
            mJsonObject.put("gskuids", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(mJsonObject));
        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.ADDAIRDOCORDER)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // Any non-null body reaches sucess whatever its code is, so the caller
                        // reads code to decide whether the order went through.
                        if (response.body() != null) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 邀请绑定
     */
    public static void bindDocUser(String id, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.DOCBINDUSER)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Only code 0 reaches sucess. Otherwise a non-empty msg goes to o.k and
                        // the callback stays silent.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            o.k(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 获取随机列表
     */
    public static void getRandomList(final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<NewsCenterModel>>post(Contens.GETRANDOMLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<NewsCenterModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<NewsCenterModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<NewsCenterModel>> response) {
                        // Any body reaches sucess here, including one with a non-zero code.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 获取我的学习卡学习类别及学习情况
     */
    public static void getMyStudyCardPageList(int pstpe, int pageIndex, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // pstpe is sent under the key "parmtype", the same key getMyReferrerList uses for its
            // parmType.
            jsonObject.put("parmtype", pstpe);
            jsonObject.put("pageindex", pageIndex);
            // As in getMyReferrerList, the size key is "PageSize" with a capital P and S, and the
            // value is fixed at 20.
            jsonObject.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<StudyCardPageListModel>>post(Contens.MYSTUDYCARDPAGELIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<StudyCardPageListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<StudyCardPageListModel>> response) {
                        // Only code 0 reaches sucess. Otherwise a non-empty msg goes to o.k and
                        // the callback is not called.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            o.k(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<StudyCardPageListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 接口名称：查看家长名下的学生列表
     */
    public static void getUserChildrens(final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<GetMyFamilyListModel>>post(Contens.USERCHILDRENS)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<GetMyFamilyListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        // Only code 0 reaches sucess. A null body or any other code calls neither
                        // method.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    //申请成为主播
    public static void addAnchor(String name, int photoid, String intoduce, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            // photoid is sent under the key "photofileid", and intoduce under "introduction". The
            // key names differ from the parameter names.
            jsonObject.put("photofileid", photoid);
            jsonObject.put("introduction", intoduce);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.ADDANCHOR)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Any body goes to sucess unfiltered, so the caller checks code.
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    // 接口名称：邀请视频号的用户信息
    public static void getDocChannelInfo(final ResultCallback callback) {
        // No request body is attached. Every success body reaches sucess, whatever its code.
        OkGo.<GlobalBeanModel<DocChannelInfoModel>>post(Contens.DOCCHANNELINFO)
                .execute(new JsonCallback<GlobalBeanModel<DocChannelInfoModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<DocChannelInfoModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<DocChannelInfoModel>> response) {
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 获取所有贡献列表
     */
    public static void getLiveContributionList(String roomid, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<LiveContributionListModel>>post(Contens.LIVECONTRIBUTIONLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<LiveContributionListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveContributionListModel>> response) {
                        // Only a body whose data is non-null reaches sucess. A response without
                        // data calls neither method.
                        if (response.body().data != null) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<LiveContributionListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 接口名称：申请预约上课
     */
    public static void nlcLaunch(String dtid, String cdid, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // dtid is sent as "orderdetailid" and cdid as "ordercode". Swapping the arguments
            // swaps the fields.
            jsonObject.put("orderdetailid", dtid);
            jsonObject.put("ordercode", cdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // The response is read as GlobalModel, not GlobalBeanModel, so callers cast to that type.
        OkGo.<GlobalModel>post(Contens.NLCLAUNCH)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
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
     * 获取用户教师的信息
     */
    public static void getUserTeacher(String userId, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // userId is concatenated onto the URL, so a null userId becomes the text "null" in the
        // path. The JSON body sent is empty.
        OkGo.<GlobalBeanModel<UserInfoModel>>post(Contens.USERTEACHER + userId)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<UserInfoModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<UserInfoModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<UserInfoModel>> response) {
                        super.onError(response);
                    }
                });
    }

    // 添加助理
    public static void addAssistant(int id, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument is sent under the key "userid", although the parameter is named id.
            jsonObject.put("userid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.ADDASSISTANT)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    //接口名称：获取已邀请了的用户列表
    public static void getDocChannelUsers(int pageIndex, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex", pageIndex);
            // Page size is fixed at 20, as in getPromotionList, with the lower-case key
            // "pagesize".
            jsonObject.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<DocInviteModel>>post(Contens.DOCCHANNELUSERS)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<DocInviteModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<DocInviteModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<DocInviteModel>> response) {
                        // Any body reaches sucess unfiltered, including a non-zero code.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 获取推荐列表
     */
    public static void getRecommendList(final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<HomeRecommendModel>>post(Contens.GETRECOMMENDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<HomeRecommendModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<HomeRecommendModel>> response) {
                        // Only code 0 reaches sucess. Other codes are dropped without calling
                        // erro.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalListModel<HomeRecommendModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * 用户开通学习卡
     */
    public static void openStudyCard(final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // The body is read as GlobalBeanModel<Integer>, so callers cast the result to that type.
        OkGo.<GlobalBeanModel<Integer>>post(Contens.OPENSTUDYCARD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // Only code 0 reaches sucess. A non-zero code calls neither method.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    //验证直播间密码
    public static void verifyLivePassword(String roomId, String password, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.VERIFLIVEPWD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // A wrong password typically comes back as a success response with its own
                        // code, and it is passed to sucess unfiltered. The caller decides from
                        // code.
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
     * 添加评论或评价
     */
    public static void addComment(int type, String pid, int parentid, String content, int topid, int evaluateType, String fileurls, boolean isanonymity, String ordercode, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // type goes out as "commenttype" and evaluateType as "evaluatetype". parentid and
            // topid are always sent, even when zero.
            jsonObject.put("commenttype", type);
            jsonObject.put("pid", pid);
            jsonObject.put("parentid", parentid);
            jsonObject.put("content", content);
            jsonObject.put("topid", topid);
            jsonObject.put("evaluatetype", evaluateType);
            jsonObject.put("fileurls", fileurls);
            // isanonymity goes as a JSON boolean true or false, not as 0 or 1. Null String
            // arguments (pid, content, fileurls, ordercode) are left out of the body rather than
            // sent as null.
            jsonObject.put("isanonymity", isanonymity);
            jsonObject.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<Integer>>post(Contens.ADD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // Only code 0 reaches sucess. A rejected comment with a non-zero code
                        // calls neither method.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

}
