package evrovia.app.net.retrofit.service;

import io.reactivex.l;

import okhttp3.g0;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import evrovia.app.model.AttentionListModel;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.BuyCourseModel;
import evrovia.app.model.ClockInDataModel;
import evrovia.app.model.ClockInListModel;
import evrovia.app.model.CommisionListModel;
import evrovia.app.model.CommissionModel;
import evrovia.app.model.GetCustomMessageListModel;
import evrovia.app.model.GetMyFamilyListModel;
import evrovia.app.model.GetUnreadTotalModel;
import evrovia.app.model.GetWithdrawPageListModel;
import evrovia.app.model.GetWithdrawlDetailModel;
import evrovia.app.model.GoldListModel;
import evrovia.app.model.ImageUploadModel;
import evrovia.app.model.InvestModel;
import evrovia.app.model.InviteModel;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.model.MessageCommentModel;
import evrovia.app.model.MessageLikeListModel;
import evrovia.app.model.PayListModel;
import evrovia.app.model.PayOrderDetailModel;
import evrovia.app.model.PicClassListModel;
import evrovia.app.model.PicListModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.TeachClassModel;
import evrovia.app.model.TextListModel;
import evrovia.app.model.TokenModel;
import evrovia.app.model.UserCenterModel;
import evrovia.app.model.UserInfoModel;
import evrovia.app.model.ZBLogModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;

public interface ApiUserService {
    //登录
    @POST("/user/account/login")
    l<GlobalBeanModel<TokenModel>> login(
            @Body g0 requestBody
    );

    //微信登录
    @POST("/user/account/wechatlogin")
    l<GlobalBeanModel<TokenModel>> wechatLogin(
            @Body g0 requestBody
    );

    //用户注册服务短信
    @POST("/user/account/serversms")
    l<GlobalModel> serverSms(
            @Body g0 requestBody
    );

    //用户注册信息填写
    @POST("/user/account/yz")
    l<GlobalModel> yz(
            @Body g0 requestBody
    );

    //修改个人资料
    @POST("/user/Account/changeuserinfo")
    l<GlobalModel> changeUserInfo(
            @Body g0 requestBody
    );


    //修改手机号短信
    @POST("/user/account/changephonesmscode")
    l<GlobalModel> changePhoneSmsCode(
            @Body g0 requestBody
    );


    // 修改密码短信
    @POST("/user/account/changepasssmscode")
    l<GlobalModel> changePassSmsCode(
            @Body g0 requestBody
    );


    // 找回密码短信
    @POST("/user/account/findpasssmscode")
    l<GlobalModel> findPassSmsCode(
            @Body g0 requestBody
    );

    //图片上传
    @POST("/user/getuploadtoken")
    l<GlobalBeanModel<ImageUploadModel>> getUploadToken(
            @Body g0 requestBody
    );

    // 用户注册短信
    @POST("/user/account/loginsmscode")
    l<GlobalModel> loginSmsCode(
            @Body g0 requestBody
    );

