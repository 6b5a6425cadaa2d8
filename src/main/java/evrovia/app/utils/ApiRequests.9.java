package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.o;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.model.ActiveListModel;
import evrovia.app.model.ActivityDataModel;
import evrovia.app.model.AddressListModel;
import evrovia.app.model.AgentActiveModel;
import evrovia.app.model.AssistantModel;
import evrovia.app.model.AwaitRevenueModel;
import evrovia.app.model.BannerModel;
import evrovia.app.model.BuyCourseModel;
import evrovia.app.model.GetWithdrawPageListModel;
import evrovia.app.model.GetWithdrawlDetailModel;
import evrovia.app.model.IntegralGoldListModel;
import evrovia.app.model.InvestModel;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.model.OtherVipOrderinfoModel;
import evrovia.app.model.PicClassListModel;
import evrovia.app.model.PicListModel;
import evrovia.app.model.PointCouponModel;
import evrovia.app.model.ProductListModel;
import evrovia.app.model.ProfitModel;
import evrovia.app.model.PromotionCardListModel;
import evrovia.app.model.ZBLogModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

/**
 * Static wrappers around OkGo POST calls. Each method returns at once, and results arrive only
 * through the ResultCallback passed in. Bodies are JSON built with org.json and sent as
 * "application/json; charset=utf-8".
 */
public class ApiRequests {
    /**
     * Every method takes this raw, so T is never checked. The argument is the parsed wrapper named
     * in that method's OkGo call (GlobalModel, GlobalBeanModel or GlobalListModel), and callers
     * must cast to it.
     */
    public interface ResultCallback<T> {
        void sucess(T result);
        /**
         * Every onError passes response.body() without a null check, so implementations must
         * accept a null argument.
         */
        void erro(T result);
    }

