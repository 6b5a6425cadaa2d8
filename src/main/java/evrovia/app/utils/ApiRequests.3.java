package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import evrovia.app.model.AttentionListModel;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.CommisionListModel;
import evrovia.app.model.CommissionModel;
import evrovia.app.model.DocGoodsModel;
import evrovia.app.model.GetLearnPageListModel;
import evrovia.app.model.GetLiveDataModel;
import evrovia.app.model.GetUserTagModel;
import evrovia.app.model.GetarticleclasslistModel;
import evrovia.app.model.LiveGoodsModel;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.model.MessageCommentModel;
import evrovia.app.model.SearchPageModel;
import evrovia.app.model.SecondClassListModel;
import evrovia.app.model.SelectGoodsPageModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

// Static helpers that build JSON request bodies and send them with OkGo,
// passing the results to a ResultCallback.
public class ApiRequests {

    /**
     * 回调
     * @param <T>
     */
    public interface ResultCallback<T>{
        /**
         * Receives the parsed body. Which responses reach it differs by method: some pass every
         * success through, others only code 0. A non-zero code can therefore end with no callback
         * at all.
         */
        void sucess(T data);
        /**
         * Every method here passes response.body() to erro without a null check, so
         * implementations should accept a null argument.
         */
        void erro(T data);
    }





