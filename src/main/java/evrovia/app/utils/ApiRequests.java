/*
 * Static methods that each send one POST to a server endpoint through OkGo and pass the reply,
 * typed by a JsonCallback, to a ResultCallback supplied by the caller. Most methods fill an
 * org.json JSONObject with their arguments and fixed paging values, turn it into an OkHttp
 * RequestBody typed as UTF-8 JSON, and post it to a URL constant from Contens, sometimes with an
 * id appended to the path; a few take a ready JSON string and some send no body at all. Inside
 * onSuccess many methods forward the body only when it is non-null with code 0, some also show the
 * server msg through ToastUtils, and others forward every body unchecked, so each caller has to
 * know which rule its method keeps. The class holds no state: apart from reading login state from
 * UserManager, the device id from SystemUtils and writing one value through SpUtil, every call
 * returns at once and its result arrives later through the callback. applySchedulers is the one
 * helper that builds no request and only sets RxJava threads.
 */
package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import evrovia.app.model.ActiveListModel;
import evrovia.app.model.ActiveSignDataModel;
import evrovia.app.model.ActivityDataModel;
import evrovia.app.model.ActivityModel;
import evrovia.app.model.AddressListModel;
import evrovia.app.model.AgentActiveModel;
import evrovia.app.model.AirDocTokenModel;
import evrovia.app.model.AssistantModel;
import evrovia.app.model.AttentionListModel;
import evrovia.app.model.AwaitRevenueModel;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.BannerModel;
import evrovia.app.model.BasicInfoModel;
import evrovia.app.model.BuyCourseModel;
import evrovia.app.model.CDKeyInfoModel;
import evrovia.app.model.ClockInDataModel;
import evrovia.app.model.ClockInListModel;
import evrovia.app.model.CollectModel;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.CommisionListModel;
import evrovia.app.model.CommissionModel;
import evrovia.app.model.CourseModel;
import evrovia.app.model.CustomerModel;
import evrovia.app.model.DailiInfoModel;
import evrovia.app.model.DocChannelInfoModel;
import evrovia.app.model.DocGoodsModel;
import evrovia.app.model.DocInviteModel;
import evrovia.app.model.DocOrderModel;
import evrovia.app.model.DocReportModel;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.model.GetCustomMessageListModel;
import evrovia.app.model.GetLearnPageListModel;
import evrovia.app.model.GetLiveDataModel;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.model.GetMyFamilyListModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.GetShutteduinListModel;
import evrovia.app.model.GetUnreadTotalModel;
import evrovia.app.model.GetUserTagModel;
import evrovia.app.model.GetWithdrawPageListModel;
import evrovia.app.model.GetWithdrawlDetailModel;
import evrovia.app.model.GetanchorinfoModel;
import evrovia.app.model.GetarticleclasslistModel;
import evrovia.app.model.GoodsOrderDetailModel;
import evrovia.app.model.GskuidUploadModel;
import evrovia.app.model.HistoryRecordModel;
import evrovia.app.model.HomeListModel;
import evrovia.app.model.HomeRecommendModel;
import evrovia.app.model.HotAndHistorySearchModel;
import evrovia.app.model.ImageUploadModel;
import evrovia.app.model.InfoByCodeModel;
import evrovia.app.model.IntegralGoldListModel;
import evrovia.app.model.InvestModel;
import evrovia.app.model.InviteHomeModel;
import evrovia.app.model.InviteModel;
import evrovia.app.model.LiveContributionListModel;
import evrovia.app.model.LiveDataDetailModel;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.model.LiveGoodsModel;
import evrovia.app.model.LiveGoodsOrderCommentDetailModel;
import evrovia.app.model.LiveGoodsPayModel;
import evrovia.app.model.LiveKindModel;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.model.LivingRoomModel;
import evrovia.app.model.MessageCommentModel;
import evrovia.app.model.MessageLikeListModel;
import evrovia.app.model.MyGoldModel;
import evrovia.app.model.MyLiveRoomModel;
import evrovia.app.model.NewClassListModel;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.model.OtherVipHomeModel;
import evrovia.app.model.OtherVipOrderinfoModel;
import evrovia.app.model.PayListModel;
import evrovia.app.model.PayOrderDetailModel;
import evrovia.app.model.PicClassListModel;
import evrovia.app.model.PicListModel;
import evrovia.app.model.PointCouponModel;
import evrovia.app.model.ProductListModel;
import evrovia.app.model.ProductPointModel;
import evrovia.app.model.ProfitModel;
import evrovia.app.model.PromotionCardListModel;
import evrovia.app.model.PromotionClassModel;
import evrovia.app.model.PromotionModel;
import evrovia.app.model.PromotionStudyCardModel;
import evrovia.app.model.RadioListModel;
import evrovia.app.model.RecentlyLearnModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.ReferrerInfoModel;
import evrovia.app.model.ReferrerModel;
import evrovia.app.model.SearchPageModel;
import evrovia.app.model.SecondClassListModel;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.model.SelectGoodsDetailModel;
import evrovia.app.model.SelectGoodsPageModel;
import evrovia.app.model.StudyCardOrderModel;
import evrovia.app.model.StudyCardPageListModel;
import evrovia.app.model.TeachClassModel;
import evrovia.app.model.TextListModel;
import evrovia.app.model.TransferRecordModel;
import evrovia.app.model.UserInfoModel;
import evrovia.app.model.UserSignModel;
import evrovia.app.model.UserVideoModel;
import evrovia.app.model.WithdrawRecordModel;
import evrovia.app.model.ZBLogModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

/**
 * Has no fields and no constructor of its own; every member is static, so callers never create an
 * instance and two calls share nothing held here.
 */
public class ApiRequests {

    /**
     * Delivers the outcome of one request back to the caller. Typed callers fix T to the reply
     * model, while the many methods that take a raw ResultCallback erase T to Object, so there the
     * caller receives the body as an Object and must cast it to the model named in that method's
     * JsonCallback.
     */
    public interface ResultCallback<T> {

        /**
         * Called from onSuccess with response.body(). Depending on the method it runs for every
         * body, including null, for any non-null body, or only for a body whose code is 0, so the
         * caller's handling must match the method it passed this callback to.
         */
        void sucess(T result);

        /**
         * Called from onError, in most methods with response.body() and no null check before it. A
         * number of methods never call it, and for rejected replies most methods call neither
         * method, so a caller cannot count on receiving exactly one callback per request.
         */
        void erro(T result);
    }

