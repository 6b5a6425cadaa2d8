package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import evrovia.app.model.ActivityModel;
import evrovia.app.model.AgentActiveModel;
import evrovia.app.model.AirDocTokenModel;
import evrovia.app.model.AttentionListModel;
import evrovia.app.model.CDKeyInfoModel;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.model.GetMyFamilyListModel;
import evrovia.app.model.ImageUploadModel;
import evrovia.app.model.LiveGoodsPayModel;
import evrovia.app.model.OtherVipHomeModel;
import evrovia.app.model.PayListModel;
import evrovia.app.model.PayOrderDetailModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.model.UserSignModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

public class ApiRequests {

    /**
     * num is sent under the key "number". paytype and wechatpaytype are both sent as given. Every
     * response, whatever its code, is passed to sucess.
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
        // String.valueOf calls JSONObject.toString, which gives the compact JSON text of the
        // fields put above. If a put failed, the fields added before it are still sent.
        String json = String.valueOf(jsonObject);
        // The charset in the media type tells the server to read the body as UTF-8; every JSON
        // request in this class uses the same type string.
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);
        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.PAYSTUDYCARD).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        callback.sucess(response.body());
                    }
                });
    }

//获取回放签名
    public static void getVodSignature(final ResultCallback callback){
        // An empty JSONObject serialises to "{}", so the post still carries a JSON body with no
        // fields.
        JSONObject jsonObject = new JSONObject();
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);
        OkGo.<GlobalBeanModel<String>>post(Contens.GETVODSIGNATURE).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<String>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<String>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<String>> response) {
                        // A null body or any nonzero code ends here, so the caller gets neither
                        // sucess nor erro and must not rely on a callback arriving to reset its
                        // state. The same silent drop appears in other methods that test code;
                        // methods without this test pass every code to sucess, and their callers
                        // must check code themselves.
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());
                    }
                });
    }


    //获取某个app用户拥有的活动列表
    public static void getActivityCollects( int pageIndex,final ResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex", pageIndex);
            // Page size is fixed at 20 here and in every other paged request in this class. The
            // caller's index is sent unchanged; nothing here sets whether counting starts at 0 or
            // 1.
            jsonObject.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<AgentActiveModel>>post(Contens.GETACTIVITYCOLLECTS).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<AgentActiveModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<AgentActiveModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AgentActiveModel>> response) {
                        callback.sucess(response.body());
                    }
                });

    }
    //可领取的红包优惠券列表
    public static void getReceivableCouponList( String productid, final ResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The productid is not checked. A null productid removes "pid" from the object, which
            // gives an empty "{}" body rather than a null field, and the same applies to every
            // other String value put in this class.
            jsonObject.put("pid",productid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<GetMyCouponListModel>>post(Contens.RECEIVABLELIST).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<GetMyCouponListModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());
                    }
                });

    }
    //购买接口，data 为已拼好的 JSON 请求体
    public static void submitPurchase( String data, final ResultCallback callback) {

        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),data);

        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.PAYPURCHASE).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        callback.sucess(response.body());
                    }
                });

    }
    //获取参与的互动列表
    public static void getUserSignList(int type, String keyword,  int pageIndex, final ResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The server keys differ from the parameter names: type is sent as "id" and keyword as
            // "userid".
            jsonObject.put("id", type);
            jsonObject.put("userid",keyword);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalBeanModel<UserSignModel>>post(Contens.GETUSERSIGNLIST).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<UserSignModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<UserSignModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<UserSignModel>> response) {
                        callback.sucess(response.body());
                    }
                });

    }

    //获取可用优惠券列表
    public static void getAvailableCouponList( String productid, final ResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid",productid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<GetMyCouponListModel>>post(Contens.AVAILABLEDLIST).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<GetMyCouponListModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        if (response.body() == null || response.body().code != 0) return;

                        callback.sucess(response.body());

                    }
                });

    }
    //获取活动详情
    public static void getActivity( int id, final ResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        // Only code 0 reaches sucess; a nonzero code or null body ends without calling either
        // callback method.
        try {
            jsonObject.put("id",id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalBeanModel<ActivityModel>>post(Contens.GETACTIVITY).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<ActivityModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<ActivityModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<ActivityModel>> response) {
                        if (response.body() == null || response.body().code != 0) return;

                        callback.sucess(response.body());

                    }
                });

    }

    //申请代理
    public static void applyForAgency(String realname, String idcard, String mobile,String vcode,String invitecode, String idcardfimg,String idcardrimg,String licenseimg,String licensecode,String company, final ResultCallback callback){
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
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalModel>post(Contens.APPLYAGENCY).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalModel>() {

                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        // Only code 0 reaches sucess. onError below notifies nothing, so the
                        // caller's callback is never invoked on a failed request.
                        if (response.body() == null || response.body().code != 0) {
                            // This line runs when the code is nonzero and passes the server's msg
                            // to ToastUtils.k.
                            ToastUtils.k(response.body().msg);
                            return;
                        }
                        callback.sucess(response.body());
                    }
                });
    }

    public static void getFansList(String fansGuid,int page,final ResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            // This endpoint and getUserParticipate use the capitalised keys PageIndex and
            // PageSize, while the others use lowercase pageindex and pagesize. Keep each
            // endpoint's exact casing when copying a request.
            jsonObject.put("PageIndex", page);
            jsonObject.put("PageSize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        // fansGuid is appended straight to the URL path and is not sent in the body, so it must
        // already be valid in a URL. A null fansGuid becomes the text "null".
        OkGo.<GlobalListModel<AttentionListModel>>post(Contens.FANSLIST + fansGuid).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<AttentionListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AttentionListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AttentionListModel>> response) {
                        callback.sucess(response.body());
                    }
                });
    }
    //参加的活动
    public static void getUserParticipate(int page, final ResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex", page);
            jsonObject.put("PageSize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<AgentActiveModel>>post(Contens.GETUSERPARTICIPATE).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<AgentActiveModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AgentActiveModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AgentActiveModel>> response) {
                        callback.sucess(response.body());
                    }
                });
    }
    //获取交易明细
    public static void getPayOrderDetails(int id, final ResultCallback callback) {
        // The id is appended to the URL and no body is uploaded, so the request is posted without
        // a JSON body.
        OkGo.<GlobalBeanModel<PayOrderDetailModel>>post(Contens.PAYORDERDETIALS + id).execute(new JsonCallback<GlobalBeanModel<PayOrderDetailModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<PayOrderDetailModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<PayOrderDetailModel>> response) {
                callback.sucess(response.body());
            }
        });
    }

    public static void getUploadToken(String token,final ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // The parameter named token is sent under the key "ext".
            jsonObject.put("ext",token);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);
        OkGo.<GlobalBeanModel<ImageUploadModel>>post(Contens.GETUPLOADTOKEN).upRequestBody(requestBody).execute(new JsonCallback<GlobalBeanModel<ImageUploadModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<ImageUploadModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<ImageUploadModel>> response) {
                callback.sucess(response.body());
            }
        });
    }


    //获取文档 token
    public static void getAirDocToken(final ResultCallback callback) {
        // No body is uploaded; the request is a bare post to GETDOCTOKEN.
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
                    // A null or empty id leaves the "id" key out of the body entirely instead of
                    // sending an empty string. Without the if, the null case would still drop the
                    // key, because org.json removes a key whose value is put as null, but an empty
                    // string would be sent as "".
                    if(!android.text.TextUtils.isEmpty(id))
                    jsonObject.put("id",id);
                    jsonObject.put("ChildenName", ChildenName);
                    jsonObject.put("birth",birth);
                    jsonObject.put("Sex", Sex);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<GetMyFamilyListModel>>post(Contens.EDITUSERCHILDREN).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<GetMyFamilyListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyFamilyListModel>> response) {
                        // Any non-empty msg is passed to ToastUtils.k before the code is checked,
                        // so this runs for success and failure codes alike. Only code 0 then
                        // reaches sucess.
                        if (response.body() != null && !android.text.TextUtils.isEmpty(response.body().msg)){
                            ToastUtils.k(response.body().msg);
                        }
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());
                    }
                });
    }
    //提交订单消息数据
    public static void submitOrder(String id, int paytype, String collectionid, int type, String paypassword, int cardusetype, final ResultCallback callback) {
        // The endpoint is chosen from type: 1 or 6 posts to ADDVIPORDER and every other value
        // posts to ADDPRODUCTORDER. It is set inside the try, so if a put throws, url becomes ""
        // and the post goes to that empty url.
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("paytype",paytype);
            // wechatpaytype is fixed at 3 here regardless of paytype, and addRechargeOrder does
            // the same.
            jsonObject.put("wechatpaytype",3);
            // An empty or null collectionid is sent as the number 0; any other value is sent as
            // the original string, so the JSON type of this field depends on the input.
            jsonObject.put("collectionid",TextUtils.isEmpty(collectionid)?0:collectionid);
            jsonObject.put("paypassword",paypassword);
            jsonObject.put("cardusetype",cardusetype);
            // Keep the url assignment after the puts so that a failed put is the only path to the
            // empty url.
            url = type == 1 || type == 6 ? Contens.ADDVIPORDER:Contens.ADDPRODUCTORDER;
        }catch (JSONException e){
            e.printStackTrace();
            url = "";
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);
        OkGo.<GlobalBeanModel<RechargeModel>>post(url).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // Only a null body is filtered here; any code, including failures, reaches
                        // sucess, so the caller must check code before using the order data.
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
                // Only code 0 reaches sucess; any other code passes msg to ToastUtils.k and
                // returns without calling erro.
                if (response.body() == null || response.body().code != 0) {
                    ToastUtils.k(response.body().msg);
                    return;
                }
                callback.sucess(response.body());
            }
        });
    }

    //获取课程套餐列表
    public static void getSpecialDetailList(String id,final ResultCallback callback){
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String str = String.valueOf(json);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),str);
        OkGo.<GlobalListModel<SecondMenuModel>>post(Contens.GETSPECIALDETAILLIST).upRequestBody(requestBody).execute(new JsonCallback<GlobalListModel<SecondMenuModel>>() {
            @Override
            public void onError(Response<GlobalListModel<SecondMenuModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }

            @Override
            public void onSuccess(Response<GlobalListModel<SecondMenuModel>> response) {
                // An empty list still reaches sucess as long as the code is 0; only a null body or
                // a nonzero code is dropped.
                if ((response.body() == null) || response.body().code != 0) return;
                callback.sucess(response.body());

            }
        });
    }

    /**
     * status is sent as a string exactly as given. The response type is raw GlobalBeanModel, so
     * callers get no typed data field.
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
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),str);
        OkGo.<GlobalBeanModel>post(Contens.EDITLIVESTATUS).upRequestBody(requestBody).execute(new JsonCallback<GlobalBeanModel>() {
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
     * Every request here uses this interface raw, so T is unchecked and callers must cast to the
     * model type the endpoint declares. erro always receives response.body(), which can be null
     * when the request failed before a body was parsed.
     */
    public interface ResultCallback<T> {
        void sucess(T data);
        void erro(T data);
    }

