package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.o;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.model.GetMyFamilyListModel;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.model.MessageLikeListModel;
import evrovia.app.model.MyGoldModel;
import evrovia.app.model.MyLiveRoomModel;
import evrovia.app.model.NewClassListModel;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.model.ProductPointModel;
import evrovia.app.model.TextListModel;
import evrovia.app.model.TransferRecordModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

/**
 * Static helpers, one per endpoint. Each builds its request, posts it through OkGo's asynchronous
 * execute and returns at once; the outcome arrives later through the ResultCallback. The callback
 * parameter is the raw ResultCallback type, so the receiver gets an Object and must cast it to the
 * model named in that method's JsonCallback generic.
 */
public class ApiRequests{

    // 回调接口
    public interface ResultCallback<T> {
        /**
         * Called with the parsed body. Most methods call it only when the body is non-null and
         * code is 0. getMyLiveRoomList, signIn, getLiveGiftAllList, getMyGold,
         * updateActivateStatus and editActivity forward the body with neither check, and
         * verifyAccount forwards any non-null body whatever its code.
         */
        void sucess(T response);

        void erro(T response);
    }

    /**
     * teacherId is appended to the TEACHERLIVE path, and only the paging fields go in the body. A
     * null teacherId is appended as the text "null". Here pageSize comes from the caller, while
     * the other list calls fix it. Page 2 of 20 gives {"PageIndex":2,"PageSize":20}.
     */
    public static void getTeacherLiveList(String teacherId,int pageIndex,int pageSize,ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // put with a non-null name and an int value does not throw, so with these literal keys
            // the catch is not reached. The request is sent either way.
            jsonObject.put("PageIndex",pageIndex);
            jsonObject.put("PageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf calls toString on the JSONObject, giving compact JSON with the keys
        // exactly as written. Key names and their case differ from one endpoint to the next and go
        // to the server as typed.
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalListModel<LiveRoomModel>>post(Contens.TEACHERLIVE+teacherId)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalListModel<LiveRoomModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<LiveRoomModel>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<LiveRoomModel>> response) {
                        // Only a non-null body with code 0 reaches the callback. For any other
                        // code, and from onError, the callback is not called.
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }


    /**
     * ids is sent as one string under "ids", not as a JSON array. A null ids removes the key,
     * leaving the body as {}.
     */
    public static void deleteShortVideos(String ids,ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids",ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // No request body is sent. A non-zero code passes msg to o.k without checking it for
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
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }else if(response.body() != null){
                            o.k(response.body().msg);
                        }
                    }
                });
    }
    /*
     * 消息标记已读
     * */
    public static void markRead( ResultCallback callback){
        // Posts with no body and no id. sucess is called only for code 0.
        OkGo.<GlobalModel>post(Contens.MARKREAD)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /**
     * Page size is fixed at 20. A non-zero code with a non-empty msg hands that msg to o.k;
     * without a msg nothing further happens.
     */
    public static void getTextList(int pageIndex, ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageIndex);
            jsonObject.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
                            o.k(response.body().msg);
                        }
                    }
                });
    }
    /*
     * 账号验证
     * */
    public static void verifyAccount(String realName, String idCard, int zmfileId, int fmfileId, ResultCallback callback){
        // A null realName or idCard drops that key from the body, because org.json's put removes
        // the mapping for a null value. The two file ids are sent as JSON numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName",realName);
            jsonObject.put("CardNO",idCard);
            jsonObject.put("FacadeImgFileId",zmfileId);
            jsonObject.put("ReverseImgFileId",fmfileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
                        // Any non-null body goes to sucess whatever its code, so the caller must
                        // read code to tell a rejected verification from an accepted one.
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
        // The id travels in the URL path. The body is the empty object, serialized as "{}".
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
                        // msg is handed to o.k before the code check, so this happens on both
                        // accepted and rejected results whenever msg is non-empty. sucess follows
                        // only for code 0.
                        if(response.body() != null && !TextUtils.isEmpty(response.body().msg)){
                            o.k(response.body().msg);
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
        // These keys are lower case ("lstatus", "pagesize", "pageindex"), and page size is fixed
        // at 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lstatus",status);
            jsonObject.put("pagesize",20);
            jsonObject.put("pageindex",pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
                        // The body reaches sucess with neither a null check nor a code check, so
                        // the caller must handle both.
                        callback.sucess(response.body());
                    }
                });
    }

    /*
     * 消息点赞列表
     * */
    public static void getMessageLikeList(int pageIndex, ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageIndex);
            jsonObject.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // lowprice and hightprice are sent as JSON strings, not numbers, so "10" becomes
        // "lowprice":"10", and a null value drops the key. getClassPagedList uses the same
        // endpoint but sends only classid and paging. Page size is fixed at 10.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classid",classId);
            jsonObject.put("paytype", paytype);
            jsonObject.put("lowprice", lowprice);
            jsonObject.put("hightprice", hightprice);
            jsonObject.put("sorttype",sorttype);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // activity_code goes under "code" and psw under "password". A null value drops its key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code",activity_code);
            jsonObject.put("password", psw);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // idList is sent as a single string under "id".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",idList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<GlobalModel>post(Contens.REMOVE)
                .upRequestBody(body)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        callback.erro(response);
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        if(response.body() != null && response.body().code == 0){
                            // On code 0 the msg goes to o.k first, and sucess runs after it.
                            o.k(response.body().msg);
                            callback.sucess(response.body());
                        }
                    }
                });
    }

    /*分页文章列表*/
    public static void getArticlePagedList(String classid, int pageIndex, ResultCallback callback){
        // timestamp is the current time in epoch milliseconds when the body is built, a 13-digit
        // number. The device field comes from SystemUtils.getDeviceUuid. Page size is fixed at 10.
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
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // non-zero code passes msg to o.k without an emptiness check.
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
                            o.k(response.body().msg);
                        }
                    }
                });
    }

    /*
     * 课程列表
     * */
    public static void getClassPagedList(int classId,int pageIndex, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classid",classId);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // id is appended to the path, and a null id becomes "null". The body, whose payload is an
        // Integer, reaches sucess with neither a null check nor a code check.
        OkGo.<GlobalBeanModel<Integer>>post(Contens.SIGNIN+id)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onError(Response<GlobalBeanModel<Integer>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                        callback.sucess(response.body());
                    }
                });
    }

    /*
     * 删除成长
     * */
    public static void deleteGrow(String id, ResultCallback callback){
        // id is sent as a string under "id".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // No body is sent. The result reaches sucess with neither a null check nor a code check.
        OkGo.<GlobalListModel<GetLiveGifTallListModel>>post(Contens.GETLIVEGIFTALLLIST)
                .execute(new JsonCallback<GlobalListModel<GetLiveGifTallListModel>>() {
                    @Override
                    public void onError(Response<GlobalListModel<GetLiveGifTallListModel>> response) {
                        super.onError(response);
                        callback.erro(response.body());
                    }

                    @Override
                    public void onSuccess(Response<GlobalListModel<GetLiveGifTallListModel>> response) {
                        callback.sucess(response.body());
                    }
                });

    }
    /*
     * 用户金币
     * */
    public static void getMyGold(ResultCallback callback){
        // No body is sent. The result reaches sucess with neither a null check nor a code check.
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
        // This body pairs "pageindex" in lower case with "PageSize", and both keys are sent as
        // written. Page size is fixed at 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex",pageIndex);
            jsonObject.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
                        if(response.body() != null && response.body().code == 0){
                            callback.sucess(response.body());
                        }else if(response.body() != null && !TextUtils.isEmpty(response.body().msg)){
                            o.k(response.body().msg);
                        }
                    }
                });
    }
    /*
     * 活动更新状态
     * */
    public static void updateActivateStatus(int id,int statetype, ResultCallback callback){
        // Both ints go out as JSON numbers. The body reaches sucess with neither a null check nor
        // a code check.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("statetype",statetype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
                        callback.sucess(response.body());
                    }
                });
    }
    /*
     * 删除成长图片
     * */
    public static void deleteGrowImage(String gId,String id, ResultCallback callback){
        // gId goes under "gid" and id under "id", both as strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid",gId);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // pId goes under "pid" and collectionId under "collectionid". A null value drops its key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid",pId);
            jsonObject.put("collectionid",collectionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // status goes as a JSON number, and page size is fixed at 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status",status);
            jsonObject.put("pageindex",pageIndex);
            jsonObject.put("pagesize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // paypwd is added only when it is neither null nor empty, as TextUtils.isEmpty decides;
        // otherwise the key is absent rather than sent as an empty string. num is a string, so "3"
        // goes out as "num":"3". With ucode "A1", num "3" and no paypwd the body is
        // {"ucode":"A1","num":"3"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ucode",ucode);
            jsonObject.put("num",num);
            if (!TextUtils.isEmpty(paypwd)){
                jsonObject.put("paypwd",paypwd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), String.valueOf(jsonObject));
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
        // activityBean is used as the body text unchanged, so the caller must pass complete JSON;
        // nothing here parses or checks it. On success the body reaches sucess with neither a null
        // check nor a code check.
        RequestBody body = RequestBody.create(okhttp3.MediaType.d("application/json; charset=utf-8"), activityBean);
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
                        callback.sucess(response.body());
                    }
                });
    }

}