    //修改密码
    public static void changePassword(String phone, String verca, String newpss, String newpssAgin, final ResultCallback<GlobalModel> callback) {

        // Keys are the server field names: the verification code goes under "code" and the two new
        // entries under "newpass" and "newpass2". The two passwords are sent as given; nothing
        // here compares them, so any match check happens on the server or at the call site.
        JSONObject params = new JSONObject();
        try {
            // If any String argument is null, Android's JSONObject.put removes the key rather than
            // storing null, so that field is simply missing from the posted body instead of
            // appearing as JSON null.
            params.put("phone", phone);
            params.put("code", verca);
            params.put("newpass", newpss);
            params.put("newpass2", newpssAgin);


        } catch (JSONException e) {
            // On a JSONException the trace is printed and the method goes on, so the request is
            // still posted with whatever fields were added before the failure.
            e.printStackTrace();
        }

        // String.valueOf calls JSONObject.toString, which yields compact JSON text; the charset in
        // the media type makes OkHttp encode that text as UTF-8 bytes for the request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

        // The type argument on OkGo.post must be the same as the JsonCallback's type below,
        // otherwise execute would not accept that callback at compile time.
        PostRequest<GlobalModel> tPostRequest = OkGo.<GlobalModel>post(Contens.CHANGEPASSWORD)
                .upRequestBody(requestBody);
        // execute returns immediately; the request runs in the background and exactly one of the
        // two overrides is invoked later by OkGo, so changePassword itself never reports anything.
        tPostRequest.execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onError(Response<GlobalModel> response) {
                // super.onError is called first so JsonCallback's own error handling runs before
                // the caller is told; the body is then handed on as is, without checking it for
                // null.
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // Every reply is forwarded here, whatever its code and even if the body is null,
                // so the caller must read code and msg itself to tell acceptance from rejection.
                callback.sucess(response.body());
            }
        });
    }


    //评论置顶列表
    public static void getAuthorPagedList(String id, int pageindex, final ResultCallback<GlobalListModel<CommentGettoplistModel>> callback) {

        // The comment id is sent under "pid". Page size is fixed at 20, so each call returns at
        // most twenty entries and the caller steps through pages by changing pageindex alone.
        JSONObject params = new JSONObject();
        try {
            params.put("pid", id);
            params.put("pageindex", pageindex);
            params.put("pagesize", 20);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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
                // Only a null body is filtered out here; a reply with a non-zero code still
                // reaches sucess, so the caller must check code before reading the list.
                if (response.body() != null) {

                    callback.sucess(response.body());
                }

            }


        });
    }


    //金币记录列表
    public static void getGoldLog(int pageindex, final ResultCallback<GlobalListModel<CommisionListModel>> callback) {

        // This endpoint receives capitalised PageIndex and PageSize keys. JSONObject keys are
        // case-sensitive and are serialized exactly as spelled, so the spelling here is what the
        // server sees.
        JSONObject params = new JSONObject();
        try {
            params.put("PageIndex", pageindex);
            params.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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

                // A null body or a non-zero code drops the reply: neither sucess nor erro runs, so
                // a screen waiting on this callback to stop a loading state gets no signal in that
                // case.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //推广分享
    public static void promotionShare(int id, final ResultCallback<GlobalListModel<PointCouponModel>> callback) {

        // Only the id is sent. The int is stored as a JSON number, so it appears unquoted in the
        // body, for example {"id":7}.
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<PointCouponModel>> tPostRequest = OkGo.<GlobalListModel<PointCouponModel>>post(Contens.PROMOTIONSHARE)
                .upRequestBody(requestBody);
        // The reply type here is a list model of PointCouponModel, the same element type that
        // getPointCouponList uses for its page results.
        tPostRequest.execute(new JsonCallback<GlobalListModel<PointCouponModel>>() {
            @Override
            public void onError(Response<GlobalListModel<PointCouponModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<PointCouponModel>> response) {
                // The body is forwarded without any check, so a null body or a non-zero code
                // reaches sucess unchanged.
                callback.sucess(response.body());
            }


        });
    }


    //修改支付密码
    public static void changePayPassword(String phone, String verca, String newpss, String newpssAgin, final ResultCallback<GlobalBeanModel<RechargeModel>> callback) {

        // Same four fields and key names as changePassword, posted to CHANGEPAYPWD instead; the
        // reply is typed as GlobalBeanModel<RechargeModel>, not GlobalModel.
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("code", verca);
            params.put("newpass", newpss);
            params.put("newpass2", newpssAgin);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

        // Declared with a typed ResultCallback, so sucess receives a
        // GlobalBeanModel<RechargeModel> without any cast at the call site.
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

                // For a nonzero code with a non-empty msg, the msg is passed to ToastUtils.show and sucess is
                // not called. If msg is empty, nothing is called at all.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                    ToastUtils.show(response.body().msg);
                }

            }


        });
    }


    //获取用户点赞投币信息
    public static void getBasicInfo(String id, final ResultCallback<GlobalBeanModel<BasicInfoModel>> callback) {

        // Only the id goes into the body; it is a String parameter, so it is sent as a quoted JSON
        // string even when it holds digits.
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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

                // Replies with a non-zero code are dropped silently, with no toast and no erro, so
                // the caller keeps whatever it showed before.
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

        // The user id is read from UserManager at the moment the body is built; login state that
        // changes afterwards does not alter a request already sent.
        JSONObject json = new JSONObject();
        try {
            // When no one is logged in the literal String "0" is sent; when logged in the value is
            // whatever getUserId returns, so the JSON type of "userid" follows that method's
            // return type.
            json.put("userid", UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getUserId() : "0");
            json.put("id", id);
            // type is passed through as a plain number; this one method serves several actions on
            // the same id, told apart only by this value.
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));

        // The raw GlobalBeanModel type gives the reply's data no declared element type, and the
        // typed ResultCallback<GlobalBeanModel> sees only that raw envelope.
        PostRequest<GlobalBeanModel> tPostRequest = OkGo.<GlobalBeanModel>post(Contens.HANDLER).upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalBeanModel>() {
            @Override
            public void onError(Response<GlobalBeanModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                // Every body goes to sucess unchecked, so the caller must inspect code itself to
                // know whether the action was accepted.
                callback.sucess(response.body());
            }
        });
    }


    /**
     * 电台列表
     */
    public static void getRadioList(final ResultCallback<GlobalBeanModel<RadioListModel>> callback) {

        // The paging values are fixed: page 1 with size 1000 and "OrderBy" set to "asc", so one
        // call is meant to fetch the whole list at once instead of paging through it.
        JSONObject json = new JSONObject();
        try {
            json.put("PageIndex", 1);
            // With 1000 as the size, a list longer than 1000 entries would be cut off at the first
            // 1000, because no later page is ever requested by this method.
            json.put("PageSize", 1000);
            json.put("OrderBy", "asc");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));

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
                // A null body or a non-zero code is dropped without notice; only code 0 reaches
                // sucess.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }
            }


        });
    }


    //修改手机号
    public static void changePhone(String nphone, String verca, final ResultCallback<GlobalModel> callback) {

        // The new phone number goes under "phone" next to the verification code; no old number is
        // sent in this body.
        JSONObject params = new JSONObject();
        try {
            params.put("phone", nphone);
            params.put("code", verca);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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
                // The body is forwarded whatever its code, so the caller decides from code and msg
                // whether the change took effect.
                callback.sucess(response.body());
            }


        });
    }


    /**
     * 兑换码信息
     */
    public static void getCdKeyInfo(String cdkey, final ResultCallback<GlobalBeanModel<CDKeyInfoModel>> callback) {

        // The exchange code travels under "keyword", with a fixed "pagesize" of 20 beside it.
        // enableCdKey posts this same body shape to a different endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("keyword", cdkey);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));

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
                // No filtering is done here: a null body or a non-zero code reaches sucess just
                // like a good reply.
                callback.sucess(response.body());
            }


        });
    }


    //历史记录
    public static void getHistoricalRecords(int pageIndex, final ResultCallback<GlobalListModel<HistoryRecordModel>> callback) {

        // Lowercase pageindex and pagesize keys with a fixed size of 20; each call asks for one
        // page of history entries.
        JSONObject params = new JSONObject();
        try {
            params.put("pageindex", pageIndex);
            params.put("pagesize", 20);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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
                // All bodies are forwarded, null included, so an empty screen and a failed request
                // look alike unless the caller checks code.
                callback.sucess(response.body());
            }


        });
    }


    //领取优惠券
    public static void receiveCoupon(String couponid, String pid, final ResultCallback<GlobalModel> callback) {

        // Both ids are Strings and go out as JSON strings under "couponid" and "pid".
        JSONObject params = new JSONObject();
        try {
            params.put("couponid", couponid);
            params.put("pid", pid);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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

                // Only code 0 reaches sucess; any other result ends here with no toast and no erro
                // call.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //修改用户信息
    public static void changeUserInfo(String nickname, int pid, int sex, int agegroup, String birthday, String sign, final ResultCallback<GlobalModel> callback) {

        // Each field is added only when it carries a value, so callers can send a partial update:
        // an empty String or a zero int leaves that key out of the body entirely.
        JSONObject params = new JSONObject();
        try {
            // TextUtils.isEmpty is true for null as well as for an empty string, so both cases
            // skip the nickname key.
            if (!TextUtils.isEmpty(nickname)) {
                params.put("nickname", nickname);
            }
            // The pid argument is sent under the key "picid". A value of 0 is taken as "not
            // given", so 0 itself can never be sent through this method.
            if (pid != 0) {
                params.put("picid", pid);
            }

            if (!TextUtils.isEmpty(birthday)) {
                params.put("birth", birthday);
            }
            if (!TextUtils.isEmpty(sign)) {
                params.put("sign", sign);
            }
            // Same zero rule for sex and agegroup. For example changeUserInfo("abc", 0, 2, 0, "",
            // null, cb) posts only {"nickname":"abc","sex":2}.
            if (sex != 0) {
                params.put("sex", sex);
            }
            if (agegroup != 0) {
                params.put("agegroup", agegroup);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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
                // A nonzero code passes msg to ToastUtils.show instead of calling sucess. Only code 0 reaches
                // the callback.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                } else if (response.body() != null) {
                    ToastUtils.show(response.body().msg);
                }

            }


        });
    }


    //查询评论回复的信息
    public static void getChildDetail(String pid, String id, final ResultCallback<GlobalBeanModel<GetChildDetailModel>> callback) {

        // Arguments arrive as (pid, id) but are put as "id" then "pid"; passing them in the wrong
        // order at the call site would send each value under the other key.
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("pid", pid);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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
                // A non-zero code is dropped here without any toast, unlike changeUserInfo.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //热门推荐
    public static void getHomeHotRecommend(int pageindex, final ResultCallback<GlobalListModel<NewClassListModel>> callback) {
        // Page size here is 10, not the 20 most other lists use, so callers that compare a page's
        // length to tell the last page must use 10.
        JSONObject params = new JSONObject();
        try {
            params.put("PageIndex", pageindex);
            params.put("PageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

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

                // Only code 0 reaches the caller; other replies vanish without a message.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //兑换记录
    public static void getReceiveCardRecords(int pageindex, final ResultCallback<GlobalListModel<TransferRecordModel>> callback) {
        // The keys mix lowercase "pageindex" with capitalised "PageSize"; both are sent exactly as
        // spelled.
        JSONObject params = new JSONObject();
        try {
            params.put("pageindex", pageindex);
            params.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

        // RECEIVECARDRECORD replies with TransferRecordModel items, the same element type
        // getTransferRecordList reads from TRANSFERRECORDLIST.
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
                // to ToastUtils.show, and anything else is silent.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                    ToastUtils.show(response.body().msg);
                }

            }


        });
    }


    //修改用户个人信息
    public static void changeUserDetail(String name, int sex, String birth, String height, String weight, String mobile, final ResultCallback<GlobalModel> callback) {

        // The name is sent under "realname". realname, sex and birth are optional in the same way
        // as in changeUserInfo, while the last three fields are always put.
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(name)) {
                params.put("realname", name);
            }
            // A sex of 0 is treated as missing and left out of the body.
            if (sex != 0) {
                params.put("sex", sex);
            }

            if (!TextUtils.isEmpty(birth)) {
                params.put("birth", birth);
            }
            // height, weight and mobile are put without a check; an empty String is sent as "",
            // while a null String removes the key, so null is the only way to leave them out.
            params.put("height", height);
            params.put("weight", weight);
            params.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

        // Posts to CHANGEUSERINFO, the same endpoint as changeUserInfo, but with a different set
        // of keys.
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
                // A non-zero code is ignored silently here, whereas changeUserInfo shows msg in
                // that case.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }


        });
    }


    //回复评论列表
    public static void getChildPagedList(String pid, String topid, final int pageIndex, long timeStamp, final ResultCallback<GlobalListModel<CommentGettoplistModel>> callback) {

        // pid names the item and topid the top-level comment whose replies are listed; timestamp
        // is passed through from the caller, so paging against one snapshot needs the same
        // timestamp on every page.
        JSONObject params = new JSONObject();
        try {
            params.put("pid", pid);
            params.put("topid", topid);
            params.put("pageindex", pageIndex);
            params.put("pagesize", 20);
            // The long timestamp is stored as a JSON number; no conversion between seconds and
            // milliseconds is done here.
            params.put("timestamp", timeStamp);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<CommentGettoplistModel>> tPostRequest = OkGo.<GlobalListModel<CommentGettoplistModel>>post(Contens.GETCHILDPAGEDLIST).upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<CommentGettoplistModel>>() {
            @Override
            public void onError(Response<GlobalListModel<CommentGettoplistModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<CommentGettoplistModel>> response) {
                // Only a non-null body with code 0 reaches sucess.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }


            }
        });
    }


    //首页列表
    public static void getHomeList(final ResultCallback<GlobalBeanModel<HomeListModel>> callback) {

        // An empty JSONObject serializes to "{}", so a JSON body is still posted even though it
        // carries no fields.
        JSONObject json = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));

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
                // Replies with a non-zero code are dropped without notice.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }


            }


        });
    }


    //最近学习
    public static void getRecentlyLearn(final ResultCallback<GlobalBeanModel<RecentlyLearnModel>> callback) {

        // No upRequestBody call here, so the POST goes out with no JSON body at all; the typed
        // ResultCallback receives GlobalBeanModel<RecentlyLearnModel> for every reply, null
        // included.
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
        // Lowercase pageindex and pagesize, with a fixed size of 20 per page.
        JSONObject params = new JSONObject();
        try {
            params.put("pageindex", pageindex);
            params.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

        // The reply is typed as a list of WithdrawRecordModel, the same element type
        // getWithdrawRecords reads from WITHDRAWALRECORD.
        PostRequest<GlobalListModel<WithdrawRecordModel>> tPostRequest = OkGo.<GlobalListModel<WithdrawRecordModel>>post(Contens.CHANNELCOMLIST).upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<WithdrawRecordModel>>() {
            @Override
            public void onError(Response<GlobalListModel<WithdrawRecordModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<WithdrawRecordModel>> response) {
                // Forwarded without any check on body or code.
                callback.sucess(response.body());
            }
        });
    }


    //收藏列表
    public static void getCollectList(int collecttype, int pageindex, final ResultCallback<GlobalListModel<CollectModel>> callback) {
        // collecttype picks which kind of saved item is listed and is passed through unchanged;
        // the page size here is 10.
        JSONObject params = new JSONObject();
        try {
            params.put("collecttype", collecttype);
            params.put("pageindex", pageindex);
            params.put("pagesize", 10);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));

        PostRequest<GlobalListModel<CollectModel>> tPostRequest = OkGo.<GlobalListModel<CollectModel>>post(Contens.GETCOLECTSLIST).upRequestBody(requestBody);
        tPostRequest.execute(new JsonCallback<GlobalListModel<CollectModel>>() {
            @Override
            public void onError(Response<GlobalListModel<CollectModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<CollectModel>> response) {
                // Only a code-0 reply reaches sucess.
                if (response.body() != null && response.body().code == 0) {
                    callback.sucess(response.body());
                }
            }
        });
    }

    /**
     * 精简信息
     *
     * @param usercode
     */
    public static void getUserInfoByCode(String usercode, int rstype, ResultCallback callback) {
        // The numeric rstype is sent under the plain key "type", beside "usercode".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("usercode", usercode);
            jsonObject.put("type", rstype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The next statement casts to the raw PostRequest type because OkGo.post without a type
        // argument infers Object, and the raw cast lets execute take a JsonCallback of any reply
        // type.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.INFOBYCODE).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<InfoByCodeModel>>() {


                    @Override
                    public void onError(Response<GlobalBeanModel<InfoByCodeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<InfoByCodeModel>> response) {
                        // On code 0 the body goes to sucess and is seen by the caller as an
                        // Object, since this method takes a raw ResultCallback.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            // A non-zero code that has a message passes that message to ToastUtils.show and
                            // does not call erro.
                            ToastUtils.show(response.body().msg);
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
        // The switch kind goes under "rmtype"; isopen is a boolean, so it is serialized as a JSON
        // true or false, not as 1 or 0.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rmtype", type);
            jsonObject.put("isopen", isopen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // A rejected change produces no toast and no erro; the caller learns only
                        // of success.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }


    /**
     * Asks the server for the order that belongs to a prepay id and hands a code-0 reply, typed as
     * GlobalBeanModel<StudyCardOrderModel>, to sucess; any other reply is dropped without notice.
     */
    public static void checkOrderByPrepayId(String prepayId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The prepay id is sent under "prepayid" exactly as received, with no trimming or
            // check for empty.
            jsonObject.put("prepayid", prepayId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
        // The order code is the only field, sent under "ordercode".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // The comment detail is forwarded for any reply, null body or non-zero
                        // code included.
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
        // Records a view event with no callback parameter, so the caller can neither wait for it
        // nor learn whether it was stored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("browsertype", type);
            jsonObject.put("pid", pid);
            // The device id comes from SystemUtils.getDeviceUuid at call time, so views are tied
            // to this device even when no user is logged in.
            jsonObject.put("device", SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.INTO).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalModel>() {
                    // Only super.onError runs; the failure goes nowhere else, since this method
                    // has no callback to report to.
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                    }

                    // Empty on purpose of the shown code: the reply is read by nothing, so
                    // whatever the server returns has no effect in the app.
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
        // The entry id and the device id are sent together, so removal is scoped to entries
        // recorded for this device.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("device", SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Every body goes to sucess, whatever its code.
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
        // Posts an empty JSON object; the server works out which user checks in, since no user id
        // is sent from here.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Only code 0 reaches sucess, so a repeated or refused check-in shows
                        // nothing unless the caller treats the missing callback as a failure.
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
        // Five fields go out: item id, page, a fixed size of 20, the caller's timestamp and
        // showtype, which is passed through unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", pid);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);
            // timestamp is taken from the caller rather than read here, so every page of one
            // listing can share the same value.
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("showtype", showtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // A null body or a non-zero code leaves the caller without any callback.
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
        // Page 1 with size 20 is fixed, so this method only ever fetches the first twenty
        // invitations; there is no page argument to go further.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex", 1);
            jsonObject.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Only code 0 reaches sucess.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    //重置密码
    public static void resetPassword(String phone, String code, String newpass, String newpass2, ResultCallback callback) {
        // Same keys as changePassword, posted to RESETPASSWORD; the two password arguments go out
        // as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            jsonObject.put("newpass", newpass);
            jsonObject.put("newpass2", newpass2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Every reply, whatever its code, reaches sucess.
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
        // An empty JSON object is posted; the reply carries the check-in summary for whichever
        // user the server identifies.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Non-zero codes are dropped silently.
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
        // The video id travels under "shortvideoid", with a fixed page size of 20 and the caller's
        // timestamp.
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
                MediaType.parse("application/json; charset=utf-8")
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
                        // Only a code-0 reply is forwarded.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * 变换调用线程
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Generic, so one transformer serves any element type. It hands Schedulers.io() to subscribeOn and
        // AndroidSchedulers.mainThread() to observeOn.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 扫码领金币
     *
     * @param amount
     */
    public static void scanGold(String amount, String objecttype, ResultCallback callback) {
        // amount is a String, so it is sent as a quoted JSON string rather than a number, exactly
        // as the caller formatted it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", amount);
            jsonObject.put("objecttype", objecttype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // The reply reaches sucess whatever its code, null body included.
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
        // Calendar.getInstance uses the device's default time zone, so near midnight at a month's
        // end the year and month sent follow the device clock, not the server's.
        JSONObject jsonObject = new JSONObject();
        Calendar calendar = Calendar.getInstance();
        try {
            jsonObject.put("year", calendar.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so 1 is added: in March get returns 2 and the body
            // carries "month":3, the 1-based month.
            jsonObject.put("month", calendar.get(Calendar.MONTH) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Only code 0 reaches sucess.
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
        // Lowercase paging keys with a fixed size of 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex", pageindex);
            jsonObject.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.MESSAGELIST).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel<GetCustomMessageListModel>>() {
                    // A failed request reaches erro; only a code-0 reply reaches sucess.
                    @Override
                    public void onError(Response<GlobalBeanModel<GetCustomMessageListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetCustomMessageListModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && response.body().msg != null) {
                            // This branch tests msg != null rather than TextUtils.isEmpty, so an
                            // empty msg string is still handed to ToastUtils.show.
                            ToastUtils.show(response.body().msg);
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
        // All chosen ids travel as one String under "ids"; their format is left to the caller.
        // "withdrawtype" is fixed at 2 for this method, whereas withdraw takes the type as an
        // argument.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids", ids);
            jsonObject.put("withdrawtype", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SCREENWITHDRAW).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalBeanModel>() {
                    // onError calls only super.onError and never erro, so a failed request is not
                    // reported to the callback at all.
                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Only code 0 reaches sucess; a refused withdrawal produces no callback.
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
        // Posts an empty JSON object; the reply's data is a single Integer, boxed in
        // GlobalBeanModel<Integer>.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Non-zero codes are dropped without notice.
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
        // No body is attached, so the POST carries only what OkGo adds by default.
        OkGo.<GlobalBeanModel<CustomerModel>>post(Contens.GETCUSTOMER)
                .execute(new JsonCallback<GlobalBeanModel<CustomerModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<CustomerModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<CustomerModel>> response) {
                        // Every reply, null body included, reaches sucess.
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
        // The reply's data is typed as a Double, so the caller gets a floating-point value inside
        // GlobalBeanModel.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // non-empty message otherwise goes to ToastUtils.show.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            ToastUtils.show(response.body().msg);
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
        // Only the device id is sent, so the history returned is the one kept for this device
        // rather than for a logged-in account.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device", SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Forwarded without any check on body or code.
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
        // An empty JSON object is posted; the reply is read as a list of ClockInListModel, the
        // same element type as getClockInList and getClockInReward30.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Only code 0 reaches sucess.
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
        // No request body is attached to this POST.
        OkGo.<GlobalBeanModel<DailiInfoModel>>post(Contens.GETDAILIINFO)
                .execute(new JsonCallback<GlobalBeanModel<DailiInfoModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<DailiInfoModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<DailiInfoModel>> response) {
                        // Every body reaches sucess unchecked.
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
        // Same three keys as recordBrowse but posted to LEAVE; a caller pairs the two calls with
        // the same type and pid to mark when a view starts and ends.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("browsertype", type);
            jsonObject.put("pid", pid);
            jsonObject.put("device", SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LEAVE).upRequestBody(requestBody))
                .execute(new JsonCallback<GlobalModel>() {
                    // Errors end at super.onError; there is no callback to report to.
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                    }

                    // The reply is ignored entirely.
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
        // No body is sent; the reply's list holds plain Strings rather than a model class.
        OkGo.<GlobalListModel<String>>post(Contens.SEARCHHOTLIST)
                .execute(new JsonCallback<GlobalListModel<String>>() {
                    @Override
                    public void onError(Response<GlobalListModel<String>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<String>> response) {
                        // The list goes to sucess for any reply, null included.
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
        // An empty JSON object is posted to CLOCKINREWARD30; this is separate from
        // getClockInReward although both read the same element type.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // Only a code-0 reply is forwarded.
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
        // Both ids are Strings and are put as "id" then "pid", in the same order as the
        // parameters.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("pid", pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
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
                        // The course detail reaches sucess whatever its code, so the caller must
                        // check code before reading data.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 获取关注的人的信息
     * @param id 用户id
     * @param page 当前的页数
     * @param callback 回调
     */
    public static void getAttentionList(String id, int page, final ResultCallback callback){
        // The id is not put into the body; only paging goes there, with capitalised keys and a
        // fixed size of 20.
        JSONObject attentionObj = new JSONObject();
        try {
            attentionObj.put("PageIndex",page);
            attentionObj.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built before the request so that the raw PostRequest below can take it
        // through upRequestBody.
        RequestBody attentionRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(attentionObj));
        // The user id is appended straight onto the LIKELIST path with no separator or encoding,
        // so Contens.LIKELIST must already end where the id belongs.
        PostRequest postRequest = OkGo.<GlobalListModel<AttentionListModel>>post(Contens.LIKELIST+id);
        // postRequest is a raw PostRequest, which is why execute accepts this JsonCallback without
        // matching type arguments.
        postRequest.upRequestBody(attentionRequsetBody).execute( new JsonCallback<GlobalListModel<AttentionListModel>>() {

            @Override
            public void onSuccess(Response<GlobalListModel<AttentionListModel>> response) {
                // Every body, null included, reaches sucess.
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<AttentionListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 查询内容
     * @param id 主题
     * @param searchStr 查询内容
     * @param page 当前页数
     * @param pageSize 选择的页数
     * @param callback 回调
     */
    public static void searchPage(int id, String searchStr, int page,int pageSize, final ResultCallback callback){
        // Five fields are sent: topic id, search text under "keywords", page, the caller's page
        // size and the device id. Unlike most lists here, the page size is not fixed.
        JSONObject attentionObj = new JSONObject();
        try {
            attentionObj.put("topicdetailid",id);
            attentionObj.put("keywords",searchStr);
            attentionObj.put("pageindex",page);
            attentionObj.put("pagesize",pageSize);
            // The device id ties the search to this device, so the server can keep search history
            // without a logged-in user.
            attentionObj.put("device",SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody searchBodyRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(attentionObj));
        PostRequest postRequest = OkGo.<GlobalListModel<SearchPageModel>>post(Contens.SEARCHPAGEDLIST);
        postRequest.upRequestBody(searchBodyRequsetBody).execute( new JsonCallback<GlobalListModel<SearchPageModel>>() {

            @Override
            public void onSuccess(Response<GlobalListModel<SearchPageModel>> response) {
                // Search results reach sucess for any reply, null body included.
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<SearchPageModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 收藏
     * @param type 收藏类型
     * @param id 对应类型的id
     * @param callback 回调
     */
    public static void collect(int type, int id, final ResultCallback callback){
        // The target id is sent under "correlationid", next to the type under "collecttype".
        JSONObject collectObj = new JSONObject();
        try {
            collectObj.put("collecttype",type);
            collectObj.put("correlationid",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody collectBodyRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(collectObj));
        // The reply's data is a single Integer inside GlobalBeanModel.
        PostRequest postRequest = OkGo.<GlobalBeanModel<Integer>>post(Contens.COLLECTS);
        postRequest.upRequestBody(collectBodyRequsetBody).execute( new JsonCallback<GlobalBeanModel<Integer>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                // Only code 0 reaches sucess. Otherwise a non-empty msg goes to ToastUtils.show, and
                // the caller hears nothing because erro is not called for a rejected request.
                if(response.body()!=null && response.body().code==0){
                    callback.sucess(response.body());
                }else if(response.body()!=null&&!TextUtils.isEmpty(response.body().msg)){
                    ToastUtils.show(response.body().msg);
                }
            }

            @Override
            public void onError(Response<GlobalBeanModel<Integer>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 获取药品类型
     * @param callback
     */
    public static void getDocGoods(final ResultCallback callback){
        // No body is attached; the reply is read as a list of DocGoodsModel.
        OkGo.<GlobalListModel<DocGoodsModel>>post(Contens.GETDOCGOODS).execute(new JsonCallback<GlobalListModel<DocGoodsModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<DocGoodsModel>> response) {
                // Every reply goes to sucess, including a null body.
                callback.sucess(response.body());

            }

            @Override
            public void onError(Response<GlobalListModel<DocGoodsModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 喜欢
     * @param liketype 喜欢类型
     * @param correlationid 关联的id
     * @param correlationuserid 关联的user
     */
    public static void like(int liketype, String correlationid, String correlationuserid){
        // Three fields go out, the two ids as Strings. This method takes no callback, so it is a
        // one-way action whose result the caller never sees.
        JSONObject likeObj = new JSONObject();
        try {
            likeObj.put("liketype",liketype);
            likeObj.put("correlationid",correlationid);
            likeObj.put("correlationuserid",correlationuserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody likeBodyRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(likeObj));
        // OkGo.post has no type argument here, so the raw PostRequest is what lets the GlobalModel
        // callback be passed to execute.
        PostRequest postRequest = OkGo.post(Contens.LIKES);
        postRequest.upRequestBody(likeBodyRequsetBody).execute(new JsonCallback<GlobalModel>() {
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
     * 获取主题下的文章视频列表
     * @param tdid 二级分类下的id
     * @param pageIndex 当前页数
     * @param callback 回调
     */
    public  static void getSecondClassList(int tdid, int pageIndex, final ResultCallback callback){
        // The second-level class id goes under "tdid"; paging uses capitalised keys with a size of
        // 10.
        JSONObject secondListObj = new JSONObject();
        try {
            secondListObj.put("tdid",tdid);
            secondListObj.put("PageIndex",pageIndex);
            secondListObj.put("PageSize",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody secondListObjBodyRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(secondListObj));
        PostRequest postRequest = OkGo.<GlobalBeanModel<SecondClassListModel>>post(Contens.SECONDCLASSLIST);
        postRequest.upRequestBody(secondListObjBodyRequsetBody).execute(new JsonCallback<GlobalBeanModel<SecondClassListModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<SecondClassListModel>> response) {
                // Only a non-null body with code 0 is passed on.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalBeanModel<SecondClassListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }


    /**
     * Overload of getCommentList that takes only a page index: it posts to COMMENTSLIST and reads
     * MessageCommentModel items, unlike the five-argument version.
     */
    public static void getCommentList( int pageIndex, final ResultCallback callback){
        JSONObject listObj = new JSONObject();
        try {
            // Capitalised paging keys with a fixed size of 20.
            listObj.put("PageIndex",pageIndex);
            listObj.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody repliedOfSomeoneBodyRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(listObj));
        PostRequest feedbackPostReq = OkGo.post(Contens.COMMENTSLIST);
        feedbackPostReq.upRequestBody(repliedOfSomeoneBodyRequsetBody).execute(new JsonCallback<GlobalListModel<MessageCommentModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<MessageCommentModel>> response) {
                // Only code 0 reaches sucess.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalListModel<MessageCommentModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }


    /**
     * 获取指导标签
     * @param callback 回调
     */
    public static void getGuideUserTags(final ResultCallback callback){
        // No body is sent; the reply is a list of GetUserTagModel.
        OkGo.<GlobalListModel<GetUserTagModel>>post(Contens.GETGUIDEUSERTAG).execute(new JsonCallback<GlobalListModel<GetUserTagModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetUserTagModel>> response) {
                // A non-zero code drops the reply silently.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalListModel<GetUserTagModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 直播间在线列表
     * @param id 房间号
     * @param callback 回调
     */
    public static void getLiveOnlineCount(int id, final ResultCallback callback){
        // Only the room id is sent, as a JSON number under "roomid".
        JSONObject onLineObj = new JSONObject();
        try {
            onLineObj.put("roomid",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody onLineObjObjBodyRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(onLineObj));
        // Posts to LIVEALLUSERCOUNT; getLiveOnlineUserCount reads the same reply type from a
        // different endpoint.
        PostRequest onLineObjPostReq = OkGo.<GlobalBeanModel<LiveOnLineListModel>>post(Contens.LIVEALLUSERCOUNT);
        onLineObjPostReq.upRequestBody(onLineObjObjBodyRequsetBody).execute(new JsonCallback<GlobalBeanModel<LiveOnLineListModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<LiveOnLineListModel>> response) {
                    // Forwarded without any check, so a null body reaches sucess too.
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
     * 管理员设置好的药品
     * @param index 当前页数
     * @param callback 回调
     */
    public static void getSelectGoodsPage(int index, final ResultCallback callback){
        // This list asks for 50 items per page, more than the 20 used by most others.
        JSONObject goodsObj = new JSONObject();
        try {
            goodsObj.put("PageIndex",index);
            goodsObj.put("PageSize",50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody goodRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(goodsObj));
        PostRequest goodPostReq = OkGo.<GlobalListModel<SelectGoodsPageModel>>post(Contens.SELECTGOODSPAGELIST);
        goodPostReq.upRequestBody(goodRequestBody).execute(new JsonCallback<GlobalListModel<SelectGoodsPageModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<SelectGoodsPageModel>> response) {
                // The test is on data only, not on code: any reply whose data is non-null reaches
                // sucess, even with a non-zero code.
                if(response.body().data!=null){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalListModel<SelectGoodsPageModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }


    /**
     * 获取用户佣金总额和今日佣金
     * @param callback 回调
     */
    public static void getCommission(final ResultCallback callback){
        // An empty JSON object is posted; the server decides whose commission totals to return.
        JSONObject commissionObj = new JSONObject();
        RequestBody commissionRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(commissionObj));
        PostRequest sendMsgPostReq = OkGo.<GlobalBeanModel<CommissionModel>>post(Contens.COMMISSION);
        sendMsgPostReq.upRequestBody(commissionRequsetBody).execute(new JsonCallback<GlobalBeanModel<CommissionModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<CommissionModel>> response) {
                // Only code 0 reaches sucess.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalBeanModel<CommissionModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 学习者列表
     * @param id id
     * @param index 当前页数
     * @param timestamp 时间
     * @param callback 回调
     */
    public static void getLearnerPageList(String id, int index, long timestamp, final ResultCallback callback){
        // Sends the item id, the page, a fixed size of 20 and the caller's timestamp, so pages
        // fetched with one timestamp line up with each other.
        JSONObject learnerPageListObj = new JSONObject();
        try {
            learnerPageListObj.put("id", id);
            learnerPageListObj.put("pageindex", index);
            learnerPageListObj.put("pagesize", 20);
            learnerPageListObj.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody learnerPageListObjRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(learnerPageListObj));
        PostRequest learnerPageListPostReq = OkGo.<GlobalListModel<GetLearnPageListModel>>post(Contens.GETLEARNERPAGEDLIST);
        learnerPageListPostReq.upRequestBody(learnerPageListObjRequestBody).execute(new JsonCallback<GlobalListModel<GetLearnPageListModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetLearnPageListModel>> response) {
                // Non-zero codes are dropped.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalListModel<GetLearnPageListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }
    /**
     * 赠送礼物
     * @param roomid 房间id
     * @param id 礼物id
     * @param count 个数
     * @param callback 回调
     */
    public static void giveLiveGift(int roomid, int id, int count, final ResultCallback callback){
        // The gift id goes under "giftid" and the count under "givingcount"; all three values are
        // ints and are sent as JSON numbers.
        JSONObject giftObj = new JSONObject();
        try {
            giftObj.put("roomid", roomid);
            giftObj.put("giftid", id);
            giftObj.put("givingcount", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody giftObjRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(giftObj));
        // The reply's data is a BalanceModel, so a successful gift hands back balance information
        // in the same reply.
        PostRequest giftPostReq = OkGo.<GlobalBeanModel<BalanceModel>>post(Contens.LIVEGIVINGGIFT);
        giftPostReq.upRequestBody(giftObjRequestBody).execute(new JsonCallback<GlobalBeanModel<BalanceModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<BalanceModel>> response) {
                // Any result other than code 0 hands the body's msg to ToastUtils.show and never
                // reaches erro, so the caller is told only about successes.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }else{
                    ToastUtils.show(response.body().msg);
                }
            }

            @Override
            public void onError(Response<GlobalBeanModel<BalanceModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 禁言
     * @param roomId 房间id
     * @param userId 用户id
     * @param type  禁言类型
     * @param mutetype 禁言范围
     * @param callback 回调
     */
    public static void setForbidSendMsg(String roomId, String userId, String type,String mutetype, final ResultCallback callback){
        // All four values are Strings and are sent as quoted JSON strings, even where they hold
        // numbers such as ids.
        JSONObject msgObj = new JSONObject();
        try {
            msgObj.put("roomid", roomId);
            msgObj.put("userid", userId);
            msgObj.put("type", type);
            msgObj.put("mutetype", mutetype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody tabRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(msgObj));
        PostRequest msgPostReq = OkGo.<GlobalModel>post(Contens.SETFORBID_SEND_MSG);
        msgPostReq.upRequestBody(tabRequsetBody).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // Only a code-0 reply reaches sucess; a refused action gives no callback.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 获取自己的佣金列表
     * @param index 当前页数
     * @param callback 回调
     */
    public static void getCommissionList(int index, final ResultCallback callback){
        // Capitalised paging keys with a size of 20; the reply type CommisionListModel is the same
        // one getGoldLog uses.
        JSONObject commissionObj = new JSONObject();
        try {
            commissionObj.put("PageIndex",index);
            commissionObj.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody goodRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(commissionObj));
        PostRequest goodPostReq = OkGo.<GlobalListModel<CommisionListModel>>post(Contens.COMMISSIONLIST);
        goodPostReq.upRequestBody(goodRequestBody).execute(new JsonCallback<GlobalListModel<CommisionListModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<CommisionListModel>> response) {
                // Only code 0 is forwarded.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalListModel<CommisionListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }


    /**
     * 主播接口 获取主播的分页列表
     * @param lectureid 主播id
     * @param pageIndex 当前页码
     * @param callback 回调
     */
    public static void getLecturerPageList(String lectureid, int pageIndex, final ResultCallback callback){
        // The lecturer id is sent under "authorid". The timestamp is System.currentTimeMillis at
        // call time, so every page request carries a fresh value rather than one shared snapshot.
        JSONObject commentsObj = new JSONObject();
        try {
            commentsObj.put("authorid", lectureid);
            commentsObj.put("pageindex", pageIndex);
            commentsObj.put("pagesize", 20);
            commentsObj.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody commentsObjRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(commentsObj));
        PostRequest commentsPostReq = OkGo.<GlobalListModel<CommentGettoplistModel>>post(Contens.GETLECTURERPAGEDLIST);
        commentsPostReq.upRequestBody(commentsObjRequestBody).execute(new JsonCallback<GlobalListModel<CommentGettoplistModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<CommentGettoplistModel>> response) {
                // A non-zero code is dropped without notice.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalListModel<CommentGettoplistModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }


    /**
     * 显示直播间的商品列表
     * @param id 房间id
     * @param index 当前页数
     * @param callback 回调
     */
    public static void getLiveGoodsPage(int id, int index, final ResultCallback callback){
        // Room id, page and a fixed size of 20 are sent with lowercase keys.
        JSONObject commissionObj = new JSONObject();
        try {
            commissionObj.put("roomid",id);
            commissionObj.put("pageindex",index);
            commissionObj.put("pagesize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody goodRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(commissionObj));
        PostRequest goodPostReq = OkGo.<GlobalListModel<LiveGoodsModel>>post(Contens.LIVEGOODSPAGEDLIST);
        goodPostReq.upRequestBody(goodRequestBody).execute(new JsonCallback<GlobalListModel<LiveGoodsModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<LiveGoodsModel>> response) {
                // Only code 0 reaches sucess.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalListModel<LiveGoodsModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 添加小视频
     * @param title 标题
     * @param cover 视频封面
     * @param url 视频地址
     * @param callback 回调
     */
    public static void addShortVideo(String title, String cover, String url, final ResultCallback callback){
        // The cover goes under "coverurl" and the video address under "videourl"; both are sent as
        // given, with no check that they are set.
        JSONObject videoObj = new JSONObject();
        try {
            videoObj.put("title",title);
            videoObj.put("coverurl",cover);
            videoObj.put("videourl",url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody videoRquestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(videoObj));
        PostRequest videoPostReq = OkGo.<GlobalBeanModel<Integer>>post(Contens.SHORTVIDEOADD);
        videoPostReq.upRequestBody(videoRquestBody).execute(new JsonCallback<GlobalBeanModel<Integer>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                // The reply's Integer data reaches the caller only when the code is 0.
                if(response.body()!=null&&response.body().code==0){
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

    /**
     * 提现
     * @param pwd 密码
     * @param withdrawType 提现类型
     * @param callback 回调
     */
    public static void withdraw(String pwd, int withdrawType, final ResultCallback callback){
        // The password goes under "pwd" and the chosen type under "withdrawtype", both passed
        // through unchanged.
        JSONObject getCashObj = new JSONObject();
        try {
            getCashObj.put("withdrawtype",withdrawType);
            getCashObj.put("pwd",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody getCashRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(getCashObj));
        PostRequest getCashPostReq = OkGo.<GlobalBeanModel<Integer>>post(Contens.WITHDRAW);
        getCashPostReq.upRequestBody(getCashRequestBody).execute(new JsonCallback<GlobalBeanModel<Integer>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                // A refused withdrawal produces no callback and no toast.
                if(response.body()!=null&&response.body().code==0){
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

    /**
     * 查询全部文章二级主题
     * @param callback
     */
    public static void getArticleClassList(final ResultCallback callback){
        // "TypeId" is fixed at 1 with a capitalised key; it is the only field in this body.
        JSONObject searchAllClassObj = new JSONObject();
        try {
            searchAllClassObj.put("TypeId",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody searchAllClassRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(searchAllClassObj));

        // Posts to GETLISTBYTYPE through a raw PostRequest, which lets the typed JsonCallback be
        // used with an untyped OkGo.post.
        PostRequest searchAllClassPostReq = OkGo.post(Contens.GETLISTBYTYPE);
        searchAllClassPostReq.upRequestBody(searchAllClassRequestBody).execute(new JsonCallback<GlobalListModel<GetarticleclasslistModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetarticleclasslistModel>> response) {
                // Only a code-0 reply reaches sucess.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalListModel<GetarticleclasslistModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 进入直播间
     * @param visitorId 访客id，未登录时上传
     * @param id 房间id
     */
    public static void enterLive(String visitorId, int id){
        JSONObject enterObj = new JSONObject();
        try {
            // Login state is read when the body is built. visitorid is sent only when the user is
            // not logged in, and visitorId is ignored otherwise.
            if(!UserManager.getInstance().isLoggedIn()){
                enterObj.put("visitorid", visitorId);
            }
            // The room id is always sent, whether the user is logged in or not.
            enterObj.put("roomid",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody enterRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(enterObj));
        // No callback parameter exists, so entering a room is fire-and-forget from the caller's
        // side.
        PostRequest enterPostReq = OkGo.post(Contens.LIVEINTO);
        enterPostReq.upRequestBody(enterRequestBody).execute(new JsonCallback<GlobalModel>() {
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
     * 小视频
     * @param shortVideoid 小视频id
     * @param deviceUuid 设备id
     */
    public static void enterShortVideo(String shortVideoid, String deviceUuid){
        // Unlike recordBrowse, the device id is passed in by the caller instead of being read from
        // SystemUtils here.
        JSONObject enterObj = new JSONObject();
        try {
            enterObj.put("shortvideoid",shortVideoid);
            enterObj.put("device", deviceUuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody enterRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(enterObj));
        // No callback is taken; the outcome is not reported to the caller.
        PostRequest enterPostReq = OkGo.post(Contens.SHORTVIDEOINTO);
        enterPostReq.upRequestBody(enterRequestBody).execute(new JsonCallback<GlobalBeanModel<Integer>>() {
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
     * 客户选择的医生团队
     */
    public static void confirmDocTeam(String id,final ResultCallback callback){
        // The chosen team id is the only field, sent under "id".
        JSONObject docteamObj = new JSONObject();
        try {
            docteamObj.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody picRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(docteamObj));
        PostRequest picRequestPostReq = OkGo.<GlobalModel>post(Contens.CONFIRMDOCTEAM);
        picRequestPostReq.upRequestBody(picRequestBody).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // Every reply, null body included, reaches sucess.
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
     * 获取直播间信息
     * @param roomid
     * @param callback
     */
    public static void getLiveData(String roomid, final ResultCallback callback){
        // The room id is a String here, so it goes out as a quoted JSON string.
        JSONObject liveObj = new JSONObject();
        try {
            liveObj.put("roomid", roomid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody liveBodyRequsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(liveObj));
        PostRequest liveBodyPostReq = OkGo.<GlobalBeanModel<GetLiveDataModel>>post(Contens.GETLIVEDATA);
        liveBodyPostReq.upRequestBody(liveBodyRequsetBody).execute(new JsonCallback<GlobalBeanModel<GetLiveDataModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<GetLiveDataModel>> response) {
                // Only code 0 reaches sucess.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalBeanModel<GetLiveDataModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });
    }

    /**
     * 获取直播类型列表
     */
    public static void getLiveKindList(int type, int pageIndex, final ResultCallback callback) {
        // Type, page and a fixed size of 20 are sent; type is passed through unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fully qualified okhttp3 names refer to the same RequestBody and MediaType classes that
        // are imported above.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVEKIND)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<LiveKindModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<LiveKindModel>> response) {
                        // The list is forwarded whatever the code.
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
        // Same keys as enterShortVideo, posted to SHORTVIDEOLEAVE; the caller sends the same id
        // and device to close the view it opened.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shortvideoid", id);
            jsonObject.put("device", device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SHORTVIDEOLEAVE)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    // The reply is ignored, since no callback is taken.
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
        // Room id and payment type are sent as JSON numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
            jsonObject.put("paytype", paytype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CREATEAPPOINTMENT)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // Only code 0 reaches sucess. Any other code sends msg to ToastUtils.show, and the
                        // callback is not called at all.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else ToastUtils.show(response.body().msg);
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
        // Only the room id is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVEDATADETAILS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveDataDetailModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveDataDetailModel>> response) {
                        // A non-zero code is dropped silently here.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // 未登录时以访客身份离开
            if (!UserManager.getInstance().isLoggedIn())
                jsonObject.put("visitorid", visitorid);
            // The room id is put whether or not visitorid was added just before.
            jsonObject.put("roomid", roomid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // Room id as a String, product id and the isshow flag as ints; isshow is passed through
        // unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
            jsonObject.put("pid", pid);
            jsonObject.put("isshow", isshow);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SHOWLIVEGOODS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Every reply reaches sucess, so the caller must read code to know whether
                        // the change took effect.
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
        // json is posted exactly as the caller built it; nothing here checks or adds to it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ((PostRequest) OkGo.post(type == 1 ? Contens.CREATELIVEROOM : Contens.EDITLIVEROOM)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // Every reply, null included, goes to sucess with its Integer data.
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
        // Only the room id is sent, as a String.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVEDETAILS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<GetRoomDetailsModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetRoomDetailsModel>> response) {
                        // The room detail reaches sucess whatever its code.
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
        // Only the room id is sent, as a JSON number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVEONLINELIST)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveOnLineListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveOnLineListModel>> response) {
                        // The check is on data alone; code is not read, so any reply that carries
                        // data reaches sucess.
                        if (response.body().data != null)
                            callback.sucess(response.body());
                    }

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
        // Activity id, page and a fixed size of 20 are sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SIGNUPLIST)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<ActiveSignDataModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<ActiveSignDataModel>> response) {
                        // All replies reach sucess unfiltered.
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
        // All five values are Strings; the start and end times are sent as already formatted text,
        // with no parsing or ordering check here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("amount", amount);
            jsonObject.put("price", price);
            jsonObject.put("starttimestr", starttimestr);
            jsonObject.put("endtimestr", endtimestr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.CREATEPROMOTIONCARD)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Every reply goes to sucess, including a refused one.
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
        // Product id and room id are both sent, so the detail is looked up within that room.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVEGOODSDETAIL)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveGoodsDetailModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveGoodsDetailModel>> response) {
                        // Only code 0 reaches sucess.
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
        // Same request shape and reply type as getLiveOnlineCount, but posted to
        // LIVEONLINEUSERCOUNT.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVEONLINEUSERCOUNT)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveOnLineListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveOnLineListModel>> response) {
                        // Forwarded without any check.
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
        // Phone and code are sent as given; this method only checks them and changes nothing by
        // itself.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.SMSCHECK)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Only code 0 reaches sucess; otherwise msg goes to ToastUtils.show.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                        else if (response.body() != null)
                            ToastUtils.show(response.body().msg);

                    }

                    // onError does not call erro, so a network failure leaves the caller with no
                    // callback at all.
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
        // Only the address id is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.DELADDRESS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Every reply reaches sucess, so the caller reads code to know whether the
                        // address was removed.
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
        // Status, paging, keyword and user id are all sent; a null keyword or userid removes that
        // key from the body instead of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lstatus", lstatus);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", pageSize);
            jsonObject.put("keyword", keyword);
            jsonObject.put("userid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVEPAGELIST)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<LiveRoomModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<LiveRoomModel>> response) {
                        // The page reaches sucess whatever its code.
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
     * to ToastUtils.show instead.
     */
    public static void sendLiveChatMessage(int roomId, String message, final ResultCallback callback) {
        // Room id as a number and the message text as a string; the text is sent unchanged, with
        // no length check here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVESENDCHATMESSAGE)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                        else if (response.body() != null) ToastUtils.show(response.body().msg);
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
        // The activation code is the only field, under "code".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.TAGCOSTSTUDYCARD)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // For a non-zero code with an empty or null msg, nothing happens: no ToastUtils.show
                        // call and no callback.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                        else if (response.body() != null && !TextUtils.isEmpty(response.body().msg))
                            ToastUtils.show(response.body().msg);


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
        // Sends an empty JSON object as the body, because the comment id travels in the URL,
        // appended straight onto DELCOMMENTS.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject()));
        ((PostRequest) OkGo.post(Contens.DELCOMMENTS + id)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        if (response.body() != null && response.body().code == 0) {
                            // msg also goes to ToastUtils.show on success, before the callback runs.
                            ToastUtils.show(response.body().msg);
                            callback.sucess(response.body());

                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg))
                            ToastUtils.show(response.body().msg);

                    }

                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        // Here erro receives the whole Response object, not its body, so a
                        // caller's erro has to expect that type in this method.
                        callback.erro(response);

                    }
                });
    }

    /**
     * 判断直播间状态
     */
    public static void getLiveStatus(String roomid, final ResultCallback callback) {
        // The room id is sent as a String.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.GETLIVESTATUS)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<LiveStatusModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveStatusModel>> response) {
                        // The status reaches sucess for every reply, null body included.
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
        // The room id is sent; the reply is a list of LivingRoomModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.LIVEINGROOMLIST)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<LivingRoomModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<LivingRoomModel>> response) {
                        // Forwarded whatever the code.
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
        // The course id is appended to the TEACHCLASS path, while the body carries only
        // capitalised paging keys with the caller's size.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.TEACHCLASS + id)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalListModel<TeachClassModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<TeachClassModel>> response) {
                        // Only code 0 reaches sucess.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalListModel<TeachClassModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });


    }
    /**
     * 删除点赞
     */
    public static void deleteLike(int relationId, final ResultCallback callback) {
        // The id of the like is an int appended to DELLIKE in decimal; an empty JSON object is
        // posted as the body.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.DELLIKE + relationId)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // On a non-zero code with a message, the server's msg goes to ToastUtils.show.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                        else if (response.body() != null && !TextUtils.isEmpty(response.body().msg))
                            ToastUtils.show(response.body().msg);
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
        // No body is sent; the reply carries the anchor's info, part of which is stored locally
        // below.
        OkGo.<GlobalBeanModel<GetanchorinfoModel>>post(Contens.GETMYANCHOR)
                .execute(new JsonCallback<GlobalBeanModel<GetanchorinfoModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetanchorinfoModel>> response) {
                        // sucess runs before the anchor number is stored, so code inside the
                        // callback that reads "anchorid" from SpUtil still sees the earlier value.
                        callback.sucess(response.body());
                        // The number is cached only when data is non-null; a reply without data
                        // leaves any earlier cached value in place.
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
        // An empty JSON object is posted; the server counts unread messages for the current user.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        ((PostRequest) OkGo.post(Contens.MCOUNT)
                .upRequestBody(body))
                .execute(new JsonCallback<GlobalBeanModel<GetUnreadTotalModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetUnreadTotalModel>> response) {
                        // Only code 0 reaches sucess.
                        if (response.body() != null && response.body().code == 0)
                            callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel<GetUnreadTotalModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    /**
     * Lists the live rooms of one teacher: the teacher id is appended to the TEACHERLIVE path and
     * only paging goes in the body, with the caller choosing the page size.
     */
    public static void getTeacherLiveList(String teacherId,int pageIndex,int pageSize,ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageIndex);
            jsonObject.put("PageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body carries only PageIndex and PageSize; who the teacher is comes from the URL
        // alone.
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<LiveRoomModel>>post(Contens.TEACHERLIVE+teacherId)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<LiveRoomModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<LiveRoomModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<LiveRoomModel>> response) {
                        // Only a non-null body with code 0 reaches sucess. For any other code the
                        // callback is not called; onError calls erro.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }


    /**
     * Sends all ids as one String under "ids", so deleting several videos takes one request; the
     * caller decides how the ids are joined.
     */
    public static void deleteShortVideos(String ids,ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids",ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.SHORTVIDEODEL)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Only code 0 reaches sucess; refusals are not reported.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    /*
     * 获取余额
     * */
    public static void getMyBalance(ResultCallback callback){
        // No request body is sent. A non-zero code passes msg to ToastUtils.show without checking it for
        // emptiness, and sucess is not called then.
        OkGo.<GlobalBeanModel<BalanceModel>>post(Contens.GETMYBALANCE)
                .execute(new JsonCallback<GlobalBeanModel<BalanceModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<BalanceModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<BalanceModel>> response) {
                        // A code-0 reply goes to sucess with its BalanceModel data.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }else if(response.body() != null){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }
    /*
     * 消息标记已读
     * */
    public static void markRead( ResultCallback callback){
        // No body is sent; the server marks messages read for the current user.
        OkGo.<GlobalModel>post(Contens.MARKREAD)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // A non-zero code produces no callback.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * Page size is fixed at 20. A non-zero code with a non-empty msg hands that msg to ToastUtils.show;
     * without a msg nothing further happens.
     */
    public static void getTextList(int pageIndex, ResultCallback callback){
        // Capitalised paging keys; the page size comes from the Javadoc rule above.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageIndex);
            jsonObject.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<TextListModel>>post(Contens.TEXTLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<TextListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<TextListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<TextListModel>> response) {
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }else if(response.body() != null && !TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }
    /*
     * 账号验证
     * */
    public static void verifyAccount(String realName, String idCard, int zmfileId, int fmfileId, ResultCallback callback){
        // Keys here are capitalised, such as "UserName" and "CardNO"; the two image ids are ints
        // referring to files already uploaded elsewhere.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName",realName);
            jsonObject.put("CardNO",idCard);
            jsonObject.put("FacadeImgFileId",zmfileId);
            jsonObject.put("ReverseImgFileId",fmfileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalModel>post(Contens.ACCOUNTYZ)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Any non-null body reaches sucess whatever its code, so the caller must
                        // check code to tell an accepted verification from a refused one.
                        if(response.body() != null){
                            callback.sucess(response.body());
                        }
                    }
                });

    }
    /*
     * 删除宝贝
     * */
    public static void deleteUserChildren(String id, ResultCallback callback){
        // The child id is appended to DELUSERCHILDREN; an empty JSON object is the body. The reply
        // is read as a family list, so a successful delete can hand back the updated list.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<GetMyFamilyListModel>>post(Contens.DELUSERCHILDREN+id)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<GetMyFamilyListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        // msg is handed to ToastUtils.show before the code check, so this happens on both
                        // accepted and rejected results whenever msg is non-empty. sucess follows
                        // only for code 0.
                        if(response.body() != null && !TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    /*
     * 我的直播间
     * */
    public static void getMyLiveRoomList(int status,int pageIndex, ResultCallback callback){
        // Status goes under "lstatus", with a fixed page size of 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lstatus",status);
            jsonObject.put("pagesize",20);
            jsonObject.put("pageindex",pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<MyLiveRoomModel>>post(Contens.GETMYLIVEROOMLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<MyLiveRoomModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<MyLiveRoomModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<MyLiveRoomModel>> response) {
                        // Every reply goes to sucess, null included.
                        callback.sucess(response.body());
                    }
                });
    }

    /*
     * 消息点赞列表
     * */
    public static void getMessageLikeList(int pageIndex, ResultCallback callback){
        // Capitalised paging keys with size 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageIndex);
            jsonObject.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<MessageLikeListModel>>post(Contens.MESSAGELIKELIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<MessageLikeListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<MessageLikeListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<MessageLikeListModel>> response) {
                        // Only code 0 reaches sucess.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /*
     * 课程列表
     * */
    public static void getClassPagedListFiltered(int classId,int paytype,String lowprice,String hightprice,int sorttype,int pageIndex, ResultCallback callback) {
        // Filter values go out as given: the prices are Strings, so "" is sent as an empty string
        // while null removes the key. Page size is 10, and the endpoint is the same
        // THREECLASSPAGEDLIST as getClassPagedList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classid",classId);
            jsonObject.put("paytype", paytype);
            jsonObject.put("lowprice", lowprice);
            // The key "hightprice" is sent exactly as spelled; the server matches keys character
            // for character.
            jsonObject.put("hightprice", hightprice);
            jsonObject.put("sorttype",sorttype);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<NewClassListModel>>post(Contens.THREECLASSPAGEDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<NewClassListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<NewClassListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<NewClassListModel>> response) {
                        // A non-zero code is dropped without notice.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /*
     * 激活学习卡
     * */

    public static void activateStudyCard(String activity_code,String psw, ResultCallback callback){
        // The activation code goes under "code" and the password under "password".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code",activity_code);
            jsonObject.put("password", psw);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.ACTIVATESTUDYCARD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Only code 0 reaches sucess.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    /*
     * 移除
     * */
    public static void removeItem(String idList,ResultCallback callback){
        // The whole id list travels as one String under "id", in whatever format the caller joined
        // it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",idList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalModel>post(Contens.REMOVE)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        // As in deleteComments, erro receives the Response object itself rather
                        // than response.body().
                        callback.erro(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        if(response.body() != null && response.body().code == 0){
                            // On code 0 the msg goes to ToastUtils.show first, and sucess runs after it.
                            ToastUtils.show(response.body().msg);
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /*分页文章列表*/
    public static void getArticlePagedList(String classid, int pageIndex, ResultCallback callback){
        // Sends class id, device id, page, a size of 10 and the current time in milliseconds, so
        // each page request carries a new timestamp.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classid",classid);
            jsonObject.put("device", SystemUtils.getDeviceUuid());
            jsonObject.put("pageindex",pageIndex);
            jsonObject.put("pagesize",10);
            jsonObject.put("timestamp",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<NewsCenterModel>>post(Contens.ARTICLEGETPAGEDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<NewsCenterModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<NewsCenterModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<NewsCenterModel>> response) {
                        // Only a code-0 page reaches sucess.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /*
     * 已读消息
     * */
    public static void readMessage(int id, ResultCallback callback){
        // The int id is appended to the MESSAGEREAD path in decimal, and no body is sent. Any
        // non-zero code passes msg to ToastUtils.show without an emptiness check.
        OkGo.<GlobalBeanModel>post(Contens.MESSAGEREAD+id)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }else if(response.body() != null){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }

    /*
     * 课程列表
     * */
    public static void getClassPagedList(int classId,int pageIndex, ResultCallback callback) {
        // Same endpoint as getClassPagedListFiltered, with only class id and paging, size 10.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classid",classId);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<NewClassListModel>>post(Contens.THREECLASSPAGEDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<NewClassListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<NewClassListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<NewClassListModel>> response) {
                        // Non-zero codes are dropped silently.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }


    /*
     * 签到
     * */
    public static void signIn(String id, ResultCallback callback){
        // The id is appended straight onto SIGNIN and no body is attached.
        OkGo.<GlobalBeanModel<Integer>>post(Contens.SIGNIN+id)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // The reply reaches sucess whatever its code.
                        callback.sucess(response.body());
                    }
                });
    }

    /*
     * 删除成长
     * */
    public static void deleteGrow(String id, ResultCallback callback){
        // Only the id is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalModel>post(Contens.DELETEGROW)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // A refused delete produces no callback.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /*
     * 获取礼物列表
     * */
    public static void getLiveGiftAllList(ResultCallback callback) {
        // No body is sent; the full gift list comes back in one reply.
        OkGo.<GlobalListModel<GetLiveGifTallListModel>>post(Contens.GETLIVEGIFTALLLIST)
                .execute(new JsonCallback<GlobalListModel<GetLiveGifTallListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<GetLiveGifTallListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetLiveGifTallListModel>> response) {
                        // Forwarded unfiltered.
                        callback.sucess(response.body());
                    }
                });

    }
    /*
     * 用户金币
     * */
    public static void getMyGold(ResultCallback callback){
        // No body is sent; the gold summary reaches sucess for every reply.
        OkGo.<GlobalBeanModel<MyGoldModel>>post(Contens.MYGOLD)
                .execute(new JsonCallback<GlobalBeanModel<MyGoldModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<MyGoldModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<MyGoldModel>> response) {
                        callback.sucess(response.body());
                    }
                });
    }
    /*
     * 转让记录
     * */
    public static void getTransferRecordList(int pageIndex, ResultCallback callback){
        // Mixed key casing again: lowercase "pageindex" with capitalised "PageSize", fixed at 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex",pageIndex);
            jsonObject.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<TransferRecordModel>>post(Contens.TRANSFERRECORDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<TransferRecordModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<TransferRecordModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<TransferRecordModel>> response) {
                        // Same dispatch as getReceiveCardRecords: code 0 to sucess, a non-empty
                        // msg to ToastUtils.show, and silence otherwise.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }else if(response.body() != null && !TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }
    /*
     * 活动更新状态
     * */
    public static void updateActivateStatus(int id,int statetype, ResultCallback callback){
        // Activity id and statetype are sent as JSON numbers; statetype is passed through
        // unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("statetype",statetype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.ACTIVEUPDATESTATUS)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Every reply reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }
    /*
     * 删除成长图片
     * */
    public static void deleteGrowImage(String gId,String id, ResultCallback callback){
        // The growth entry id goes under "gid" and the image id under "id".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid",gId);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalModel>post(Contens.DELETEGROWIMG)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Only code 0 reaches sucess.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /*
     * 商品积分
     * */
    public static void getProductPoint(String pId,String collectionId, ResultCallback callback){
        // Product id and collection id are both Strings and are sent as quoted JSON strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid",pId);
            jsonObject.put("collectionid",collectionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<ProductPointModel>>post(Contens.GETPRODUCTPOINT)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<ProductPointModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<ProductPointModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<ProductPointModel>> response) {
                        // A non-zero code leaves the caller without a callback.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    /*
     * 我的优惠券
     * */

    public static void getMyCouponList(int status,int pageIndex, ResultCallback callback){
        // Status, page and a fixed size of 20 are sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status",status);
            jsonObject.put("pageindex",pageIndex);
            jsonObject.put("pagesize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<GetMyCouponListModel>>post(Contens.MYPAGEDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<GetMyCouponListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        // Only code 0 is forwarded.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });

    }
    /*
     * 转让学习卡
     * */
    public static void transferStudyCard(String ucode,String num,String paypwd, ResultCallback callback){
        // Recipient code and count are Strings; the count is therefore sent as a quoted string,
        // not a number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ucode",ucode);
            jsonObject.put("num",num);
            // The pay password is added only when non-empty, so callers that have no password
            // simply leave the key out.
            if (!TextUtils.isEmpty(paypwd)){
                jsonObject.put("paypwd",paypwd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<Integer>>post(Contens.TRANSFERSTUDYCARD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // Only code 0 reaches sucess.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    /*
     * 修改活动，请求体为现成的 JSON 字符串
     * */
    public static void editActivity(String activityBean, ResultCallback callback){
        // The activity JSON string is posted as the body without any change or validation here.
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), activityBean);
        OkGo.<GlobalBeanModel<Integer>>post(Contens.ACTIVITYEDIT)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // Every reply reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }

    //删除浏览记录
    public static void deleteBrowseHistory(String id, final ResultCallback callback) {
        // The id argument is sent under "browserids", so one String can carry several ids for one
        // request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("browserids", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel>post(Contens.DELETEHISTORICALRECORDS)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        // Forwarded whatever the code.
                        callback.sucess(response.body());
                    }

                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                });
    }

    //获取推广码的类别列表
    public static void getPromotionList(int pageIndex, final ResultCallback callback) {
        // Lowercase paging keys with a size of 20.
        JSONObject jsonObject = new JSONObject();
        try {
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
                        // Only code 0 reaches sucess.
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
        // No body is sent; only a code-0 reply is passed on.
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
        // The type argument goes under "statustype" next to the id.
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
                        // Every reply reaches sucess unfiltered.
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
        // The ready JSON string is posted unchanged; the reply's RechargeModel reaches the caller
        // for every outcome.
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
        // An empty JSON object is posted; the server clears the password of the current user.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.DISABLEPAYPWD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // Only code 0 reaches sucess. For any other code, a non-empty msg goes to
                        // ToastUtils.show and the callback is not called. A non-zero code with an empty msg
                        // leads to nothing further here.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            ToastUtils.show(response.body().msg);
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
        // The id is sent twice: in the body under "id" and appended to the GETPROMOTIONSTUDYCARD
        // path.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // The int id is appended in decimal with no separator, so the constant must already end
        // where the id belongs.
        OkGo.<GlobalBeanModel<PromotionStudyCardModel>>post(Contens.GETPROMOTIONSTUDYCARD + id)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<PromotionStudyCardModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<PromotionStudyCardModel>> response) {
                        // Forwarded whatever the code.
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
        // parmType goes under "parmtype"; the keys mix lowercase "pageindex" with capitalised
        // "PageSize".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parmtype", parmType);
            jsonObject.put("pageindex", pageIndex);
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
                        // Same dispatch as getTextList: code 0 to sucess, a non-empty msg to
                        // ToastUtils.show.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            ToastUtils.show(response.body().msg);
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
        // Id and type are sent as numbers; type is passed through.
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
                        // Every reply reaches sucess.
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
        // Builds an order body with fixed extra fields: "wechatpaytype" is always 3 and
        // "collectionid" always 0, whatever the caller passes.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("id", id);
            mJsonObject.put("paytype", payType);
            mJsonObject.put("wechatpaytype", 3);
            mJsonObject.put("collectionid", 0);
            mJsonObject.put("sn", sn);
            // Each GskuidUploadModel becomes one object with pid, gskuid and number; an empty list
            // sends an empty "gskuids" array.
            JSONArray array = new JSONArray();
            // The list must not be null: iterating a null list throws NullPointerException, which
            // the JSONException catch does not handle, so it reaches the caller.
            for (GskuidUploadModel itemData : list) {
                JSONObject object = new JSONObject();
                object.put("pid", itemData.pid);
                object.put("gskuid", itemData.gskuid);
                object.put("number", itemData.number);
                array.put(object);
            }
            // The array is put after the loop so the body holds the items in the same order as the
            // list.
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
                        // Any non-null body reaches sucess whatever its code, so the caller must
                        // check code before starting payment.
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
        // Only the id is sent.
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
                        // Only code 0 reaches sucess. Otherwise a non-empty msg goes to ToastUtils.show and
                        // the callback stays silent.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            ToastUtils.show(response.body().msg);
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
        // An empty JSON object is posted; the reply is a list of NewsCenterModel.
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
                        // Forwarded without checks.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 获取我的学习卡学习类别及学习情况
     */
    public static void getMyStudyCardPageList(int pstpe, int pageIndex, final ResultCallback callback) {
        // The first argument is sent under "parmtype"; keys again mix "pageindex" and "PageSize".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parmtype", pstpe);
            jsonObject.put("pageindex", pageIndex);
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
                        // Only code 0 reaches sucess. Otherwise a non-empty msg goes to ToastUtils.show and
                        // the callback is not called.
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().msg)) {
                            ToastUtils.show(response.body().msg);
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
        // Posts an empty JSON object; the parent is identified by the server, not by any field
        // here.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<GetMyFamilyListModel>>post(Contens.USERCHILDRENS)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<GetMyFamilyListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        // Only code 0 reaches sucess.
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
        // The photo id goes under "photofileid" and the text under "introduction".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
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
                        // Every reply reaches sucess, so the caller must read code to see whether
                        // the application was accepted.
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
        // No body is sent; the reply reaches sucess for every outcome.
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
        // Only the room id is sent, as a String.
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
                        // The check is on data only; a reply with data reaches sucess whatever its
                        // code.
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
        // dtid is sent as "orderdetailid" and cdid as "ordercode".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderdetailid", dtid);
            jsonObject.put("ordercode", cdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalModel>post(Contens.NLCLAUNCH)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Every reply reaches sucess.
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
        // The user id is appended straight onto USERTEACHER, and an empty JSON object is the body.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<UserInfoModel>>post(Contens.USERTEACHER + userId)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<UserInfoModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<UserInfoModel>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }

                    // onError calls only super.onError, so a failed request is not reported
                    // through erro.
                    @Override
                    public void onError(Response<GlobalBeanModel<UserInfoModel>> response) {
                        super.onError(response);
                    }
                });
    }

    // 添加助理
    public static void addAssistant(int id, final ResultCallback callback) {
        // The int argument is sent under "userid".
        JSONObject jsonObject = new JSONObject();
        try {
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
                        // Forwarded whatever the code.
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
        // Lowercase paging keys, size 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex", pageIndex);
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
                        // Every page reaches sucess, null included.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * 获取推荐列表
     */
    public static void getRecommendList(final ResultCallback callback) {
        // An empty JSON object is posted.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<HomeRecommendModel>>post(Contens.GETRECOMMENDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<HomeRecommendModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<HomeRecommendModel>> response) {
                        // Only code 0 reaches sucess.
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
        // An empty JSON object is posted; the reply's data is an Integer.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalBeanModel<Integer>>post(Contens.OPENSTUDYCARD)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // A non-zero code is dropped silently.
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
        // Room id and password are sent as given; nothing is hashed here.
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
                        // Every reply reaches sucess, so the caller checks code to know whether
                        // the password matched.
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
        // Nine fields are sent; fileurls is one String carrying whatever file list the caller
        // formatted.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commenttype", type);
            jsonObject.put("pid", pid);
            jsonObject.put("parentid", parentid);
            jsonObject.put("content", content);
            jsonObject.put("topid", topid);
            jsonObject.put("evaluatetype", evaluateType);
            jsonObject.put("fileurls", fileurls);
            // isanonymity is a boolean, serialized as JSON true or false.
            jsonObject.put("isanonymity", isanonymity);
            // A null ordercode removes that key from the body, so plain comments can pass null
            // here.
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
                        // Only code 0 reaches sucess.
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

    /**
     * Asks for one page of invitations, size 20, and passes every reply to sucess unchecked.
     */
    public static void getDocInviteList(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        // The typed PostRequest lets execute take the matching JsonCallback without a cast.
        PostRequest<GlobalListModel<DocInviteModel>> request = OkGo.<GlobalListModel<DocInviteModel>>post(Contens.DOCINVITELIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<DocInviteModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<DocInviteModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<DocInviteModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * Posts the referrer id and forwards every reply, null included, to sucess.
     */
    public static void getReferrerInfo(int id, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<ReferrerInfoModel>> request = OkGo.<GlobalBeanModel<ReferrerInfoModel>>post(Contens.GETREFERRERINFO);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<ReferrerInfoModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<ReferrerInfoModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel<ReferrerInfoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * Sends the order code under "ordercode" and forwards every reply to sucess, whatever its
     * code.
     */
    public static void cancelOrder(String ordercode, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel> request = OkGo.<GlobalBeanModel>post(Contens.CANCEL);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                // The caller must read code here to know whether the order was cancelled.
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
     * Lists one user's videos with a caller-chosen page size; the reply is a single
     * GlobalBeanModel<UserVideoModel> rather than a list model.
     */
    public static void getUserVideoList(String userId, int page, int pagesize, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("userid", userId);
            json.put("pageindex", page);
            json.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<UserVideoModel>> request = OkGo.<GlobalBeanModel<UserVideoModel>>post(Contens.VIDEOGETPAGEDLIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<UserVideoModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<UserVideoModel>> response) {
                // A null body ends handling early, so the code check below never reads a null
                // body.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalBeanModel<UserVideoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * Shorter overload of addComment that sends only the first five fields to the same ADD
     * endpoint; the longer overload adds the review-related fields.
     */
    public static void addComment(int type, String pid, int parentid, String content, int topId, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("commenttype", type);
            json.put("pid", pid);
            json.put("parentid", parentid);
            json.put("content", content);
            json.put("topid", topId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<Integer>> request = OkGo.<GlobalBeanModel<Integer>>post(Contens.ADD);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<Integer>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {

                if (null == response.body())
                    return;
                // Only code 0 reaches sucess.
                if (response.body().code == 0) {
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


    /**
     * One page of orders, size 20, forwarded unchecked.
     */
    public static void getDocOrderList(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<DocOrderModel>> request = OkGo.<GlobalListModel<DocOrderModel>>post(Contens.DOCORDERLIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<DocOrderModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<DocOrderModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<DocOrderModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * The product id goes under "id".
     */
    public static void getSelectGoodsDetail(int pdtid, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", pdtid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<SelectGoodsDetailModel>> request = OkGo.<GlobalBeanModel<SelectGoodsDetailModel>>post(Contens.GETSELECTGOODSDETAIL);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<SelectGoodsDetailModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<SelectGoodsDetailModel>> response) {

                // The test is on data alone; code is not read, so any reply carrying data reaches
                // sucess.
                if (null == response.body().data)
                    return;
                callback.sucess(response.body());

            }

            @Override
            public void onError(Response<GlobalBeanModel<SelectGoodsDetailModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * Sends the order code and forwards every reply to sucess.
     */
    public static void deleteOrder(String ordercode, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel> request = OkGo.<GlobalBeanModel>post(Contens.DELETE);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                // A refused delete also reaches sucess, so the caller must check code.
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
     * The video id goes under "correlationid", the only field.
     */
    public static void likeVideo(String id, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("correlationid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<Integer>> request = OkGo.<GlobalBeanModel<Integer>>post(Contens.VIDEOLIKES);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<Integer>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {

                // A null body returns early; after that only code 0 reaches sucess.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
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

    /**
     * The image ids are sent under "imgs" beside the remark text.
     */
    public static void addGrowImg(String ids, String remark, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("imgs", ids);
            json.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalModel> request = OkGo.<GlobalModel>post(Contens.ADDGROWIMG);

        request.upRequestBody(body).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {

                // Only a non-null body with code 0 reaches sucess. Every other non-null outcome passes msg
                // to ToastUtils.show, and the callback is not called.
                if (null != response.body() && response.body().code == 0) {
                    callback.sucess(response.body());
                } else if (null != response.body()) {
                    ToastUtils.show(response.body().msg);
                }

            }

            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * One page of reports, size 20, forwarded unchecked.
     */
    public static void getDocReportList(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<DocReportModel>> request = OkGo.<GlobalListModel<DocReportModel>>post(Contens.DOCREPORTLIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<DocReportModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<DocReportModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<DocReportModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * Only the page index is sent; with no "pagesize" key the page length is whatever the server
     * uses by default.
     */
    public static void getShortVideoRandomList(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<NewVideoModel>> request = OkGo.<GlobalListModel<NewVideoModel>>post(Contens.GETSHORTVIDEORANDOMLIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<NewVideoModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<NewVideoModel>> response) {

                // A null body returns at once; only code 0 reaches sucess.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalListModel<NewVideoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * Sends the order code and passes every reply to sucess.
     */
    public static void getOrderDetails(String orderCode, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ordercode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<GoodsOrderDetailModel>> request = OkGo.<GlobalBeanModel<GoodsOrderDetailModel>>post(Contens.DETAILS);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<GoodsOrderDetailModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<GoodsOrderDetailModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel<GoodsOrderDetailModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * Posts an empty JSON object; the reply is a list of CourseModel.
     */
    public static void getVipList(final ResultCallback callback) {

        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<CourseModel>> request = OkGo.<GlobalListModel<CourseModel>>post(Contens.VIPLIST);
        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<CourseModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<CourseModel>> response) {

                // A null body returns at once; only code 0 reaches sucess.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalListModel<CourseModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * roomId is sent under the key "roomid", and gskuid and addressid pass through unchanged.
     * payType and wechatPayType are separate fields, so both are always present in the body even
     * when one does not apply.
     */
    public static void addLiveGoodsOrder(int id, int roomId, int number, int payType, int wechatPayType, int addressId, int gskuid, String remark, final ResultCallback callback) {

        // All eight values are put with no checks; remark as null removes that key.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("roomid", roomId);
            json.put("number", number);
            json.put("paytype", payType);
            json.put("wechatpaytype", wechatPayType);
            json.put("addressid", addressId);
            json.put("gskuid", gskuid);
            json.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<LiveGoodsPayModel>> request = OkGo.<GlobalBeanModel<LiveGoodsPayModel>>post(Contens.ADDLIVEGOODSORDER);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<LiveGoodsPayModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<LiveGoodsPayModel>> response) {

                // Only data is checked here, not code, so any reply that carries payment data
                // reaches sucess.
                if (null == response.body().data)
                    return;
                callback.sucess(response.body());

            }

            @Override
            public void onError(Response<GlobalBeanModel<LiveGoodsPayModel>> response) {
                callback.erro(response.body());
            }
        });

    }


    /**
     * No body is sent; the reply reaches sucess for every outcome.
     */
    public static void getEarnIncome(final ResultCallback callback) {

        OkGo.<GlobalBeanModel<InviteHomeModel>>post(Contens.EARNINCOME).execute(new JsonCallback<GlobalBeanModel<InviteHomeModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<InviteHomeModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel<InviteHomeModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * roomId is sent under "roomid" as a JSON string, whereas addLiveGoodsOrder sends its room id
     * as a number. A null or non-zero-code response is dropped.
     */
    public static void getShutteredUserList(String roomId, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<GetShutteduinListModel>> request = OkGo.<GlobalListModel<GetShutteduinListModel>>post(Contens.GETSHUTTEDUINLIST);
        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<GetShutteduinListModel>>() {

            @Override
            public void onSuccess(Response<GlobalListModel<GetShutteduinListModel>> response) {

                // A null body returns at once; the code test follows.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalListModel<GetShutteduinListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * Sends the order code and forwards every reply.
     */
    public static void confirmReceived(String ordercode, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel> request = OkGo.<GlobalBeanModel>post(Contens.RECEIVED);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                // The caller must read code to see whether receipt was recorded.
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
     * Posts an empty JSON object; the reply's data is the nested HomeListModel.WaitliveBean type.
     */
    public static void getVipRecommendList(final ResultCallback callback) {

        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<HomeListModel.WaitliveBean>> request = OkGo.<GlobalBeanModel<HomeListModel.WaitliveBean>>post(Contens.VIPRECOMMENDLIST);
        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<HomeListModel.WaitliveBean>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<HomeListModel.WaitliveBean>> response) {

                // A null body returns early; only code 0 is forwarded.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalBeanModel<HomeListModel.WaitliveBean>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * All tag ids go as one String under "ids".
     */
    public static void addUserTag(String ids, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalModel> request = OkGo.<GlobalModel>post(Contens.ADDUSERTAG);

        request.upRequestBody(body).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // Null bodies are ignored; only code 0 reaches sucess.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }
            }

            // onError does not call erro, so a failed request gives the caller no callback.
            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Saves an address with seven fields; isDef is sent as a JSON boolean under "isdefault".
     */
    public static void editAddress(int id, String areaid, String zippost, String address, String userName, String mobile, boolean
            isDef, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            // The id is always sent; whether it creates or edits is left to the server, since no
            // branch here depends on it.
            json.put("id", id);
            json.put("areaid", areaid);
            json.put("zippost", zippost);
            json.put("address", address);
            json.put("username", userName);
            json.put("mobile", mobile);
            json.put("isdefault", isDef);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalModel> request = OkGo.<GlobalModel>post(Contens.EDITADDRESS);

        request.upRequestBody(body).execute(new JsonCallback<GlobalModel>() {

            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // Every reply reaches sucess.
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
     * The user id is sent under "id", with a fixed page size of 20.
     */
    public static void getSignList(int userId, int pageIndex, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", userId);
            json.put("pageindex", pageIndex);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<ActiveSignDataModel>> request = OkGo.<GlobalListModel<ActiveSignDataModel>>post(Contens.GETSIGNLIST);
        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<ActiveSignDataModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<ActiveSignDataModel>> response) {
                // Forwarded unchecked.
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
     * The user id is appended straight onto OTHERUSERINFO; an empty JSON object is the body.
     */
    public static void getOtherUserInfo(String userId, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<UserInfoModel>> request = OkGo.<GlobalBeanModel<UserInfoModel>>post(Contens.OTHERUSERINFO + userId);
        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<UserInfoModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<UserInfoModel>> response) {

                // A null body returns here, so the code test below always has a body to read.
                if (null == response.body()) {
                    return;
                }

                // Only code 0 reaches the callback. For any other code, a non-empty msg is handed
                // to ToastUtils.show and neither callback method runs. An empty msg means nothing
                // happens at all.
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                } else if (null != response.body() && !TextUtils.isEmpty(response.body().msg)) {
                    ToastUtils.show(response.body().msg);
                }

            }

            @Override
            public void onError(Response<GlobalBeanModel<UserInfoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * One page of withdrawal records, size 20.
     */
    public static void getWithdrawRecords(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<WithdrawRecordModel>> request = OkGo.<GlobalListModel<WithdrawRecordModel>>post(Contens.WITHDRAWALRECORD);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<WithdrawRecordModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<WithdrawRecordModel>> response) {
                // Every reply reaches sucess.
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<WithdrawRecordModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * Id, count, payment type and wechatpaytype are all taken from the caller and sent as JSON
     * numbers.
     */
    public static void payStudyCard(int id, int num, int paytype, int wechatpaytype, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("number", num);
            jsonObject.put("paytype", paytype);
            jsonObject.put("wechatpaytype", wechatpaytype);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The JSON text is kept in a local String before the RequestBody is created from it.
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);
        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.PAYSTUDYCARD).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // The reply reaches sucess whatever its code.
                        callback.sucess(response.body());
                    }
                });
    }

//获取回放签名
    public static void getVodSignature(final ResultCallback callback){
        // Posts an empty JSON object; the reply's data is a single String.
        JSONObject jsonObject = new JSONObject();
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);
        OkGo.<GlobalBeanModel<String>>post(Contens.GETVODSIGNATURE).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<String>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<String>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<String>> response) {
                        // A null body or a non-zero code returns before sucess, with no toast.
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());
                    }
                });
    }


    //获取某个app用户拥有的活动列表
    public static void getActivityCollects( int pageIndex,final ResultCallback callback) {

        // Lowercase paging keys, size 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<AgentActiveModel>>post(Contens.GETACTIVITYCOLLECTS).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<AgentActiveModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<AgentActiveModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AgentActiveModel>> response) {
                        // Every page reaches sucess.
                        callback.sucess(response.body());
                    }
                });

    }
    //可领取的红包优惠券列表
    public static void getReceivableCouponList( String productid, final ResultCallback callback) {

        // The product id goes under "pid".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid",productid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<GetMyCouponListModel>>post(Contens.RECEIVABLELIST).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<GetMyCouponListModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        // A null body or a non-zero code returns without any callback.
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());
                    }
                });

    }
    //购买接口，data 为已拼好的 JSON 请求体
    public static void submitPurchase( String data, final ResultCallback callback) {

        // data is posted exactly as given; nothing is parsed or checked here.
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),data);

        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.PAYPURCHASE).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // Every reply reaches sucess, null included.
                        callback.sucess(response.body());
                    }
                });

    }
    //获取参与的互动列表
    public static void getUserSignList(int type, String keyword,  int pageIndex, final ResultCallback callback) {

        // type is sent under "id" and keyword under "userid", with a fixed page size of 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", type);
            jsonObject.put("userid",keyword);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalBeanModel<UserSignModel>>post(Contens.GETUSERSIGNLIST).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<UserSignModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<UserSignModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<UserSignModel>> response) {
                        // Forwarded whatever the code.
                        callback.sucess(response.body());
                    }
                });

    }

    //获取可用优惠券列表
    public static void getAvailableCouponList( String productid, final ResultCallback callback) {

        // Same body as getReceivableCouponList, posted to AVAILABLEDLIST.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid",productid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<GetMyCouponListModel>>post(Contens.AVAILABLEDLIST).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<GetMyCouponListModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        // A null body or a non-zero code returns without any callback.
                        if (response.body() == null || response.body().code != 0) return;

                        callback.sucess(response.body());

                    }
                });

    }
    //获取活动详情
    public static void getActivity( int id, final ResultCallback callback) {

        // Only the activity id is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalBeanModel<ActivityModel>>post(Contens.GETACTIVITY).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<ActivityModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<ActivityModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<ActivityModel>> response) {
                        // Non-zero codes and null bodies return early.
                        if (response.body() == null || response.body().code != 0) return;

                        callback.sucess(response.body());

                    }
                });

    }

    //申请代理
    public static void applyForAgency(String realname, String idcard, String mobile,String vcode,String invitecode, String idcardfimg,String idcardrimg,String licenseimg,String licensecode,String company, final ResultCallback callback){
        // Ten String fields are put as given; any null one removes its key from the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("realname",realname);
            jsonObject.put("idcard",idcard);
            jsonObject.put("mobile",mobile);
            jsonObject.put("vcode",vcode);
            jsonObject.put("invitecode",invitecode);
            jsonObject.put("idcardfimg",idcardfimg);
            jsonObject.put("idcardrimg",idcardrimg);
            jsonObject.put("licenseimg",licenseimg);
            jsonObject.put("licensecode",licensecode);
            jsonObject.put("company",company);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalModel>post(Contens.APPLYAGENCY).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalModel>() {

                    // onError does not call erro, so a failed request is not reported to the
                    // caller.
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        if (response.body() == null || response.body().code != 0) {
                            // This line runs when the code is nonzero and passes the server's msg
                            // to ToastUtils.show.
                            if (response.body() != null) ToastUtils.show(response.body().msg);
                            return;
                        }
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * The GUID is appended to FANSLIST; paging uses capitalised keys with size 20.
     */
    public static void getFansList(String fansGuid,int page,final ResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex", page);
            jsonObject.put("PageSize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<AttentionListModel>>post(Contens.FANSLIST + fansGuid).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<AttentionListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AttentionListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AttentionListModel>> response) {
                        // Every page reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }
    //参加的活动
    public static void getUserParticipate(int page, final ResultCallback callback) {

        // Capitalised paging keys with size 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex", page);
            jsonObject.put("PageSize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<AgentActiveModel>>post(Contens.GETUSERPARTICIPATE).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<AgentActiveModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AgentActiveModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AgentActiveModel>> response) {
                        // Forwarded unchecked.
                        callback.sucess(response.body());
                    }
                });
    }
    //获取交易明细
    public static void getPayOrderDetails(int id, final ResultCallback callback) {
        // The int id is appended in decimal to PAYORDERDETIALS; no body is attached.
        OkGo.<GlobalBeanModel<PayOrderDetailModel>>post(Contens.PAYORDERDETIALS + id).execute(new JsonCallback<GlobalBeanModel<PayOrderDetailModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<PayOrderDetailModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<PayOrderDetailModel>> response) {
                // Every reply reaches sucess.
                callback.sucess(response.body());
            }
        });
    }

    /**
     * The file extension goes under "ext"; the reply carries the upload data.
     */
    public static void getUploadToken(String extension,final ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ext",extension);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);
        OkGo.<GlobalBeanModel<ImageUploadModel>>post(Contens.GETUPLOADTOKEN).upRequestBody(requestBody).execute(new JsonCallback<GlobalBeanModel<ImageUploadModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<ImageUploadModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<ImageUploadModel>> response) {
                // Forwarded whatever the code.
                callback.sucess(response.body());
            }
        });
    }


    //获取文档 token
    public static void getAirDocToken(final ResultCallback callback) {
        // No body is sent; the reply reaches sucess for every outcome.
        OkGo.<GlobalBeanModel<AirDocTokenModel>>post(Contens.GETDOCTOKEN).execute(new JsonCallback<GlobalBeanModel<AirDocTokenModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<AirDocTokenModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<AirDocTokenModel>> response) {
                callback.sucess(response.body());
            }
        });
    }

    public static void editUserChildren(String id,String ChildenName, String birth,
                                        String Sex, final ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
                    // The id is added only when non-empty, so an empty id sends the body without
                    // it and the server treats the call on that basis.
                    if(!android.text.TextUtils.isEmpty(id))
                    jsonObject.put("id",id);
                    // "ChildenName" and "Sex" are sent exactly as spelled, with capitals.
                    jsonObject.put("ChildenName", ChildenName);
                    jsonObject.put("birth",birth);
                    jsonObject.put("Sex", Sex);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<GetMyFamilyListModel>>post(Contens.EDITUSERCHILDREN).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<GetMyFamilyListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        // Any non-empty msg is passed to ToastUtils.show before the code is checked,
                        // so this runs for success and failure codes alike. Only code 0 then
                        // reaches sucess.
                        if (response.body() != null && !android.text.TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                        // A null body or a non-zero code returns before sucess.
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());
                    }
                });
    }
    //提交订单消息数据
    public static void submitOrder(String id, int paytype, String collectionid, int type, String paypassword, int cardusetype, final ResultCallback callback) {
        // url starts as null and is set inside the try, so every path below has a value by the
        // time post is called.
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("paytype",paytype);
            jsonObject.put("wechatpaytype",3);
            // An empty or null collectionid becomes the int 0; otherwise the String is sent, so
            // the JSON type of this field depends on the input.
            jsonObject.put("collectionid",TextUtils.isEmpty(collectionid)?0:collectionid);
            jsonObject.put("paypassword",paypassword);
            jsonObject.put("cardusetype",cardusetype);
            // type 1 or 6 selects ADDVIPORDER and any other value ADDPRODUCTORDER; for example 6
            // goes to the VIP endpoint and 2 to the product one.
            url = type == 1 || type == 6 ? Contens.ADDVIPORDER:Contens.ADDPRODUCTORDER;
        }catch (JSONException e){
            e.printStackTrace();
            // If a put throws, url is set to an empty string and the request is posted to it.
            url = "";
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);
        OkGo.<GlobalBeanModel<RechargeModel>>post(url).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // Only a null body is filtered; any non-null reply reaches sucess whatever
                        // its code.
                        if (response.body() == null) return;
                        callback.sucess(response.body());
                    }
                });
    }

    //获取精选列表
    public static void getOtherVipHome( final ResultCallback callback){
        OkGo.<GlobalBeanModel<OtherVipHomeModel>>post(Contens.OTHERVIPHOME).execute(new JsonCallback<GlobalBeanModel<OtherVipHomeModel>>() {

            @Override
            public void onError(Response<GlobalBeanModel<OtherVipHomeModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<OtherVipHomeModel>> response) {
                // Only code 0 reaches sucess; any other code passes msg to ToastUtils.show and
                // returns without calling erro.
                if (response.body() == null || response.body().code != 0) {
                    ToastUtils.show(response.body().msg);
                    return;
                }
                callback.sucess(response.body());
            }
        });
    }

    //获取课程套餐列表
    public static void getSpecialDetailList(String id,final ResultCallback callback){
        // Only the id is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String str = String.valueOf(json);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),str);
        OkGo.<GlobalListModel<SecondMenuModel>>post(Contens.GETSPECIALDETAILLIST).upRequestBody(requestBody).execute(new JsonCallback<GlobalListModel<SecondMenuModel>>() {
            @Override
            public void onError(Response<GlobalListModel<SecondMenuModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<SecondMenuModel>> response) {
                // A null body or a non-zero code returns without a callback.
                if ((response.body() == null) || response.body().code != 0) return;
                callback.sucess(response.body());

            }
        });
    }

    /**
     * Both values are Strings, so status is sent as a quoted string.
     */
    public static void editLiveStatus(String id,String status, final ResultCallback callback){
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
            json.put("status",status);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String str = String.valueOf(json);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),str);
        OkGo.<GlobalBeanModel>post(Contens.EDITLIVESTATUS).upRequestBody(requestBody).execute(new JsonCallback<GlobalBeanModel>() {
            @Override
            public void onError(Response<GlobalBeanModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                // Every reply reaches sucess.
                callback.sucess(response.body());
            }
        });
    }


    /**
     * The video id goes under "shortvideoid"; the other fields mirror addComment.
     */
    public static void addVideoComment(String id,int parentid,String content,int topid,
                                       final ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shortvideoid", id);
            jsonObject.put("parentid", parentid);
            jsonObject.put("content", content);
            jsonObject.put("topid", topid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String str = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),str);

        OkGo.<GlobalBeanModel<Integer>>post(Contens.ADDCOMMENT).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        // Only code 0 reaches sucess.
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());
                    }
                });

    }

    /**
     * Only the order id is sent.
     */
    public static void payLiveGoodsOrder(int orderId,final ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderid", orderId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String str = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),str);

        OkGo.<GlobalBeanModel<LiveGoodsPayModel>>post(Contens.PAYLIVEGOODSORDER).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<LiveGoodsPayModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<LiveGoodsPayModel>> response) {
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveGoodsPayModel>> response) {
                        // Only data is checked, not code, before the reply reaches sucess.
                        if (response.body().data == null) return;
                        callback.sucess(response.body());
                    }
                });
    }

    //充值
    public static void addRechargeOrder(String money,int type, final ResultCallback callback)   {

        // Amount as a String, payment type as given, and "wechatpaytype" fixed at 3.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("money",money);
            jsonObject.put("paytype",type);
            jsonObject.put("wechatpaytype",3);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.ADDRECHARGEORDER).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // A null body returns; any other reply reaches sucess whatever its code.
                        if (response.body() == null) return;
                        callback.sucess(response.body());
                    }
                });

    }
    //获取兑换卡详情
    public static void enableCdKey(String cardkey, final ResultCallback callback)   {

        // Same body as getCdKeyInfo, posted to ENABLECDK.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword",cardkey);
            jsonObject.put("pagesize",20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalBeanModel<CDKeyInfoModel>>post(Contens.ENABLECDK).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<CDKeyInfoModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<CDKeyInfoModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<CDKeyInfoModel>> response) {
                        // Forwarded whatever the code.
                        callback.sucess(response.body());

                    }
                });

    }
    //获取交易记录
    public static void getPayList(int index, final ResultCallback callback)   {

        // Lowercase paging keys with size 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex",index);
            jsonObject.put("pagesize",20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<PayListModel>>post(Contens.PAYLIST).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<PayListModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<PayListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<PayListModel>> response) {
                        // Null bodies and non-zero codes return without a callback.
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());

                    }
                });

    }

    /**
     * One page of pending revenue, size 20, forwarded unchecked.
     */
    public static void getAwaitRevenueList(int pageindex, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pageindex", pageindex);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<AwaitRevenueModel>>post(Contens.AWAITREVENUELIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<AwaitRevenueModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AwaitRevenueModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AwaitRevenueModel>> response) {
                        // Every reply reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * Sends the activity id; only a non-null code-0 reply reaches sucess.
     */
    public static void getActivityData(int id, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("id", id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalBeanModel<ActivityDataModel>>post(Contens.GETACTIVITYDATA)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<ActivityDataModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<ActivityDataModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<ActivityDataModel>> response) {
                        // A null body returns before code is read.
                        if(response.body()==null)return;
                        if(response.body().code==0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    /**
     * The int id is appended in decimal to COMMISSIONTAKEOUTDETIALS; no body is attached.
     */
    public static void getCommissionTakeoutDetail(int id, ResultCallback callback){

        OkGo.<GlobalBeanModel<GetWithdrawlDetailModel>>post(Contens.COMMISSIONTAKEOUTDETIALS+id)
                .execute(new JsonCallback<GlobalBeanModel<GetWithdrawlDetailModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<GetWithdrawlDetailModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetWithdrawlDetailModel>> response) {
                        // Only a null body is filtered; any code reaches sucess.
                        if(response.body()==null)return;
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * Posts an empty JSON object; the reply is a list of PicClassListModel.
     */
    public static void getPicClassList(ResultCallback callback){
        JSONObject dataob = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<PicClassListModel>>post(Contens.PICCLASSLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<PicClassListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<PicClassListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<PicClassListModel>> response) {
                        // A null body returns before code is read.
                        if(response.body()==null)return;
                        // Code 0 goes to sucess. For other codes, a non-empty msg goes to ToastUtils.show and
                        // the callback is not called.
                        if(response.body().code==0)
                            callback.sucess(response.body());
                        else if(response.body()!=null&& !TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }
    /**
     * The code is appended straight onto BINDUSER; an empty JSON object is the body.
     */
    public static void bindUser(String code,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalModel>post(Contens.BINDUSER+code)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // A null body returns before any other check.
                        if(response.body()==null)return;
                        // sucess runs only for code 0, but the check below is separate. A
                        // non-empty msg goes to ToastUtils.show for every code, including after a successful
                        // call.
                        if(response.body().code==0)
                        callback.sucess(response.body());
                        if(response.body()!=null&& !TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }
    /**
     * Type, page and size 20 are sent.
     */
    public static void getActivityList(int type, int pageindex, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("type", type);
            dataob.put("pageindex", pageindex);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<ActiveListModel>>post(Contens.GETACTIVITYLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<ActiveListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<ActiveListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<ActiveListModel>> response) {
                        // A null body returns early; only code 0 reaches sucess.
                        if(response.body()==null)return;
                        if(response.body().code==0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    /**
     * Mixed key casing: lowercase "pageindex" and capitalised "PageSize".
     */
    public static void getCommissionTakeoutList(int page, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pageindex", page);
            dataob.put("PageSize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<GetWithdrawPageListModel>>post(Contens.COMMISSIONTAKEOUTLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<GetWithdrawPageListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<GetWithdrawPageListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetWithdrawPageListModel>> response) {
                        // Code 0 reaches sucess; any other reply sends msg to ToastUtils.show
                        // without an emptiness check.
                        if(response.body()!=null&&response.body().code==0){
                            callback.sucess(response.body());
                        }else{
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }
    /**
     * Class id with capitalised paging keys, size 20.
     */
    public static void getPicList(int classid,int pageindex, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("classid",classid);
            dataob.put("PageIndex", pageindex);
            dataob.put("PageSize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<PicListModel>>post(Contens.PICLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<PicListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<PicListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<PicListModel>> response) {
                        // A null body returns before code is read.
                        if(response.body()==null)return;

                        // Code 0 goes to sucess. Otherwise a non-empty msg goes to ToastUtils.show and the
                        // callback is skipped.
                        if(response.body().code==0)
                        callback.sucess(response.body());
                        else if(response.body()!=null&& !TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }
    /**
     * Only the code is sent.
     */
    public static void bindWx(String code, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("code",code);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalModel>post(Contens.BINDWX)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // A null body returns; only code 0 reaches sucess.
                        if(response.body()==null)return;
                        if(response.body().code==0)
                            callback.sucess(response.body());
                    }
                });
    }
    /**
     * Only the class id is sent, as a String.
     */
    public static void getAdvertisementList(String classid,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("classid",classid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<BannerModel>>post(Contens.GETADVERTISEMENTLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<BannerModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<BannerModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<BannerModel>> response) {
                        // Every reply reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * Lowercase paging keys, size 20.
     */
    public static void getInvestList(int pindex,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pageindex",pindex);
            dataob.put("pagesize",20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<InvestModel>>post(Contens.INVESTLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<InvestModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<InvestModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<InvestModel>> response) {
                        // A null body returns; only code 0 is forwarded.
                        if(response.body()==null)return;
                        if(response.body().code==0)
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * Type, page and size 20 are sent.
     */
    public static void getPointCouponList(int type,int pageindex,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("type",type);
            dataob.put("pageindex", pageindex);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<PointCouponModel>>post(Contens.POINTCOUPONLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<PointCouponModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<PointCouponModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                    @Override
                    public void onSuccess(Response<GlobalListModel<PointCouponModel>> response) {
                        // Forwarded unchecked.
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * interfaceUrl starts empty and is set inside the try.
     */
    public static void getBuyCourseList(int pageindex,int iscourse,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        String interfaceUrl = "";
        try {
            dataob.put("PageIndex", pageindex);
            dataob.put("PageSize", 20);
            // iscourse 0 selects BUYCLASS and any other value BUYLIVE; for example 1 or 2 both go
            // to BUYLIVE.
            if(iscourse == 0){
                interfaceUrl = Contens.BUYCLASS;
            }else{
                interfaceUrl = Contens.BUYLIVE;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<BuyCourseModel>>post(interfaceUrl)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<BuyCourseModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<BuyCourseModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                    @Override
                    public void onSuccess(Response<GlobalListModel<BuyCourseModel>> response) {
                        // A null body returns before code is read.
                        if(response.body()==null)return;
                        if(response.body().code==0){
                            callback.sucess(response.body());
                        }else if(response.body()!=null&& !TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Lowercase paging keys, size 20.
     */
    public static void getAgentActivityList(int pageindex,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pageindex", pageindex);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<AgentActiveModel>>post(Contens.GETAGENTACTIVITYLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<AgentActiveModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AgentActiveModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AgentActiveModel>> response) {
                        // Every page reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * No body is sent; the address list reaches sucess for every outcome.
     */
    public static void getAddressList(ResultCallback callback){
        OkGo.<GlobalListModel<AddressListModel>>post(Contens.GETADDRESSLIST)
                .execute(new JsonCallback<GlobalListModel<AddressListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AddressListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AddressListModel>> response) {
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * Lowercase paging keys, size 20.
     */
    public static void getProductList(int pageIndex,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pageindex", pageIndex);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<ProductListModel>>post(Contens.PRODUCTCDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<ProductListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<ProductListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<ProductListModel>> response) {
                        // Forwarded unchecked.
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * Capitalised paging keys, size 20.
     */
    public static void getBuyVipList(int pageIndex,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("PageIndex", pageIndex);
            dataob.put("PageSize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<ZBLogModel>>post(Contens.BUYVIP)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<ZBLogModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<ZBLogModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<ZBLogModel>> response) {
                        // A null body returns before code is read.
                        if(response.body()==null)return;
                        // Code 0 goes to sucess. Otherwise a non-empty msg goes to ToastUtils.show and the
                        // callback is skipped.
                        if(response.body().code==0)
                        callback.sucess(response.body());
                        else if(response.body()!=null&&!TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Only the article id is sent, under "pid".
     */
    public static void getArticleDetail(String pid,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pid",pid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalBeanModel<NewsCenterModel>>post(Contens.ARTICLEGETDETAIL)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<NewsCenterModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<NewsCenterModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<NewsCenterModel>> response) {
                        // A null body returns early; only code 0 reaches sucess.
                        if(response.body()==null)return;
                        if(response.body().code==0){
                            callback.sucess(response.body());
                        }

                    }
                });
    }

    /**
     * Only the order code is sent.
     */
    public static void getOtherVipOrderInfo(String ordercode,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("ordercode",ordercode);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalBeanModel<OtherVipOrderinfoModel>>post(Contens.GETOTHERVIPORDERINFO)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<OtherVipOrderinfoModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<OtherVipOrderinfoModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<OtherVipOrderinfoModel>> response) {
                        // Every reply reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * No body is sent.
     */
    public static void getProfitNews(ResultCallback callback) {
        OkGo.<GlobalListModel<ProfitModel>>post(Contens.PROFITNEWS)
                .execute(new JsonCallback<GlobalListModel<ProfitModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<ProfitModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<ProfitModel>> response) {
                        // A null body returns; only code 0 reaches sucess.
                        if (response.body() == null) return;
                        if (response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * The token goes under "token" beside the serial, order detail id and order code, all as
     * Strings.
     */
    public static void launchCamera(String ctoken,String sn,String orderDetailId, String orderCode, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("token", ctoken);
            dataob.put("sn", sn);
            dataob.put("orderdetailid", orderDetailId);
            dataob.put("ordercode", orderCode);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalModel>post(Contens.CAMERALAUNCH)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Every reply reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }

    /**
     * Capitalised paging keys, size 20.
     */
    public static void getAssistantList(int index, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("PageIndex", index);
            dataob.put("PageSize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<AssistantModel>>post(Contens.GETASSISTANTLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<AssistantModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AssistantModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                    @Override
                    public void onSuccess(Response<GlobalListModel<AssistantModel>> response) {
                        // Forwarded unchecked.
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * Type, page and size 20 are sent.
     */
    public static void getGoldAllList(int type,int index, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("type", type);
            dataob.put("pageindex", index);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<IntegralGoldListModel>>post(Contens.GOLDALLLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<IntegralGoldListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<IntegralGoldListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                    @Override
                    public void onSuccess(Response<GlobalListModel<IntegralGoldListModel>> response) {
                        // Every page reaches sucess.
                        callback.sucess(response.body());
                    }
                });
    }
    /**
     * Lowercase paging keys, size 20; the reply is a single GlobalBeanModel, not a list model.
     */
    public static void getPromotionCardList(int index, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pageindex", index);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalBeanModel<PromotionCardListModel>>post(Contens.PROMOTIONCARDLIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalBeanModel<PromotionCardListModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<PromotionCardListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<PromotionCardListModel>> response) {
                        // Forwarded whatever the code.
                        callback.sucess(response.body());
                    }
                });
    }

}