    public static void addVideoComment(String id,int parentid,String content,int topid,
                                       final ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent as "shortvideoid". parentid and topid are sent as given, with no
            // default.
            jsonObject.put("shortvideoid", id);
            jsonObject.put("parentid", parentid);
            jsonObject.put("content", content);
            jsonObject.put("topid", topid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String str = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),str);

        OkGo.<GlobalBeanModel<Integer>>post(Contens.ADDCOMMENT).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());
                    }
                });

    }

    public static void payLiveGoodsOrder(int orderId,final ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderid", orderId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String str = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),str);

        OkGo.<GlobalBeanModel<LiveGoodsPayModel>>post(Contens.PAYLIVEGOODSORDER).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<LiveGoodsPayModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<LiveGoodsPayModel>> response) {
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<LiveGoodsPayModel>> response) {
                        // Only a response whose data field is non-null reaches sucess; the code
                        // field is not checked. This handler's onError does not call super.onError
                        // before notifying the caller.
                        if (response.body().data == null) return;
                        callback.sucess(response.body());
                    }
                });
    }

    //充值
    public static void addRechargeOrder(String money,int type, final ResultCallback callback)   {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("money",money);
            jsonObject.put("paytype",type);
            jsonObject.put("wechatpaytype",3);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalBeanModel<RechargeModel>>post(Contens.ADDRECHARGEORDER).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<RechargeModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<RechargeModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<RechargeModel>> response) {
                        // As in submitOrder, a non-null body reaches sucess whatever its code.
                        // money is sent as the string given, with no conversion to a number.
                        if (response.body() == null) return;
                        callback.sucess(response.body());
                    }
                });

    }
    //获取兑换卡详情
    public static void enableCdKey(String cardkey, final ResultCallback callback)   {

        JSONObject jsonObject = new JSONObject();
        try {
            // The card key is sent as "keyword", together with a fixed pagesize of 20.
            jsonObject.put("keyword",cardkey);
            jsonObject.put("pagesize",20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalBeanModel<CDKeyInfoModel>>post(Contens.ENABLECDK).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalBeanModel<CDKeyInfoModel>>() {

                    @Override
                    public void onError(Response<GlobalBeanModel<CDKeyInfoModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<CDKeyInfoModel>> response) {
                        // The body is passed to sucess even when it is null or carries a nonzero
                        // code.
                        callback.sucess(response.body());

                    }
                });

    }
    //获取交易记录
    public static void getPayList(int index, final ResultCallback callback)   {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex",index);
            jsonObject.put("pagesize",20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = String.valueOf(jsonObject);
        RequestBody requestBody = RequestBody.create( MediaType.d("application/json; charset=utf-8"),json);

        OkGo.<GlobalListModel<PayListModel>>post(Contens.PAYLIST).upRequestBody(requestBody)
                .execute(new JsonCallback<GlobalListModel<PayListModel>>() {

                    @Override
                    public void onError(Response<GlobalListModel<PayListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<PayListModel>> response) {
                        // Only code 0 reaches sucess, so a failed page leaves the caller without
                        // any callback.
                        if (response.body() == null || response.body().code != 0) return;
                        callback.sucess(response.body());

                    }
                });

    }
}
