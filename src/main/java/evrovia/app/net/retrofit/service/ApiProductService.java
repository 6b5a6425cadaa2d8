/*
 * Declares the product-side endpoints for articles, courses, search, comments, browsing records,
 * live rooms, coupons and orders as one Retrofit interface. Each method takes a single RequestBody
 * that the caller has already serialized, including its media type, and sends it as the body of a
 * POST to a fixed path under /product. It returns a cold RxJava Observable. The Observable emits
 * the envelope parsed from the reply: GlobalBeanModel for one payload, GlobalListModel for a list,
 * or GlobalModel where no payload type is declared. Calling these methods needs a Retrofit
 * instance built with an RxJava 2 call adapter and a converter for these model classes.
 */
package evrovia.app.net.retrofit.service;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import evrovia.app.model.BalanceModel;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.CourseModel;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.model.GetLearnPageListModel;
import evrovia.app.model.GetLiveDataModel;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.model.GetPastLiveRoomModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.GetShutteduinListModel;
import evrovia.app.model.GetanchorinfoModel;
import evrovia.app.model.GetarticleclasslistModel;
import evrovia.app.model.HistoryRecordModel;
import evrovia.app.model.HomeListModel;
import evrovia.app.model.HotAndHistorySearchModel;
import evrovia.app.model.LiveChatListModel;
import evrovia.app.model.LiveContributionListModel;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.model.MyLiveRoomModel;
import evrovia.app.model.NewClassListModel;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.SearchPageModel;
import evrovia.app.model.SecondClassListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;

/**
 * Several method names here, such as getPagedList, getRandomList, likes, add, into and leave, also
 * appear on the content service. They do not clash, because each interface is turned into its own
 * proxy. A few methods declare GlobalBeanModel with no type argument, for example
 * deleteHistoricalRecords, verifLivePwd, createLiveRoom and editLiveStatus, so callers get no
 * compile-time type for the payload of those replies. Paths are sent exactly as written, so
 * mixed-case segments such as /product/BaseClass/GetListByType and HomeHotRecommendPagedList keep
 * their case. Four calls yield a RechargeModel payload: addproductorder, createAppointment,
 * addrechargeorder and addVipOrder. Enter and leave pairs (into/leave for browsing,
 * liveInto/liveLeave for live rooms) are separate requests with no ordering enforced by this
 * interface.
 */
public interface ApiProductService {

    //获取用户签名
    @POST("/product/getusersig")
    Observable<GlobalBeanModel<String>> getUserSig(
            @Body RequestBody requestBody
    );

    //获取文章类别属性
    @POST("/product/BaseClass/GetListByType")
    Observable<GlobalListModel<GetarticleclasslistModel>> getListByType(
            @Body RequestBody requestBody
    );

    /*获取中心列表*/
    @POST("/product/article/getpagedlist")
    Observable<GlobalListModel<NewsCenterModel>> getPagedList(
            @Body RequestBody requestBody
    );

    /*课程-浏览记录分页列表*/
    @POST("/product/product/historicalrecordspagedlist")
    Observable<GlobalListModel<HistoryRecordModel>> historicalRecordsPagedList(
            @Body RequestBody requestBody
    );

    /*课程-删除浏览记录*/
    @POST("/product/product/deletehistoricalrecords")
    Observable<GlobalBeanModel> deleteHistoricalRecords(
            @Body RequestBody requestBody
    );

    /*课程列表*/
    @POST("/product/product/HomeHotRecommendPagedList")
    Observable<GlobalListModel<NewClassListModel>> homeHotRecommendPagedList(
            @Body RequestBody requestBody
    );

    /*课程-二分类列表*/
    @POST("/product/product/secondclasslist")
    Observable<GlobalBeanModel<SecondClassListModel>> secondClassList(
            @Body RequestBody requestBody
    );

    /*课程-三分类分页列表*/
    @POST("/product/product/threeclasspagedlist")
    Observable<GlobalListModel<NewClassListModel>> threeClassPagedList(
            @Body RequestBody requestBody
    );

    /*课程-随机文章列表*/
    @POST("/product/article/getrandomlist")
    Observable<GlobalListModel<NewsCenterModel>> getRandomList(
            @Body RequestBody requestBody
    );

    /*课程列表-清除搜索记录*/
    @POST("/product/product/removesearchhistory")
    Observable<GlobalBeanModel> removeSearchHistory(
            @Body RequestBody requestBody
    );

    /*课程-搜索历史列表*/
    @POST("/product/product/searchhistorylist")
    Observable<GlobalListModel<HotAndHistorySearchModel>> searchHistoryList(
            @Body RequestBody requestBody
    );