    /**
     * Fetches one page of 20 items. The page index is sent unchanged and is not range-checked.
     */
    public static void getAwaitRevenueList(int pageindex, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            // put with a literal key and an int value cannot fail here. The catch only satisfies
            // the checked exception, and on failure the request would still go out with whatever
            // fields were already added.
            dataob.put("pageindex", pageindex);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // String.valueOf yields the object's JSON text. For example, page 2 sends the fields
        // pageindex 2 and pagesize 20.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        OkGo.<GlobalListModel<AwaitRevenueModel>>post(Contens.AWAITREVENUELIST)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<AwaitRevenueModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AwaitRevenueModel>> response) {
                        // super.onError runs first so that JsonCallback's own error handling is
                        // not skipped before the caller is told.
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AwaitRevenueModel>> response) {
                        // There is no null or code check, so the caller receives the body as it
                        // is.
                        callback.sucess(response.body());
                    }
                });
    }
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
                        // Only code 0 reaches sucess. A null body or any other code ends here with
                        // neither sucess nor erro called, so the caller gets no signal at all.
                        if(response.body()==null)return;
                        if(response.body().code==0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    public static void getCommissionTakeoutDetail(int id, ResultCallback callback){

        // The id goes into the URL path and no body is attached. For example, id 15 posts to
        // Contens.COMMISSIONTAKEOUTDETIALS + "15".
        OkGo.<GlobalBeanModel<GetWithdrawlDetailModel>>post(Contens.COMMISSIONTAKEOUTDETIALS+id)
                .execute(new JsonCallback<GlobalBeanModel<GetWithdrawlDetailModel>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<GetWithdrawlDetailModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetWithdrawlDetailModel>> response) {
                        // A null body is dropped with no callback. Any non-null body goes to
                        // sucess whatever its code, so callers must check code themselves.
                        if(response.body()==null)return;
                        callback.sucess(response.body());
                    }
                });
    }
    public static void getPicClassList(ResultCallback callback){
        JSONObject dataob = new JSONObject();
        // No parameters are needed, but an empty JSON object "{}" is still posted as the body.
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
                        if(response.body()==null)return;
                        // Code 0 goes to sucess. For other codes, a non-empty msg goes to o.k and
                        // the callback is not called.
                        if(response.body().code==0)
                            callback.sucess(response.body());
                        else if(response.body()!=null&& !TextUtils.isEmpty(response.body().msg)){
                            o.k(response.body().msg);
                        }
                    }
                });
    }
    public static void bindUser(String code,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        // The code is appended to the URL path, not put in the JSON. For example, code "ab" posts
        // to Contens.BINDUSER + "ab". The body is an empty object, sent as "{}".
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
                        if(response.body()==null)return;
                        // sucess runs only for code 0, but the check below is separate. A
                        // non-empty msg goes to o.k for every code, including after a successful
                        // call.
                        if(response.body().code==0)
                        callback.sucess(response.body());
                        if(response.body()!=null&& !TextUtils.isEmpty(response.body().msg)){
                            o.k(response.body().msg);
                        }
                    }
                });
    }
    /**
     * Sends type, page index and a fixed page size of 20. The type value is passed through
     * unchecked.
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
                        if(response.body()==null)return;
                        // Only code 0 reaches sucess. A null body or any other code produces no
                        // callback.
                        if(response.body().code==0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }
    public static void getCommissionTakeoutList(int page, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pageindex", page);
            // The index key is lower-case but "PageSize" is capitalised. Keys are sent exactly as
            // written, so keep each endpoint's spelling.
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
                        // Only a non-null body with code 0 reaches sucess, and erro is never
                        // called from onSuccess. All other outcomes take the else branch.
                        if(response.body()!=null&&response.body().code==0){
                            callback.sucess(response.body());
                        }else{
                            o.k(response.body().msg);
                        }
                    }
                });
    }
    public static void getPicList(int classid,int pageindex, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("classid",classid);
            // The page keys are capitalised for this endpoint while "classid" is not. Keep the
            // exact spelling.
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
                        if(response.body()==null)return;

                        // Code 0 goes to sucess. Otherwise a non-empty msg goes to o.k and the
                        // callback is skipped.
                        if(response.body().code==0)
                        callback.sucess(response.body());
                        else if(response.body()!=null&& !TextUtils.isEmpty(response.body().msg)){
                            o.k(response.body().msg);
                        }
                    }
                });
    }
    public static void bindWx(String code, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null code sends "{}"
            // instead of a JSON null.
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
                        if(response.body()==null)return;
                        // Only code 0 reaches sucess. Other codes get no callback and no message.
                        if(response.body().code==0)
                            callback.sucess(response.body());
                    }
                });
    }
    public static void getAdvertisementList(String classid,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            // classid is a String here but an int in getPicList. A null classid is left out of the
            // body.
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
                        // There is no null or code check. The caller must handle both.
                        callback.sucess(response.body());
                    }
                });
    }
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
                        if(response.body()==null)return;
                        // Only code 0 reaches sucess. A null body or any other code produces no
                        // callback.
                        if(response.body().code==0)
                        callback.sucess(response.body());
                    }
                });
    }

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
                        // The body is passed as it is, without null or code checks.
                        callback.sucess(response.body());
                    }
                });
    }
    public static void getBuyCourseList(int pageindex,int iscourse,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        String interfaceUrl = "";
        try {
            dataob.put("PageIndex", pageindex);
            dataob.put("PageSize", 20);
            // 0 selects the BUYCLASS endpoint. Any other value, negative included, selects
            // BUYLIVE. Both responses parse into BuyCourseModel.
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
                        if(response.body()==null)return;
                        if(response.body().code==0){
                            callback.sucess(response.body());
                        }else if(response.body()!=null&& !TextUtils.isEmpty(response.body().msg)){
                            o.k(response.body().msg);
                        }
                    }
                });
    }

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
                        // The body is passed as it is, without null or code checks.
                        callback.sucess(response.body());
                    }
                });
    }
    public static void getAddressList(ResultCallback callback){
        // No body is attached, so nothing is posted beyond the URL.
        OkGo.<GlobalListModel<AddressListModel>>post(Contens.GETADDRESSLIST)
                .execute(new JsonCallback<GlobalListModel<AddressListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<AddressListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<AddressListModel>> response) {
                        // The body is passed as it is, without null or code checks.
                        callback.sucess(response.body());
                    }
                });
    }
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
                        // The body is passed as it is, without null or code checks.
                        callback.sucess(response.body());
                    }
                });
    }
    public static void getBuyVipList(int pageIndex,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            // This endpoint uses capitalised "PageIndex" and "PageSize". Keep that spelling.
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
                        if(response.body()==null)return;
                        // Code 0 goes to sucess. Otherwise a non-empty msg goes to o.k and the
                        // callback is skipped.
                        if(response.body().code==0)
                        callback.sucess(response.body());
                        else if(response.body()!=null&&!TextUtils.isEmpty(response.body().msg)){
                            o.k(response.body().msg);
                        }
                    }
                });
    }

    public static void getArticleDetail(String pid,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            // A null pid removes the key, so the body becomes "{}".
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
                        if(response.body()==null)return;
                        // Only code 0 reaches sucess. A null body or any other code produces no
                        // callback.
                        if(response.body().code==0){
                            callback.sucess(response.body());
                        }

                    }
                });
    }

    public static void getOtherVipOrderInfo(String ordercode,ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            // A null ordercode is left out of the body.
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
                        // The body is passed as it is, without null or code checks.
                        callback.sucess(response.body());
                    }
                });
    }
    public static void getProfitNews(ResultCallback callback) {
        // No body is attached, so nothing is posted beyond the URL.
        OkGo.<GlobalListModel<ProfitModel>>post(Contens.PROFITNEWS)
                .execute(new JsonCallback<GlobalListModel<ProfitModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<ProfitModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<ProfitModel>> response) {
                        // A null body or a non-zero code produces no callback.
                        if (response.body() == null) return;
                        if (response.body().code == 0) {
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * Sends four string fields. Any null argument is left out of the body rather than sent as a
     * JSON null.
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
                        // The body is passed as it is. Callers must check code and null.
                        callback.sucess(response.body());
                    }
                });
    }

    public static void getAssistantList(int index, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            // The page keys are capitalised for this endpoint. Keep the exact spelling.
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
                        // The body is passed as it is, without null or code checks.
                        callback.sucess(response.body());
                    }
                });
    }
    public static void getGoldAllList(int type,int index, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            // Sends type, page index and a fixed page size of 20. The type value is passed through
            // unchecked.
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
                        // The body is passed as it is, without null or code checks.
                        callback.sucess(response.body());
                    }
                });
    }
    public static void getPromotionCardList(int index, ResultCallback callback){
        JSONObject dataob = new JSONObject();
        try {
            dataob.put("pageindex", index);
            dataob.put("pagesize", 20);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(dataob));
        // This request is paged, but its response is parsed as a GlobalBeanModel rather than the
        // GlobalListModel used by the other paged calls. Callers must cast to the bean wrapper.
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
                        // The body is passed as it is, without null or code checks.
                        callback.sucess(response.body());
                    }
                });
    }



}