    /**
     * 获取关注的人的信息
     * @param id 用户id
     * @param page 当前的页数
     * @param callback 回调
     */
    public static void getAttentionList(String id, int page, final ResultCallback callback){
        // The user id is appended to the URL rather than sent in the body. A null id becomes the
        // text "null" in the path. Page size is fixed at 20.
        JSONObject attentionObj = new JSONObject();
        try {
            attentionObj.put("PageIndex",page);
            attentionObj.put("PageSize",20);
        } catch (JSONException e) {
            // If a put fails, the request is still sent with only the keys added before the
            // failure.
            e.printStackTrace();
        }
        // String.valueOf gives the object's compact JSON text, for example
        // {"PageIndex":2,"PageSize":20}.
        RequestBody attentionRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(attentionObj));
        PostRequest postRequest = OkGo.<GlobalListModel<AttentionListModel>>post(Contens.LIKELIST+id);
        postRequest.upRequestBody(attentionRequsetBody).execute( new JsonCallback<GlobalListModel<AttentionListModel>>() {

            @Override
            public void onSuccess(Response<GlobalListModel<AttentionListModel>> response) {
                // Passed on whatever the server code is, so the caller must check code itself.
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<AttentionListModel>> response) {
                // super.onError runs before callback.erro, so JsonCallback's own error handling
                // always happens ahead of the caller's.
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
        // Keys here are lowercase, unlike the PageIndex/PageSize used by getAttentionList. Keep
        // each endpoint's spelling exactly as it is.
        JSONObject attentionObj = new JSONObject();
        try {
            attentionObj.put("topicdetailid",id);
            // A null searchStr removes the key, so the request goes out with no keywords field.
            attentionObj.put("keywords",searchStr);
            attentionObj.put("pageindex",page);
            attentionObj.put("pagesize",pageSize);
            // The device id is sent with every search, with no login check.
            attentionObj.put("device",SystemUtils.getDeviceUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody searchBodyRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(attentionObj));
        PostRequest postRequest = OkGo.<GlobalListModel<SearchPageModel>>post(Contens.SEARCHPAGEDLIST);
        postRequest.upRequestBody(searchBodyRequsetBody).execute( new JsonCallback<GlobalListModel<SearchPageModel>>() {

            @Override
            public void onSuccess(Response<GlobalListModel<SearchPageModel>> response) {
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
        JSONObject collectObj = new JSONObject();
        try {
            collectObj.put("collecttype",type);
            collectObj.put("correlationid",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody collectBodyRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(collectObj));
        PostRequest postRequest = OkGo.<GlobalBeanModel<Integer>>post(Contens.COLLECTS);
        postRequest.upRequestBody(collectBodyRequsetBody).execute( new JsonCallback<GlobalBeanModel<Integer>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                // Only code 0 reaches sucess. Otherwise a non-empty msg goes to ToastUtils.k, and
                // the caller hears nothing because erro is not called for a rejected request.
                if(response.body()!=null && response.body().code==0){
                    callback.sucess(response.body());
                }else if(response.body()!=null&&!TextUtils.isEmpty(response.body().msg)){
                    ToastUtils.k(response.body().msg);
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
        // No request body is set here, unlike the other list calls.
        OkGo.<GlobalListModel<DocGoodsModel>>post(Contens.GETDOCGOODS).execute(new JsonCallback<GlobalListModel<DocGoodsModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<DocGoodsModel>> response) {
                // Passed on without checking body or code.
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
        // Fire-and-forget: the outcome never reaches the caller. A null correlationid or
        // correlationuserid drops that key from the body.
        JSONObject likeObj = new JSONObject();
        try {
            likeObj.put("liketype",liketype);
            likeObj.put("correlationid",correlationid);
            likeObj.put("correlationuserid",correlationuserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody likeBodyRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(likeObj));
        PostRequest postRequest = OkGo.post(Contens.LIKES);
        postRequest.upRequestBody(likeBodyRequsetBody).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {

            }

            @Override
            public void onError(Response<GlobalModel> response) {
                // Only JsonCallback's own handling sees a failed like, since nothing else runs in
                // either handler.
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
        JSONObject secondListObj = new JSONObject();
        try {
            secondListObj.put("tdid",tdid);
            secondListObj.put("PageIndex",pageIndex);
            // Page size is 10 here, half the 20 used by most list calls.
            secondListObj.put("PageSize",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody secondListObjBodyRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(secondListObj));
        PostRequest postRequest = OkGo.<GlobalBeanModel<SecondClassListModel>>post(Contens.SECONDCLASSLIST);
        postRequest.upRequestBody(secondListObjBodyRequsetBody).execute(new JsonCallback<GlobalBeanModel<SecondClassListModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<SecondClassListModel>> response) {
                // A null body or non-zero code calls neither sucess nor erro. A caller waiting on
                // this call to finish has no signal and must handle that case itself.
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
     * Same paging body as getAttentionList, but posted to COMMENTSLIST with no id in the URL. Only
     * code 0 reaches sucess.
     */
    public static void getCommentList( int pageIndex, final ResultCallback callback){
        JSONObject listObj = new JSONObject();
        try {
            listObj.put("PageIndex",pageIndex);
            listObj.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody repliedOfSomeoneBodyRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(listObj));
        // Untyped OkGo.post: the result type comes only from the JsonCallback below.
        PostRequest feedbackPostReq = OkGo.post(Contens.COMMENTSLIST);
        feedbackPostReq.upRequestBody(repliedOfSomeoneBodyRequsetBody).execute(new JsonCallback<GlobalListModel<MessageCommentModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<MessageCommentModel>> response) {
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
        OkGo.<GlobalListModel<GetUserTagModel>>post(Contens.GETGUIDEUSERTAG).execute(new JsonCallback<GlobalListModel<GetUserTagModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetUserTagModel>> response) {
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
        JSONObject onLineObj = new JSONObject();
        try {
            // Room id is sent as a number here, while getLiveData and setForbidSendMsg send it as
            // a string.
            onLineObj.put("roomid",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody onLineObjObjBodyRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(onLineObj));
        PostRequest onLineObjPostReq = OkGo.<GlobalBeanModel<LiveOnLineListModel>>post(Contens.LIVEALLUSERCOUNT);
        onLineObjPostReq.upRequestBody(onLineObjObjBodyRequsetBody).execute(new JsonCallback<GlobalBeanModel<LiveOnLineListModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<LiveOnLineListModel>> response) {
                    // Passed on without checking body or code.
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
        JSONObject goodsObj = new JSONObject();
        try {
            goodsObj.put("PageIndex",index);
            // Largest page in this class: 50 items per request.
            goodsObj.put("PageSize",50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody goodRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(goodsObj));
        PostRequest goodPostReq = OkGo.<GlobalListModel<SelectGoodsPageModel>>post(Contens.SELECTGOODSPAGELIST);
        goodPostReq.upRequestBody(goodRequestBody).execute(new JsonCallback<GlobalListModel<SelectGoodsPageModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<SelectGoodsPageModel>> response) {
                // Only a non-null data list reaches sucess. The server code is not checked, so a
                // non-zero code that still carries data counts as success.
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
        // An empty object is still serialized, so the body is the two characters {} rather than
        // nothing.
        JSONObject commissionObj = new JSONObject();
        RequestBody commissionRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(commissionObj));
        PostRequest sendMsgPostReq = OkGo.<GlobalBeanModel<CommissionModel>>post(Contens.COMMISSION);
        sendMsgPostReq.upRequestBody(commissionRequsetBody).execute(new JsonCallback<GlobalBeanModel<CommissionModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<CommissionModel>> response) {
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
     * @param float_time 时间
     * @param callback 回调
     */
    public static void getLearnerPageList(String id, int index, long float_time, final ResultCallback callback){
        JSONObject learnerPageListObj = new JSONObject();
        try {
            // A null id removes the key from the body.
            learnerPageListObj.put("id", id);
            learnerPageListObj.put("pageindex", index);
            learnerPageListObj.put("pagesize", 20);
            // The caller's timestamp is sent unchanged. getLecturerPageList stamps the current
            // time instead.
            learnerPageListObj.put("timestamp", float_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody learnerPageListObjRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(learnerPageListObj));
        PostRequest learnerPageListPostReq = OkGo.<GlobalListModel<GetLearnPageListModel>>post(Contens.GETLEARNERPAGEDLIST);
        learnerPageListPostReq.upRequestBody(learnerPageListObjRequestBody).execute(new JsonCallback<GlobalListModel<GetLearnPageListModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetLearnPageListModel>> response) {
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
        JSONObject giftObj = new JSONObject();
        try {
            giftObj.put("roomid", roomid);
            giftObj.put("giftid", id);
            giftObj.put("givingcount", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody giftObjRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(giftObj));
        PostRequest giftPostReq = OkGo.<GlobalBeanModel<BalanceModel>>post(Contens.LIVEGIVINGGIFT);
        giftPostReq.upRequestBody(giftObjRequestBody).execute(new JsonCallback<GlobalBeanModel<BalanceModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<BalanceModel>> response) {
                // Any result other than code 0 hands the body's msg to ToastUtils.k and never
                // reaches erro, so the caller is told only about successes.
                if(response.body()!=null&&response.body().code==0){
                    callback.sucess(response.body());
                }else{
                    ToastUtils.k(response.body().msg);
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
        // All four values are strings. A null one drops its key from the body.
        JSONObject msgObj = new JSONObject();
        try {
            msgObj.put("roomid", roomId);
            msgObj.put("userid", userId);
            msgObj.put("type", type);
            msgObj.put("mutetype", mutetype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody tabRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(msgObj));
        PostRequest msgPostReq = OkGo.<GlobalModel>post(Contens.SETFORBID_SEND_MSG);
        msgPostReq.upRequestBody(tabRequsetBody).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {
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
        JSONObject commissionObj = new JSONObject();
        try {
            commissionObj.put("PageIndex",index);
            commissionObj.put("PageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody goodRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(commissionObj));
        PostRequest goodPostReq = OkGo.<GlobalListModel<CommisionListModel>>post(Contens.COMMISSIONLIST);
        goodPostReq.upRequestBody(goodRequestBody).execute(new JsonCallback<GlobalListModel<CommisionListModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<CommisionListModel>> response) {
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
        JSONObject commentsObj = new JSONObject();
        try {
            commentsObj.put("authorid", lectureid);
            commentsObj.put("pageindex", pageIndex);
            commentsObj.put("pagesize", 20);
            // Taken fresh on every call, in milliseconds, so successive page requests carry
            // different values.
            commentsObj.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody commentsObjRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(commentsObj));
        PostRequest commentsPostReq = OkGo.<GlobalListModel<CommentGettoplistModel>>post(Contens.GETLECTURERPAGEDLIST);
        commentsPostReq.upRequestBody(commentsObjRequestBody).execute(new JsonCallback<GlobalListModel<CommentGettoplistModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<CommentGettoplistModel>> response) {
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
        JSONObject commissionObj = new JSONObject();
        try {
            // Room id is sent as a number, matching getLiveOnlineCount.
            commissionObj.put("roomid",id);
            commissionObj.put("pageindex",index);
            commissionObj.put("pagesize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody goodRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(commissionObj));
        PostRequest goodPostReq = OkGo.<GlobalListModel<LiveGoodsModel>>post(Contens.LIVEGOODSPAGEDLIST);
        goodPostReq.upRequestBody(goodRequestBody).execute(new JsonCallback<GlobalListModel<LiveGoodsModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<LiveGoodsModel>> response) {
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
        // A null title, cover or url drops that key from the body.
        JSONObject videoObj = new JSONObject();
        try {
            videoObj.put("title",title);
            videoObj.put("coverurl",cover);
            videoObj.put("videourl",url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody videoRquestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(videoObj));
        PostRequest videoPostReq = OkGo.<GlobalBeanModel<Integer>>post(Contens.SHORTVIDEOADD);
        videoPostReq.upRequestBody(videoRquestBody).execute(new JsonCallback<GlobalBeanModel<Integer>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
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
     * @param floatType 提现类型
     * @param callback 回调
     */
    public static void withdraw(String pwd, int floatType, final ResultCallback callback){
        JSONObject getCashObj = new JSONObject();
        try {
            getCashObj.put("withdrawtype",floatType);
            getCashObj.put("pwd",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody getCashRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(getCashObj));
        PostRequest getCashPostReq = OkGo.<GlobalBeanModel<Integer>>post(Contens.WITHDRAW);
        getCashPostReq.upRequestBody(getCashRequestBody).execute(new JsonCallback<GlobalBeanModel<Integer>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {
                // Only code 0 reaches sucess. A rejected withdrawal calls neither sucess nor erro.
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
        JSONObject searchAllClassObj = new JSONObject();
        try {
            // TypeId is fixed at 1, so this method never requests any other type.
            searchAllClassObj.put("TypeId",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody searchAllClassRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(searchAllClassObj));

        PostRequest searchAllClassPostReq = OkGo.post(Contens.GETLISTBYTYPE);
        searchAllClassPostReq.upRequestBody(searchAllClassRequestBody).execute(new JsonCallback<GlobalListModel<GetarticleclasslistModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetarticleclasslistModel>> response) {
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
     * @param floatId 访客id，未登录时上传
     * @param id 房间id
     */
    public static void enterLive(String floatId, int id){
        JSONObject enterObj = new JSONObject();
        try {
            // Login state is read when the body is built. visitorid is sent only when the user is
            // not logged in, and floatId is ignored otherwise.
            if(!UserManager.getInstance().isLoggedIn()){
                enterObj.put("visitorid", floatId);
            }
            enterObj.put("roomid",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody enterRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(enterObj));
        PostRequest enterPostReq = OkGo.post(Contens.LIVEINTO);
        // Fire-and-forget: nothing reports success or failure back to the caller.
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
        // Unlike searchPage, the device id comes from the caller rather than SystemUtils.
        JSONObject enterObj = new JSONObject();
        try {
            enterObj.put("shortvideoid",shortVideoid);
            enterObj.put("device", deviceUuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody enterRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(enterObj));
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
        JSONObject docteamObj = new JSONObject();
        try {
            docteamObj.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody picRequestBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(docteamObj));
        PostRequest picRequestPostReq = OkGo.<GlobalModel>post(Contens.CONFIRMDOCTEAM);
        picRequestPostReq.upRequestBody(picRequestBody).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // Passed on whatever the server code is, so callers must check it.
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
        JSONObject liveObj = new JSONObject();
        try {
            // Room id is sent as a string here, unlike getLiveOnlineCount, which sends a number.
            liveObj.put("roomid", roomid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody liveBodyRequsetBody = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(liveObj));
        PostRequest liveBodyPostReq = OkGo.<GlobalBeanModel<GetLiveDataModel>>post(Contens.GETLIVEDATA);
        liveBodyPostReq.upRequestBody(liveBodyRequsetBody).execute(new JsonCallback<GlobalBeanModel<GetLiveDataModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<GetLiveDataModel>> response) {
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
}