    /*课程-搜索热词列表*/
    @POST("/product/product/searchhotlist")
    Observable<GlobalBeanModel<String>> searchHotList(
            @Body RequestBody requestBody
    );

    /*课程-搜索分页列表*/
    @POST("/product/product/searchpagedlist")
    Observable<GlobalListModel<SearchPageModel>> searchPagedList(
            @Body RequestBody requestBody
    );

    /*添加点赞浏览*/
    @POST("/product/like/likes")
    Observable<GlobalModel> likes(
            @Body RequestBody requestBody
    );

    //回复集合
    @POST("/product/comment/getpagedlist")
    Observable<GlobalListModel<CommentGettoplistModel>> commentGetPagedList(
            @Body RequestBody requestBody
    );

    //获取文章详情/investorDetail
    @POST("/product/article/getdetail")
    Observable<GlobalBeanModel<NewsCenterModel>> articleGetDetail(
            @Body RequestBody requestBody
    );

    /*首页-热门内容推荐*/
    @POST("/product/product/viprecommendlist")
    Observable<GlobalBeanModel<HomeListModel.WaitliveBean>> vipRecommendList(
            @Body RequestBody requestBody
    );

    /*首页-首页*/
    @POST("/product/product/homelist")
    Observable<GlobalBeanModel<HomeListModel>> homeList(
            @Body RequestBody requestBody
    );

    /*课程-添加评论*/
    @POST("/product/comment/add")
    Observable<GlobalBeanModel<Integer>> add(
            @Body RequestBody requestBody
    );

    /*课程-添加回复集合*/
    @POST("/product/comment/getchildpagedlist")
    Observable<GlobalListModel<CommentGettoplistModel>> getChildPagedList(
            @Body RequestBody requestBody
    );

    /*课程-讲师删除评论*/
    @POST("/product/comment/remove")
    Observable<GlobalModel> remove(
            @Body RequestBody requestBody
    );

    /*浏览纪录*/
    @POST("/product/browse/into")
    Observable<GlobalModel> into(
            @Body RequestBody requestBody
    );

    /*相关直播间*/
    @POST("/product/live/getmyliveroomlist")
    Observable<GlobalListModel<MyLiveRoomModel>> getMyLiveRoomList(
            @Body RequestBody requestBody
    );

    /*我的课程分页列表*/
    @POST("/product/product/viplist")
    Observable<GlobalListModel<CourseModel>> vipList(
            @Body RequestBody requestBody
    );

    /*浏览纪录*/
    @POST("/product/browse/leave")
    Observable<GlobalModel> leave(
            @Body RequestBody requestBody
    );

    /*直播-根据用户id获取我的讲师或者机构信息*/
    @POST("/product/live/getmyanchor")
    Observable<GlobalBeanModel<GetanchorinfoModel>> getMyAnchor(
            @Body RequestBody requestBody
    );

    /*新订单-新增订单*/
    @POST("/product/product/addproductorder")
    Observable<GlobalBeanModel<RechargeModel>> addproductorder(
            @Body RequestBody requestBody
    );

    /*直播-验证直播间密码*/
    @POST("/product/live/veriflivepwd")
    Observable<GlobalBeanModel> verifLivePwd(
            @Body RequestBody requestBody
    );

    /*直播-直播贡献日榜接口*/
    @POST("/product/live/livecontributionlist")
    Observable<GlobalBeanModel<LiveContributionListModel>> liveContributionList(
            @Body RequestBody requestBody
    );

    /*创建预约*/
    @POST("/product/live/createappointment")
    Observable<GlobalBeanModel<RechargeModel>> createAppointment(
            @Body RequestBody requestBody
    );

    /*取消预约*/
    @POST("/product/live/cancelappointment")
    Observable<GlobalModel> cancelAppointment(
            @Body RequestBody requestBody
    );

    /*获取无限时间课程信息*/
    @POST("/product/curriculum/getchilddetail")
    Observable<GlobalBeanModel<GetChildDetailModel>> getChildDetail(
            @Body RequestBody requestBody
    );

    /*获取用户订阅信息*/
    @POST("/product/curriculum/getdetail")
    Observable<GlobalBeanModel<CourseModel>> getDetail(
            @Body RequestBody requestBody
    );

    /*课程学习者分页列表*/
    @POST("/product/curriculum/getlearnerpagedlist")
    Observable<GlobalListModel<GetLearnPageListModel>> getLearnerPagedList(
            @Body RequestBody requestBody
    );

    /*直播-我的优惠券分页*/
    @POST("/product/coupon/mypagedlist")
    Observable<GlobalListModel<GetMyCouponListModel>> myPagedList(
            @Body RequestBody requestBody
    );

