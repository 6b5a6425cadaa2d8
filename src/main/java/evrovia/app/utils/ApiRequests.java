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
import evrovia.app.model.BasicInfoModel;
import evrovia.app.model.CDKeyInfoModel;
import evrovia.app.model.CollectModel;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.CommisionListModel;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.model.HistoryRecordModel;
import evrovia.app.model.HomeListModel;
import evrovia.app.model.NewClassListModel;
import evrovia.app.model.PointCouponModel;
import evrovia.app.model.RadioListModel;
import evrovia.app.model.RecentlyLearnModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.TransferRecordModel;
import evrovia.app.model.WithdrawRecordModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

/**
 * Static wrappers for POST endpoints named in Contens. Each one builds a JSON body, posts it with
 * OkGo and reports through ResultCallback. Whether the callback fires at all depends on the checks
 * in that method's onSuccess.
 */
public class ApiRequests {

    /**
     * Both methods take the same type T. sucess gets the parsed body on success, and erro gets
     * whatever body the failed response holds.
     */
    public interface ResultCallback<T> {

        void sucess(T result);

        void erro(T result);
    }

    //修改密码
    public static void changePassword(String phone, String verca, String newpss, String newpssAgin, final ResultCallback<GlobalModel> callback) {

        JSONObject params = new JSONObject();
        // Keys are literals and values are strings or ints, so these puts do not throw. The catch
        // only logs, and the request is sent with whatever was put. A null string argument removes
        // its key rather than sending null.
        try {
            params.put("phone", phone);
            params.put("code", verca);
            params.put("newpass", newpss);
            // No match check between newpss and newpssAgin happens here; both are sent as given.
            params.put("newpass2", newpssAgin);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is sent as the raw request body with a UTF-8 JSON content type, not as
        // form fields.
        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalModel> tPostRequest = OkGo.<GlobalModel>post(Contens.CHANGEPASSWORD)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onError(Response<GlobalModel> response) {
                // Every onError here runs the parent handler first, then passes the response body
                // to erro unchanged. That body is not checked for null before erro gets it.
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // The body goes to sucess with no null or code check, so callers must check both
                // themselves.
                callback.sucess(response.body());
            }
        });
    }


    //评论置顶列表
    public static void getAuthorPagedList(String id, int pageindex, final ResultCallback<GlobalListModel<CommentGettoplistModel>> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("pid", id);
            params.put("pageindex", pageindex);
            // Page size is fixed at 20 here and in most paged calls. getHomeHotRecommend and
            // getCollectList use 10 instead.
            params.put("pagesize", 20);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<CommentGettoplistModel>> tPostRequest = OkGo.<GlobalListModel<CommentGettoplistModel>>post(Contens.GETAUTHORPAGEDLIST)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<CommentGettoplistModel>>() {
            @Override
            public void onError(Response<GlobalListModel<CommentGettoplistModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<CommentGettoplistModel>> response) {
                // Only a null body is filtered out here. A body with a nonzero code still goes to
                // sucess, so the caller must check code itself.
                if (response.body() != null) {

                    callback.sucess(response.body());
                }

            }


        });
    }


    //金币记录列表
    public static void getGoldLog(int pageindex, final ResultCallback<GlobalListModel<CommisionListModel>> callback) {

        JSONObject params = new JSONObject();
        try {
            // JSON keys are case-sensitive. This body uses "PageIndex"/"PageSize" while other
            // methods use lowercase, so keep each method's casing exactly as it is.
            params.put("PageIndex", pageindex);
            params.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<CommisionListModel>> tPostRequest = OkGo.<GlobalListModel<CommisionListModel>>post(Contens.GOLDLOG)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<CommisionListModel>>() {
            @Override
            public void onError(Response<GlobalListModel<CommisionListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<CommisionListModel>> response) {

                // Only a non-null body with code 0 reaches sucess. Any other code is dropped
                // without calling either callback method, so the caller gets no signal.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //推广分享
    public static void promotionShare(int id, final ResultCallback<GlobalListModel<PointCouponModel>> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<PointCouponModel>> tPostRequest = OkGo.<GlobalListModel<PointCouponModel>>post(Contens.PROMOTIONSHARE)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<PointCouponModel>>() {
            @Override
            public void onError(Response<GlobalListModel<PointCouponModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<PointCouponModel>> response) {
                callback.sucess(response.body());
            }


        });
    }


    //修改支付密码
    public static void changePayPassword(String phone, String verca, String newpss, String newpssAgin, final ResultCallback<GlobalBeanModel<RechargeModel>> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("code", verca);
            params.put("newpass", newpss);
            // As in changePassword, both new-password entries are sent as given, with no local
            // match check.
            params.put("newpass2", newpssAgin);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalBeanModel<RechargeModel>> tPostRequest = OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.CHANGEPAYPWD)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {

                // For a nonzero code with a non-empty msg, the msg is passed to o.k and sucess is
                // not called. If msg is empty, nothing is called at all.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                    o.k(response.body().msg);
                }

            }


        });
    }


    //获取用户点赞投币信息
    public static void getBasicInfo(String id, final ResultCallback<GlobalBeanModel<BasicInfoModel>> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalBeanModel<BasicInfoModel>> tPostRequest = OkGo.<GlobalBeanModel<BasicInfoModel>>post(Contens.GETBASICINFO)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalBeanModel<BasicInfoModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<BasicInfoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<BasicInfoModel>> response) {

                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    /**
     * 点赞投币收藏通用
     */
    public static void handle(int id, int type, final ResultCallback<GlobalBeanModel> callback) {

        JSONObject json = new JSONObject();
        try {
            // A logged-out user is sent as the string "0" rather than being stopped here, so the
            // request always goes out.
            json.put("userid", UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getUserId() : "0");
            json.put("id", id);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));

        PostRequest<GlobalBeanModel> tPostRequest = OkGo.<GlobalBeanModel>post(Contens.HANDLER).upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalBeanModel>() {
            @Override
            public void onError(Response<GlobalBeanModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                callback.sucess(response.body());
            }
        });
    }


    /**
     * 电台列表
     */
    public static void getRadioList(final ResultCallback<GlobalBeanModel<RadioListModel>> callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("PageIndex", 1);
            // Only one page of up to 1000 entries is requested, so entries past the first 1000 are
            // never fetched by this call.
            json.put("PageSize", 1000);
            json.put("OrderBy", "asc");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));

        PostRequest<GlobalBeanModel<RadioListModel>> tPostRequest = OkGo.<GlobalBeanModel<RadioListModel>>post(Contens.RADIOLIST)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalBeanModel<RadioListModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<RadioListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<RadioListModel>> response) {
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }
            }


        });
    }


    //修改手机号
    public static void changePhone(String nphone, String verca, final ResultCallback<GlobalModel> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("phone", nphone);
            params.put("code", verca);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalModel> tPostRequest = OkGo.<GlobalModel>post(Contens.CHANGEPHONE)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalModel> response) {
                callback.sucess(response.body());
            }


        });
    }


    /**
     * 兑换码信息
     */
    public static void getCdKeyInfo(String cdkey, final ResultCallback<GlobalBeanModel<CDKeyInfoModel>> callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("keyword", cdkey);
            // A page size is sent with the keyword, but no page index, so only the server's
            // default page is asked for.
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));

        PostRequest<GlobalBeanModel<CDKeyInfoModel>> tPostRequest = OkGo.<GlobalBeanModel<CDKeyInfoModel>>post(Contens.GETCDKEYINFO)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalBeanModel<CDKeyInfoModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<CDKeyInfoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<CDKeyInfoModel>> response) {
                callback.sucess(response.body());
            }


        });
    }


    //历史记录
    public static void getHistoricalRecords(int pageIndex, final ResultCallback<GlobalListModel<HistoryRecordModel>> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("pageindex", pageIndex);
            params.put("pagesize", 20);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<HistoryRecordModel>> tPostRequest = OkGo.<GlobalListModel<HistoryRecordModel>>post(Contens.HISTORICALRECORDSPAGEDLIST)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<HistoryRecordModel>>() {
            @Override
            public void onError(Response<GlobalListModel<HistoryRecordModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<HistoryRecordModel>> response) {
                callback.sucess(response.body());
            }


        });
    }


    //领取优惠券
    public static void receiveCoupon(String couponid, String pid, final ResultCallback<GlobalModel> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("couponid", couponid);
            params.put("pid", pid);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalModel> tPostRequest = OkGo.<GlobalModel>post(Contens.RECEIVE)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalModel> response) {

                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //修改用户信息
    public static void changeUserInfo(String nickname, int pid, int sex, int agegroup, String birthday, String sign, final ResultCallback<GlobalModel> callback) {

        JSONObject params = new JSONObject();
        try {
            // Empty strings and zero ints are left out of the body, so this call cannot set a
            // field to zero or to an empty string. With nickname "", pid 7, sex 1 and the rest
            // empty or zero, the body is {"picid":7,"sex":1}.
            if (!TextUtils.isEmpty(nickname)) {
                params.put("nickname", nickname);
            }
            if (pid != 0) {
                // The pid argument is sent under the key "picid".
                params.put("picid", pid);
            }

            if (!TextUtils.isEmpty(birthday)) {
                params.put("birth", birthday);
            }
            if (!TextUtils.isEmpty(sign)) {
                params.put("sign", sign);
            }
            if (sex != 0) {
                params.put("sex", sex);
            }
            if (agegroup != 0) {
                params.put("agegroup", agegroup);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalModel> tPostRequest = OkGo.<GlobalModel>post(Contens.CHANGEUSERINFO)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // A nonzero code passes msg to o.k instead of calling sucess. Only code 0 reaches
                // the callback.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                } else {
                    o.k(response.body().msg);
                }

            }


        });
    }


    //查询评论回复的信息
    public static void getChildDetail(String pid, String id, final ResultCallback<GlobalBeanModel<GetChildDetailModel>> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("pid", pid);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalBeanModel<GetChildDetailModel>> tPostRequest = OkGo.<GlobalBeanModel<GetChildDetailModel>>post(Contens.GETCHILDDETAIL)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalBeanModel<GetChildDetailModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<GetChildDetailModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<GetChildDetailModel>> response) {
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //热门推荐
    public static void getHomeHotRecommend(int pageindex, final ResultCallback<GlobalListModel<NewClassListModel>> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("PageIndex", pageindex);
            params.put("PageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<NewClassListModel>> tPostRequest = OkGo.<GlobalListModel<NewClassListModel>>post(Contens.HOMEHOTRECOMMENDPAGEDLIST)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<NewClassListModel>>() {
            @Override
            public void onError(Response<GlobalListModel<NewClassListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<NewClassListModel>> response) {

                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //兑换记录
    public static void getReceiveCardRecords(int pageindex, final ResultCallback<GlobalListModel<TransferRecordModel>> callback) {
        JSONObject params = new JSONObject();
        try {
            // This body mixes lowercase "pageindex" with capitalized "PageSize", and both are sent
            // exactly as written.
            params.put("pageindex", pageindex);
            params.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<TransferRecordModel>> tPostRequest = OkGo.<GlobalListModel<TransferRecordModel>>post(Contens.RECEIVECARDRECORD)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<TransferRecordModel>>() {
            @Override
            public void onError(Response<GlobalListModel<TransferRecordModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<TransferRecordModel>> response) {

                // Same dispatch as changePayPassword: code 0 goes to sucess, a non-empty msg goes
                // to o.k, and anything else is silent.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                    o.k(response.body().msg);
                }

            }


        });
    }


    //修改用户个人信息
    public static void changeUserDetail(String name, int sex, String birth, String height, String weight, String fIphone, final ResultCallback<GlobalModel> callback) {

        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(name)) {
                params.put("realname", name);
            }
            if (sex != 0) {
                params.put("sex", sex);
            }

            if (!TextUtils.isEmpty(birth)) {
                params.put("birth", birth);
            }
            // Unlike the fields above, height, weight and mobile are always put. A null value
            // removes the key instead of sending JSON null, so a null argument here leaves that
            // field out of the body.
            params.put("height", height);
            params.put("weight", weight);
            params.put("mobile", fIphone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        // Posts to the same endpoint as changeUserInfo, but sends realname instead of nickname and
        // has no sign, picid or agegroup.
        PostRequest<GlobalModel> tPostRequest = OkGo.<GlobalModel>post(Contens.CHANGEUSERINFO)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalModel> response) {
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //回复评论列表
    public static void getChildPagedList(String pid, String topid, final int pageIndex, long timeStamp, final ResultCallback<GlobalListModel<CommentGettoplistModel>> callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("pid", pid);
            params.put("topid", topid);
            params.put("pageindex", pageIndex);
            params.put("pagesize", 20);
            params.put("timestamp", timeStamp);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<CommentGettoplistModel>> tPostRequest = OkGo.<GlobalListModel<CommentGettoplistModel>>post(Contens.GETCHILDPAGEDLIST).upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<CommentGettoplistModel>>() {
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


    //首页列表
    public static void getHomeList(final ResultCallback<GlobalBeanModel<HomeListModel>> callback) {

        JSONObject json = new JSONObject();
        // The body is the empty object "{}", so the request still carries a JSON content type.
        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));

        PostRequest<GlobalBeanModel<HomeListModel>> tPostRequest = OkGo.<GlobalBeanModel<HomeListModel>>post(Contens.HOMELIST)
                .upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalBeanModel<HomeListModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<HomeListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<HomeListModel>> response) {
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }


            }


        });
    }


    //最近学习
    public static void getRecentlyLearn(final ResultCallback<GlobalBeanModel<RecentlyLearnModel>> callback) {

        // No request body is attached here, unlike getHomeList, which posts the empty object "{}".
        OkGo.<GlobalBeanModel<RecentlyLearnModel>>post(Contens.RECENTLYLEARN).execute(new JsonCallback<GlobalBeanModel<RecentlyLearnModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<RecentlyLearnModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<RecentlyLearnModel>> response) {
                callback.sucess(response.body());
            }


        });
    }


    //提现列表
    public static void getChannelComList(int pageindex, final ResultCallback<GlobalListModel<WithdrawRecordModel>> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageindex", pageindex);
            params.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<WithdrawRecordModel>> tPostRequest = OkGo.<GlobalListModel<WithdrawRecordModel>>post(Contens.CHANNELCOMLIST).upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<WithdrawRecordModel>>() {
            @Override
            public void onError(Response<GlobalListModel<WithdrawRecordModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<WithdrawRecordModel>> response) {
                callback.sucess(response.body());
            }
        });
    }


    //收藏列表
    public static void getCollectList(int collecttype, int pageindex, final ResultCallback<GlobalListModel<CollectModel>> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("collecttype", collecttype);
            params.put("pageindex", pageindex);
            params.put("pagesize", 10);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<CollectModel>> tPostRequest = OkGo.<GlobalListModel<CollectModel>>post(Contens.GETCOLECTSLIST).upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<CollectModel>>() {
            @Override
            public void onError(Response<GlobalListModel<CollectModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<CollectModel>> response) {
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }
            }
        });
    }
}