    //用户注册短信注册接口
    @POST("/user/account/loginsms")
    l<GlobalBeanModel<TokenModel>> loginSms(
            @Body g0 requestBody
    );
    //更新token密钥
    @POST("/user/account/updatetoken")
    l<GlobalBeanModel<TokenModel>> updateToken(
            @Body g0 requestBody
    );
    //修改手机号
    @POST("/user/Account/changephone")
    l<GlobalModel> changePhone(
            @Body g0 requestBody
    );
    //修改密码
    @POST("/user/Account/changepassword")
    l<GlobalModel> changePassword(
            @Body g0 requestBody
    );
    //重置密码
    @POST("/user/Account/resetpassword")
    l<GlobalModel> resetPassword(
            @Body g0 requestBody
    );
    //获取用户中心信息
    @POST("/user/Account/userinfo")
    l<GlobalBeanModel<UserCenterModel>> userInfo(
            @Body g0 requestBody
    );
    //修改支付密码
    @POST("/user/account/changepaypassword")
    l<GlobalModel> changePayPassword(
            @Body g0 requestBody
    );
    //修改/新增/编辑用户支付密码
    @POST("/user/Account/changepaypwd")
    l<GlobalBeanModel<RechargeModel>> changePayPwd(
            @Body g0 requestBody
    );
    //新版-小程序绑定用户
    @POST("/user/account/binduser/{userid}")
    l<GlobalModel> bindUser(
            @Path("userid") String userid,
            @Body g0 requestBody
    );
    //新版-绑定微信
    @POST("/user/account/bindwx")
    l<GlobalModel> bindWx(
            @Body g0 requestBody
    );
    //新版-我的邀请
    @POST("/user/invite")
    l<GlobalListModel<InviteModel>> invite(
            @Body g0 requestBody
    );
    //新版-用户信息
    @POST("/user/info/{userid}")
    l<GlobalBeanModel<UserInfoModel>> info(
            @Path("userid") String userid,
            @Body g0 requestBody
    );
    //新版-老师信息
    @POST("/user/teacher/{userid}")
    l<GlobalBeanModel<UserInfoModel>> teacher(
            @Path("userid") String userid,
            @Body g0 requestBody
    );
    //新版-绑定/解绑支付密码
    @POST("/user/Account/disablepaypwd")
    l<GlobalBeanModel<RechargeModel>> disablePayPwd(
            @Body g0 requestBody
    );
    //新版-老师简介页老师直播
    @POST("/user/teacher/live/{userid}")
    l<GlobalListModel<LiveRoomModel>> teacherLive(
            @Path("userid") String userid,
            @Body g0 requestBody
    );
    //新版-老师简介页老师课程
    @POST("/user/teacher/class/{userid}")
    l<GlobalListModel<TeachClassModel>> teacherClass(
            @Path("userid") String userid,
            @Body g0 requestBody
    );
    //新版-我和我关注用户的关系
    @POST("/user/likelist/{userid}")
    l<GlobalListModel<AttentionListModel>> likeList(
            @Path("userid") String userid,
            @Body g0 requestBody
    );
    //新版-关注
    @POST("/user/like/{userid}")
    l<GlobalListModel<AttentionListModel>> like(
            @Path("userid") String userid,
            @Body g0 requestBody
    );
    //新版-我的粉丝列表
    @POST("/user/fanslist/{userid}")
    l<GlobalListModel<AttentionListModel>> fansList(
            @Path("userid") String userid,
            @Body g0 requestBody
    );
    //用户搜索子女列表
    @POST("/user/account/UserChildrens")
    l<GlobalListModel<GetMyFamilyListModel>> userChildrens(
            @Body g0 requestBody
    );
    //新增/编辑用户子女
    @POST("/user/account/edituserchildren")
    l<GlobalListModel<GetMyFamilyListModel>> editUserChildren(
            @Body g0 requestBody
    );
    //删除子女
    @POST("/user/account/deluserchildren/{id}")
    l<GlobalListModel<GetMyFamilyListModel>> delUserChildren(
            @Path("id") String id, @Body g0 requestBody
    );
    //激活学习卡
    @POST("/user/activatestudycard")
    l<GlobalBeanModel> activateStudyCard(
            @Body g0 requestBody
    );
    //查看余额
    @POST("/user/account/getmybalance")
    l<GlobalBeanModel<BalanceModel>> getMyBalance(
            @Body g0 requestBody
    );
    //统计消息数量
    @POST("/user/Account/mcount")
    l<GlobalBeanModel<GetUnreadTotalModel>> mcount(
            @Body g0 requestBody
    );
    //自定义消息列表
    @POST("/user/message/list")
    l<GlobalListModel<GetCustomMessageListModel>> messageList(
            @Body g0 requestBody
    );
    //消息全部已读
    @POST("/user/message/allread")
    l<GlobalModel> allRead(
            @Body g0 requestBody
    );

    //获取个人中心-黄金列表/我的奖杯状态统计
    @POST("/user/data/GoldList")
    l<GlobalListModel<GoldListModel>> goldList(
            @Body g0 requestBody
    );
    /*用户-签到事件表-打卡*/
    @POST("/user/clockin/in")
    l<GlobalBeanModel> in(@Body g0 requestBody);
    /*用户-签到事件表-打卡通知推送*/
    @POST("/user/clockin/notice")
    l<GlobalBeanModel<Integer>> notice(@Body g0 requestBody);
    /*用户-签到事件表-用户打卡记录分页列表*/
    @POST("/user/clockin/list")
    l<GlobalListModel<ClockInListModel>> list(@Body g0 requestBody);
    /*签到数据*/
    @POST("/user/clockin/data")
    l<GlobalBeanModel<ClockInDataModel>> data(@Body g0 requestBody);
    //用户-评论我的信息列表
    @POST("/user/message/commentslist")
    l<GlobalListModel<MessageCommentModel>> commentsList(
            @Body g0 requestBody
    );
    //用户-删除评论我的信息
    @POST("/user/message/delcomments/{id}")
    l<GlobalModel> delComments(
            @Path("id") String id, @Body g0 requestBody
    );
    //用户-评论点赞我的信息列表
    @POST("/user/message/likelist")
    l<GlobalListModel<MessageLikeListModel>> likeList(
            @Body g0 requestBody
    );
    //用户-删除点赞我的信息
    @POST("/user/message/dellike/{id}")
    l<GlobalModel> delLike(
            @Path("id") String id, @Body g0 requestBody
    );

