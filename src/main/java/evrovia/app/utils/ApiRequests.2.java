package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.o;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.p;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import evrovia.app.model.ClockInDataModel;
import evrovia.app.model.ClockInListModel;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.CourseModel;
import evrovia.app.model.CustomerModel;
import evrovia.app.model.DailiInfoModel;
import evrovia.app.model.GetCustomMessageListModel;
import evrovia.app.model.HotAndHistorySearchModel;
import evrovia.app.model.InfoByCodeModel;
import evrovia.app.model.InviteModel;
import evrovia.app.model.LiveGoodsOrderCommentDetailModel;
import evrovia.app.model.StudyCardOrderModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

/**
 * Each method posts one request and reports only through callbacks; none returns a result or
 * blocks. JSON keys are sent exactly as written, so their spelling and casing must match what each
 * endpoint expects.
 */
public class ApiRequests {


    /**
     * Both methods take the same T, so erro receives the same response type as sucess. No handler
     * in this class checks that value for null before passing it on. Callers pass the raw type, so
     * T is erased and the receiver gets an Object to cast.
     */
    public interface ResultCallback<T> {
        public abstract void sucess(T result);

        public abstract void erro(T result);
    }


    /**
     * 精简信息
     *
     * @param usercode
     */
    public static void getUserInfoByCode(String usercode, int rstype, ResultCallback callback) {
        // Fetches a short form of the user's info by user code. The reply reaches the caller only
        // when code is 0.
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json removes a key whose value is null, so a null usercode sends a body holding
            // only "type".
            jsonObject.put("usercode", usercode);
            jsonObject.put("type", rstype);
        } catch (JSONException e) {
            // A JSONException does not stop the request. It still goes out with only the fields
            // put before the failure, and every method below follows the same pattern.
            e.printStackTrace();
        }
        // String.valueOf renders the object as compact JSON text. An object with no fields becomes
        // "{}".
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.INFOBYCODE).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<InfoByCodeModel>>() {


                    @Override
                    public void onError(Response<GlobalBeanModel<InfoByCodeModel>> response) {
                        // super.onError runs first, so JsonCallback's own error handling happens
                        // before the caller is told.
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<InfoByCodeModel>> response) {
                        // Only code 0 counts as success. A non-zero code with a null or empty msg
                        // reaches neither sucess nor erro, so the caller hears nothing.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            // A non-zero code that has a message passes that message to o.k and
                            // does not call erro.
                            o.k(response.body().msg);
                        }
                    }
                });
    }


    /**
     * 消息提醒设置
     *
     * @param type   提醒类型
     * @param isopen 是否开启
     */
    public static void setRemindSwitch(int type, boolean isopen, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The server key is "rmtype" although the parameter is named type.
            jsonObject.put("rmtype", type);
            jsonObject.put("isopen", isopen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.REMINDMSG).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Non-zero codes and null bodies are dropped without calling either
                        // method. A caller waiting on this callback cannot count on hearing back.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }


    public static void checkOrderByPrepayId(String prepayId, ResultCallback callback) {
        // Looks up the order for a prepay id. Only a code-0 reply reaches sucess.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("prepayid", prepayId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CHECKORDERBYPREPAYID).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<StudyCardOrderModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<StudyCardOrderModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<StudyCardOrderModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    //直播评价
    public static void getCommentDetail(String ordercode, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.COMMENT_GETDETAIL).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<LiveGoodsOrderCommentDetailModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<LiveGoodsOrderCommentDetailModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveGoodsOrderCommentDetailModel>> response) {
                        // The body is passed on without checking it for null or reading its code,
                        // so the caller must check both.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 浏览记录
     *
     * @param type 浏览类型
     * @param pid  对应其id
     */
    public static void recordBrowse(int type, String pid) {
        // Sends the same three fields to INTO that recordLeave sends to LEAVE, so the two should
        // be changed together.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("browsertype", type);
            jsonObject.put("pid", pid);
            jsonObject.put("device", SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.INTO).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalModel>() {
                    // This is fire-and-forget. Errors go only to JsonCallback, successes are
                    // ignored, and the caller has no callback.
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {

                    }
                });
    }

    /**
     * 移除搜索记录
     *
     * @param id
     * @param callback
     */
    public static void removeSearchHistory(String id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            // The device uuid is sent here as well as in getSearchHistoryList, so removing and
            // listing carry the same device value.
            jsonObject.put("device", SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.REMOVESEARCHHISTORY).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Called for every parsed reply, whatever its code. Checking for a null
                        // body and the code is left to the caller.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 打卡
     *
     * @param callback
     */
    public static void clockIn(ResultCallback callback) {
        // An empty JSONObject is still sent, so the body is "{}" rather than absent. Compare
        // getCustomer, which sets no body at all.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CLOCKIN).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * 获取评论
     *
     * @param pid
     * @param pageIndex
     * @param timestamp
     * @param showtype
     * @param callback
     */
    public static void getCommentList(String pid, int pageIndex, long timestamp, int showtype, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", pid);
            jsonObject.put("pageindex", pageIndex);
            // Page size is fixed at 20, as in the other paged calls here. pageIndex is passed
            // through unchanged.
            jsonObject.put("pagesize", 20);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("showtype", showtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETCOMMENTLIST).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalListModel<CommentGettoplistModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<CommentGettoplistModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<CommentGettoplistModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * 获取邀请列表
     *
     * @param callback
     */
    public static void getInviteList(ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // These keys are capitalised, unlike the lower-case "pageindex"/"pagesize" used
            // elsewhere. Only the first page of 20 is ever requested.
            jsonObject.put("PageIndex", 1);
            jsonObject.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.INVITE).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalListModel<InviteModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<InviteModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<InviteModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    //重置密码
    public static void resetPassword(String phone, String code, String newpass, String newpass2, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            jsonObject.put("newpass", newpass);
            // Both password fields are sent as given. Nothing here compares them, so any match
            // check is up to the caller or the server.
            jsonObject.put("newpass2", newpass2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.RESETPASSWORD).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Passed on whatever the code, so a failed reset arrives through sucess
                        // too.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 获取签到数据
     *
     * @param callback
     */
    public static void getClockInData(ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CLOCKINDATA).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<ClockInDataModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<ClockInDataModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<ClockInDataModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * 获取评论分页
     *
     * @param shortvideoid
     * @param pageIndex
     * @param timestamp
     * @param callback
     */
    public static void getCommentPagedList(String shortvideoid, int pageIndex, long timestamp, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shortvideoid", shortvideoid);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);
            jsonObject.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETCOMMENTPAGEDLIST).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalListModel<CommentGettoplistModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<CommentGettoplistModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<CommentGettoplistModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * 变换调用线程
     */
    public static <T> p<T, T> applySchedulers() {
        // Generic, so one transformer serves any element type. It hands Schedulers.b() to o and
        // AndroidSchedulers.mainThread() to h.
        return upstream -> upstream.o(Schedulers.b())
                .h(AndroidSchedulers.mainThread());
    }


    /**
     * 扫码领金币
     *
     * @param amount
     */
    public static void scanGold(String amount, String objecttype, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // amount is a String, so it is sent as a quoted JSON string, not a number.
            jsonObject.put("amount", amount);
            jsonObject.put("objecttype", objecttype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SCANGOLD).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalModel>() {

                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // The body reaches sucess without a code check, so the caller must read
                        // code itself.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 获取本月打卡列表
     *
     * @param callback
     */
    public static void getClockInList(ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // Calendar.getInstance uses the device's default time zone and locale. The year and month
        // sent are therefore the device's local ones at the moment of the call.
        Calendar calendar = Calendar.getInstance();
        try {
            jsonObject.put("year", calendar.get(Calendar.YEAR));
            // Calendar.MONTH counts from zero. March reads as 2 and is sent as 3, and December
            // reads as 11 and is sent as 12.
            jsonObject.put("month", calendar.get(Calendar.MONTH) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CLOCKINLIST).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalListModel<ClockInListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<ClockInListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<ClockInListModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * 获取消息列表
     *
     * @param pageindex
     * @param callback
     */

    public static void getMessageList(int pageindex, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex", pageindex);
            jsonObject.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.MESSAGELIST).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<GetCustomMessageListModel>>() {
                    // Errors are not forwarded to the caller. The callback hears only about a
                    // code-0 reply.
                    @Override
                    public void onError(Response<GlobalBeanModel<GetCustomMessageListModel>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetCustomMessageListModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && response.body().msg != null) {
                            o.k(response.body().msg);
                        }

                    }
                });
    }


    /**
     * 按id提现
     *
     * @param ids
     * @param callback
     */
    public static void withdrawByIds(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids", ids);
            // withdrawtype is always 2 here. ids travels as one string, so joining several ids is
            // the caller's job.
            jsonObject.put("withdrawtype", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SCREENWITHDRAW).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel>() {
                    // Neither errors nor non-zero codes reach the callback. Only a code-0 reply
                    // does.
                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }

                    }
                });
    }

    /**
     * 获取打卡提醒
     *
     * @param callback
     */
    public static void getClockInNotice(ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CLOCKINNOTICE).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * 获取客服信息
     *
     * @param callback
     */
    public static void getCustomer(ResultCallback callback) {
        // No upRequestBody is called, so this POST carries no JSON body. The type argument on post
        // takes the place of the PostRequest cast used elsewhere.
        OkGo.<GlobalBeanModel<CustomerModel>>post(Contens.GETCUSTOMER)
                .execute(new JsonCallback<GlobalBeanModel<CustomerModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<CustomerModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<CustomerModel>> response) {
                        // Passed on without checking for null or reading code.
                        callback.sucess(response.body());
                    }
                });
    }


    /**
     * 获取学习数据
     *
     * @param callback
     */
    public static void getLearnTop(ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LEARNTOP).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<Double>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<Double>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Double>> response) {
                        // Same handling as getUserInfoByCode. A code-0 reply goes to sucess, and a
                        // non-empty message otherwise goes to o.k.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            o.k(response.body().msg);
                        }
                    }
                });
    }

    /**
     * 获取历史搜索记录
     *
     * @param callback
     */
    public static void getSearchHistoryList(ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The device uuid is the only field sent.
            jsonObject.put("device", SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SEARCHHISTORYLIST).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalListModel<HotAndHistorySearchModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<HotAndHistorySearchModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<HotAndHistorySearchModel>> response) {
                        // Passed on without checking for null or reading code.
                        callback.sucess(response.body());
                    }
                });
    }


    /**
     * 获取签到奖励
     *
     * @param callback
     */
    public static void getClockInReward(ResultCallback callback) {
        // Sends "{}" to CLOCKINREWARD and parses a list of ClockInListModel, the same shape as
        // getClockInList and getClockInReward30.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CLOCKINREWARD).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalListModel<ClockInListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<ClockInListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<ClockInListModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * 获取分销主页
     *
     * @param callback
     */
    public static void getDailiInfo(ResultCallback callback) {
        // Like getCustomer, this posts with no body.
        OkGo.<GlobalBeanModel<DailiInfoModel>>post(Contens.GETDAILIINFO)
                .execute(new JsonCallback<GlobalBeanModel<DailiInfoModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<DailiInfoModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<DailiInfoModel>> response) {
                        // Passed on without checking for null or reading code.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 页面离开
     *
     * @param type 浏览类型
     * @param pid  对应其id
     */
    public static void recordLeave(int type, String pid) {
        // The fields must stay the same as in recordBrowse, since the two calls record the two
        // ends of the same view.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("browsertype", type);
            jsonObject.put("pid", pid);
            jsonObject.put("device", SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LEAVE).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalModel>() {
                    // This is fire-and-forget. Errors go only to JsonCallback, successes are
                    // ignored, and the caller has no callback.
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {

                    }
                });
    }


    /**
     * 获取搜索热词
     *
     * @param callback
     */
    public static void getSearchHotList(ResultCallback callback) {
        // Posts with no body. Hot words arrive as a list of plain strings.
        OkGo.<GlobalListModel<String>>post(Contens.SEARCHHOTLIST)
                .execute(new JsonCallback<GlobalListModel<String>>() {
                    @Override
                    public void onError(Response<GlobalListModel<String>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<String>> response) {
                        // Passed on without checking for null or reading code.
                        callback.sucess(response.body());
                    }
                });
    }


    /**
     * 获取连续30签到
     *
     * @param callback
     */
    public static void getClockInReward30(ResultCallback callback) {
        // Same empty-body request and reply shape as getClockInReward, but sent to
        // CLOCKINREWARD30.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CLOCKINREWARD30).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalListModel<ClockInListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<ClockInListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<ClockInListModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }


    /**
     * 获取课程详情
     *
     * @param id
     * @param pid
     * @param callback
     */
    public static void getCourseDetail(String id, String pid, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            // A null id or pid is removed from the body by org.json rather than sent as JSON null.
            jsonObject.put("pid", pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.d("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETDETAIL).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<CourseModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<CourseModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<CourseModel>> response) {
                        // Passed on without checking for null or reading code, so the caller must
                        // check both.
                        callback.sucess(response.body());
                    }
                });
    }

}