    /*直播-直播列表*/
    @POST("/product/live/getlivepagelist")
    Observable<GlobalListModel<LiveRoomModel>> getLivePageList(
            @Body RequestBody requestBody
    );

    /*直播间的即时通讯信息*/
    @POST("/product/live/livechatlist")
    Observable<GlobalListModel<LiveChatListModel>> liveChatList(
            @Body RequestBody requestBody
    );
    //直播-赠送礼物
    @POST("/product/live/livegivinggift")
    Observable<GlobalBeanModel<BalanceModel>> liveGivingGift(
            @Body RequestBody requestBody
    );
    //直播-发送即时聊天信息
    @POST("/product/live/livesendchatmessage")
    Observable<GlobalModel> liveSendChatMessage(
            @Body RequestBody requestBody
    );


    /*直播间离开*/
    @POST("/product/live/liveleave")
    Observable<GlobalModel> liveLeave(
            @Body RequestBody requestBody
    );

    //直播-查看直播间流水
    @POST("/product/live/getlivedata")
    Observable<GlobalBeanModel<GetLiveDataModel>> getLiveData(
            @Body RequestBody requestBody
    );

    /*直播间在线人数*/
    @POST("/product/live/liveonlinelist")
    Observable<GlobalBeanModel<LiveOnLineListModel>> liveOnLineList(
            @Body RequestBody requestBody
    );

    /*直播间进入*/
    @POST("/product/live/liveinto")
    Observable<GlobalModel> liveInto(
            @Body RequestBody requestBody
    );

    /*直播-弹窗高级礼物全部列表*/
    @POST("/product/live/getlivegiftalllist")
    Observable<GlobalListModel<GetLiveGifTallListModel>> getLiveGiftAllList(
            @Body RequestBody requestBody
    );

    /*直播-领取优惠券*/
    @POST("/product/coupon/receive")
    Observable<GlobalModel> receive(
            @Body RequestBody requestBody
    );
    //直播-往期直播
    @POST("/product/live/getpastliveroom")
    Observable<GlobalListModel<GetPastLiveRoomModel>> getPastLiveRoom(
            @Body RequestBody requestBody
    );

    /*直播-我的可领取优惠券分页*/
    @POST("/product/coupon/receivablelist")
    Observable<GlobalListModel<GetMyCouponListModel>> receivableList(
            @Body RequestBody requestBody
    );

    /*直播-更新直播方向*/
    @POST("/product/live/updatelivescreentype")
    Observable<GlobalModel> updateLiveScreenType(
            @Body RequestBody requestBody
    );

    /*直播-禁言*/
    @POST("/product/live/setforbid_send_msg")
    Observable<GlobalModel> setForbidSendMsg(
            @Body RequestBody requestBody
    );

    /*直播-禁用列表*/
    @POST("/product/live/getshutteduinlist")
    Observable<GlobalListModel<GetShutteduinListModel>> getShutteduinList(
            @Body RequestBody requestBody
    );

    //获取直播间详情
    @POST("/product/live/getlivedetails")
    Observable<GlobalBeanModel<GetRoomDetailsModel>> getLiveDetails(
            @Body RequestBody requestBody
    );

    /*直播-可优惠券分页列表接口*/
    @POST("/product/coupon/availabledlist")
    Observable<GlobalListModel<GetMyCouponListModel>> availabledList(
            @Body RequestBody requestBody
    );

    /*直播-验证用户身份入驻老师或者机构*/
    @POST("/product/live/addanchor")
    Observable<GlobalBeanModel> addAnchor(
            @Body RequestBody requestBody
    );

    /*直播-创建直播间接口*/
    @POST("/product/live/createliveroom")
    Observable<GlobalBeanModel> createLiveRoom(
            @Body RequestBody requestBody
    );

    /*直播-修改直播间信息*/
    @POST("/product/live/editliveroom")
    Observable<GlobalBeanModel> editLiveRoom(
            @Body RequestBody requestBody
    );

    /*直播-修改直播间状态，关闭，开始，强制关闭*/
    @POST("/product/live/editlivestatus")
    Observable<GlobalBeanModel> editLiveStatus(
            @Body RequestBody requestBody
    );

    /*老师机构回复列表*/
    @POST("/product/comment/getauthorpagedlist")
    Observable<GlobalListModel<CommentGettoplistModel>> getAuthorPagedList(
            @Body RequestBody requestBody
    );
    /*充值下单*/
    @POST("/product/product/addrechargeorder")
    Observable<GlobalBeanModel<RechargeModel>> addrechargeorder(
            @Body RequestBody requestBody
    );
    /*充值会员下单*/
    @POST("/product/product/addviporder")
    Observable<GlobalBeanModel<RechargeModel>> addVipOrder(
            @Body RequestBody requestBody
    );




}
