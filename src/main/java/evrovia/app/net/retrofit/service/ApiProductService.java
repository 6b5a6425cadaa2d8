package evrovia.app.net.retrofit.service;

import io.reactivex.l;

import okhttp3.g0;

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

public interface ApiProductService {

    //获取用户签名
    @POST("/product/getusersig")
    l<GlobalBeanModel<String>> getUserSig(
            @Body g0 requestBody
    );

    //获取文章类别属性
    @POST("/product/BaseClass/GetListByType")
    l<GlobalListModel<GetarticleclasslistModel>> getListByType(
            @Body g0 requestBody
    );

    /*获取中心列表*/
    @POST("/product/article/getpagedlist")
    l<GlobalListModel<NewsCenterModel>> getPagedList(
            @Body g0 requestBody
    );

    /*课程-浏览记录分页列表*/
    @POST("/product/product/historicalrecordspagedlist")
    l<GlobalListModel<HistoryRecordModel>> historicalRecordsPagedList(
            @Body g0 requestBody
    );

    /*课程-删除浏览记录*/
    @POST("/product/product/deletehistoricalrecords")
    l<GlobalBeanModel> deleteHistoricalRecords(
            @Body g0 requestBody
    );

    /*课程列表*/
    @POST("/product/product/HomeHotRecommendPagedList")
    l<GlobalListModel<NewClassListModel>> homeHotRecommendPagedList(
            @Body g0 requestBody
    );

    /*课程-二分类列表*/
    @POST("/product/product/secondclasslist")
    l<GlobalBeanModel<SecondClassListModel>> secondClassList(
            @Body g0 requestBody
    );

    /*课程-三分类分页列表*/
    @POST("/product/product/threeclasspagedlist")
    l<GlobalListModel<NewClassListModel>> threeClassPagedList(
            @Body g0 requestBody
    );

    /*课程-随机文章列表*/
    @POST("/product/article/getrandomlist")
    l<GlobalListModel<NewsCenterModel>> getRandomList(
            @Body g0 requestBody
    );

    /*课程列表-清除搜索记录*/
    @POST("/product/product/removesearchhistory")
    l<GlobalBeanModel> removeSearchHistory(
            @Body g0 requestBody
    );

    /*课程-搜索历史列表*/
    @POST("/product/product/searchhistorylist")
    l<GlobalListModel<HotAndHistorySearchModel>> searchHistoryList(
            @Body g0 requestBody
    );

    /*课程-搜索热词列表*/
    @POST("/product/product/searchhotlist")
    l<GlobalBeanModel<String>> searchHotList(
            @Body g0 requestBody
    );

    /*课程-搜索分页列表*/
    @POST("/product/product/searchpagedlist")
    l<GlobalListModel<SearchPageModel>> searchPagedList(
            @Body g0 requestBody
    );

    /*添加点赞浏览*/
    @POST("/product/like/likes")
    l<GlobalModel> likes(
            @Body g0 requestBody
    );

    //回复集合
    @POST("/product/comment/getpagedlist")
    l<GlobalListModel<CommentGettoplistModel>> commentGetPagedList(
            @Body g0 requestBody
    );

    //获取文章详情/investorDetail
    @POST("/product/article/getdetail")
    l<GlobalBeanModel<NewsCenterModel>> articleGetDetail(
            @Body g0 requestBody
    );

    /*首页-热门内容推荐*/
    @POST("/product/product/viprecommendlist")
    l<GlobalBeanModel<HomeListModel.WaitliveBean>> vipRecommendList(
            @Body g0 requestBody
    );

    /*首页-首页*/
    @POST("/product/product/homelist")
    l<GlobalBeanModel<HomeListModel>> homeList(
            @Body g0 requestBody
    );

    /*课程-添加评论*/
    @POST("/product/comment/add")
    l<GlobalBeanModel<Integer>> add(
            @Body g0 requestBody
    );

    /*课程-添加回复集合*/
    @POST("/product/comment/getchildpagedlist")
    l<GlobalListModel<CommentGettoplistModel>> getChildPagedList(
            @Body g0 requestBody
    );

    /*课程-讲师删除评论*/
    @POST("/product/comment/remove")
    l<GlobalModel> remove(
            @Body g0 requestBody
    );

    /*浏览纪录*/
    @POST("/product/browse/into")
    l<GlobalModel> into(
            @Body g0 requestBody
    );

    /*相关直播间*/
    @POST("/product/live/getmyliveroomlist")
    l<GlobalListModel<MyLiveRoomModel>> getMyLiveRoomList(
            @Body g0 requestBody
    );

    /*我的课程分页列表*/
    @POST("/product/product/viplist")
    l<GlobalListModel<CourseModel>> vipList(
            @Body g0 requestBody
    );

    /*浏览纪录*/
    @POST("/product/browse/leave")
    l<GlobalModel> leave(
            @Body g0 requestBody
    );

    /*直播-根据用户id获取我的讲师或者机构信息*/
    @POST("/product/live/getmyanchor")
    l<GlobalBeanModel<GetanchorinfoModel>> getMyAnchor(
            @Body g0 requestBody
    );

    /*新订单-新增订单*/
    @POST("/product/product/addproductorder")
    l<GlobalBeanModel<RechargeModel>> addproductorder(
            @Body g0 requestBody
    );

    /*直播-验证直播间密码*/
    @POST("/product/live/veriflivepwd")
    l<GlobalBeanModel> verifLivePwd(
            @Body g0 requestBody
    );

    /*直播-直播贡献日榜接口*/
    @POST("/product/live/livecontributionlist")
    l<GlobalBeanModel<LiveContributionListModel>> liveContributionList(
            @Body g0 requestBody
    );