    /*获取个人中心-佣金列表*/
    @POST("/user/data/CommissionList")
    l<GlobalListModel<CommisionListModel>> commissionList(
            @Body g0 requestBody
    );
    //提交申请机构
    @POST("/user/applyagency")
    l<GlobalModel> applyAgency(
            @Body g0 requestBody
    );
    //提现
    @POST("/user/withdraw")
    l<GlobalBeanModel<Integer>> withdraw(
            @Body g0 requestBody
    );
    /*提现明细单条记录*/
    @POST("/user/data/CommissionTakeOutDetials/{id}")
    l<GlobalBeanModel<GetWithdrawlDetailModel>> commissionTakeOutDetials(
            @Path("id") String id, @Body g0 requestBody
    );
    /*获取个人中心-提现列表*/
    @POST("/user/data/CommissionTakeOutList")
    l<GlobalListModel<GetWithdrawPageListModel>> commissionTakeOutList(
            @Body g0 requestBody
    );

    /*学习中心-支付列表*/
    @POST("/user/data/PayList")
    l<GlobalListModel<PayListModel>> payList(
            @Body g0 requestBody
    );
    /*支付订单详情*/
    @POST("/user/data/PayOrderDetials/{id}")
    l<GlobalBeanModel<PayOrderDetailModel>> payOrderDetials(
            @Path("id") String id, @Body g0 requestBody
    );
    //图卡列表
    @POST("/user/PicClockIn/picclasslist")
    l<GlobalListModel<PicClassListModel>> picClassList(
            @Body g0 requestBody
    );
    //查看图卡
    @POST("/user/PicClockIn/piclist")
    l<GlobalListModel<PicListModel>> picList(
            @Body g0 requestBody
    );
    //图卡文字列表
    @POST("/user/PicClockIn/textlist")
    l<GlobalListModel<TextListModel>> textList(
            @Body g0 requestBody
    );
    //移除提醒消息
    @POST("/user/message/remindmsg")
    l<GlobalModel> remindMsg(
            @Body g0 requestBody
    );
    //校验验证码是否正确
    @POST("/user/smscheck")
    l<GlobalModel> smsCheck(
            @Body g0 requestBody
    );
    /*学习中心-购买vip*/
    @POST("/user/data/buy/vip")
    l<GlobalListModel<ZBLogModel>> buyVip(
            @Body g0 requestBody
    );

    /*学习中心-购买直播课*/
    @POST("/user/data/buy/live")
    l<GlobalListModel<BuyCourseModel>> buyLive(
            @Body g0 requestBody
    );

    /*学习中心-购买课程*/
    @POST("/user/data/buy/class")
    l<GlobalListModel<BuyCourseModel>> buyClass(
            @Body g0 requestBody
    );
    /*学习中心-天数累计*/
    @POST("/user/Account/LearnTop")
    l<GlobalBeanModel<Double>> LearnTop(
            @Body g0 requestBody
    );
    /*个人中心-天数累计*/
    @POST("/user/clockin/Reward")
    l<GlobalListModel<ClockInListModel>> reward(
            @Body g0 requestBody
    );
    /*个人中心-30天累计*/
    @POST("/user/clockin/Reward30")
    l<GlobalListModel<ClockInListModel>> reward30(
            @Body g0 requestBody
    );
    /*个人中心-累计投资*/
    @POST("/user/data/InvestList")
    l<GlobalListModel<InvestModel>> investList(
            @Body g0 requestBody
    );
    /*个人中心-佣金*/
    @POST("/user/data/Commission")
    l<GlobalBeanModel<CommissionModel>> commission(
            @Body g0 requestBody
    );
    /*个人中心-黄金记录*/
    @POST("/user/data/GoldLog")
    l<GlobalListModel<CommisionListModel>> goldLog(
            @Body g0 requestBody
    );
}