    /*创建预约*/
    @POST("/product/live/createappointment")
    l<GlobalBeanModel<RechargeModel>> createAppointment(
            @Body g0 requestBody
    );

    /*取消预约*/
    @POST("/product/live/cancelappointment")
    l<GlobalModel> cancelAppointment(
            @Body g0 requestBody
    );

    /*获取无限时间课程信息*/
    @POST("/product/curriculum/getchilddetail")
    l<GlobalBeanModel<GetChildDetailModel>> getChildDetail(
            @Body g0 requestBody
    );

    /*获取用户订阅信息*/
    @POST("/product/curriculum/getdetail")
    l<GlobalBeanModel<CourseModel>> getDetail(
            @Body g0 requestBody
    );

    /*课程学习者分页列表*/
    @POST("/product/curriculum/getlearnerpagedlist")
    l<GlobalListModel<GetLearnPageListModel>> getLearnerPagedList(
            @Body g0 requestBody
    );

    /*直播-我的优惠券分页*/
    @POST("/product/coupon/mypagedlist")
    l<GlobalListModel<GetMyCouponListModel>> myPagedList(
            @Body g0 requestBody
    );

    /*直播-直播列表*/
    @POST("/product/live/getlivepagelist")
    l<GlobalListModel<LiveRoomModel>> getLivePageList(
            @Body g0 requestBody
    );

    /*直播间的即时通讯信息*/
    @POST("/product/live/livechatlist")
    l<GlobalListModel<LiveChatListModel>> liveChatList(
            @Body g0 requestBody
    );
    //直播-赠送礼物
    @POST("/product/live/livegivinggift")
    l<GlobalBeanModel<BalanceModel>> liveGivingGift(
            @Body g0 requestBody
    );
    //直播-发送即时聊天信息
    @POST("/product/live/livesendchatmessage")
    l<GlobalModel> liveSendChatMessage(
            @Body g0 requestBody
    );


    /*直播间离开*/
    @POST("/product/live/liveleave")
    l<GlobalModel> liveLeave(
            @Body g0 requestBody
    );

    //直播-查看直播间流水
    @POST("/product/live/getlivedata")
    l<GlobalBeanModel<GetLiveDataModel>> getLiveData(
            @Body g0 requestBody
    );

    /*直播间在线人数*/
    @POST("/product/live/liveonlinelist")
    l<GlobalBeanModel<LiveOnLineListModel>> liveOnLineList(
            @Body g0 requestBody
    );

    /*直播间进入*/
    @POST("/product/live/liveinto")
    l<GlobalModel> liveInto(
            @Body g0 requestBody
    );

    /*直播-弹窗高级礼物全部列表*/
    @POST("/product/live/getlivegiftalllist")
    l<GlobalListModel<GetLiveGifTallListModel>> getLiveGiftAllList(
            @Body g0 requestBody
    );

    /*直播-领取优惠券*/
    @POST("/product/coupon/receive")
    l<GlobalModel> receive(
            @Body g0 requestBody
    );
    //直播-往期直播
    @POST("/product/live/getpastliveroom")
    l<GlobalListModel<GetPastLiveRoomModel>> getPastLiveRoom(
            @Body g0 requestBody
    );

    /*直播-我的可领取优惠券分页*/
    @POST("/product/coupon/receivablelist")
    l<GlobalListModel<GetMyCouponListModel>> receivableList(
            @Body g0 requestBody
    );

    /*直播-更新直播方向*/
    @POST("/product/live/updatelivescreentype")
    l<GlobalModel> updateLiveScreenType(
            @Body g0 requestBody
    );

    /*直播-禁言*/
    @POST("/product/live/setforbid_send_msg")
    l<GlobalModel> setForbidSendMsg(
            @Body g0 requestBody
    );

    /*直播-禁用列表*/
    @POST("/product/live/getshutteduinlist")
    l<GlobalListModel<GetShutteduinListModel>> getShutteduinList(
            @Body g0 requestBody
    );

    //获取直播间详情
    @POST("/product/live/getlivedetails")
    l<GlobalBeanModel<GetRoomDetailsModel>> getLiveDetails(
            @Body g0 requestBody
    );

    /*直播-可优惠券分页列表接口*/
    @POST("/product/coupon/availabledlist")
    l<GlobalListModel<GetMyCouponListModel>> availabledList(
            @Body g0 requestBody
    );

    /*直播-验证用户身份入驻老师或者机构*/
    @POST("/product/live/addanchor")
    l<GlobalBeanModel> addAnchor(
            @Body g0 requestBody
    );

    /*直播-创建直播间接口*/
    @POST("/product/live/createliveroom")
    l<GlobalBeanModel> createLiveRoom(
            @Body g0 requestBody
    );

    /*直播-修改直播间信息*/
    @POST("/product/live/editliveroom")
    l<GlobalBeanModel> editLiveRoom(
            @Body g0 requestBody
    );

    /*直播-修改直播间状态，关闭，开始，强制关闭*/
    @POST("/product/live/editlivestatus")
    l<GlobalBeanModel> editLiveStatus(
            @Body g0 requestBody
    );

    /*老师机构回复列表*/
    @POST("/product/comment/getauthorpagedlist")
    l<GlobalListModel<CommentGettoplistModel>> getAuthorPagedList(
            @Body g0 requestBody
    );
    /*充值下单*/
    @POST("/product/product/addrechargeorder")
    l<GlobalBeanModel<RechargeModel>> addrechargeorder(
            @Body g0 requestBody
    );
    /*充值会员下单*/
    @POST("/product/product/addviporder")
    l<GlobalBeanModel<RechargeModel>> addVipOrder(
            @Body g0 requestBody
    );




}
