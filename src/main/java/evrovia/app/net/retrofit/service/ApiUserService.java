/*
 * Declares the user-account endpoints as one Retrofit interface. These cover login and tokens, SMS
 * codes, profile and password changes, follows, children, balance, messages, clock-in, commission,
 * withdrawal, payments and purchases. Each method posts a caller-built RequestBody to a path under
 * /user and returns a cold RxJava Observable of a Global* envelope. A request is sent only when
 * the Observable is subscribed. Login, wechatLogin, loginSms and updateToken are the four calls
 * whose payload is a TokenModel. Some methods also take an id or userid string, which Retrofit
 * substitutes into the path template before sending.
 */
package evrovia.app.net.retrofit.service;

import io.reactivex.Observable;

import okhttp3.RequestBody;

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
    Observable<GlobalBeanModel<TokenModel>> login(
            @Body RequestBody requestBody
    );

    //微信登录
    @POST("/user/account/wechatlogin")
    Observable<GlobalBeanModel<TokenModel>> wechatLogin(
            @Body RequestBody requestBody
    );

    //用户注册服务短信
    @POST("/user/account/serversms")
    Observable<GlobalModel> serverSms(
            @Body RequestBody requestBody
    );

    //用户注册信息填写
    @POST("/user/account/yz")
    Observable<GlobalModel> yz(
            @Body RequestBody requestBody
    );

    //修改个人资料
    @POST("/user/Account/changeuserinfo")
    Observable<GlobalModel> changeUserInfo(
            @Body RequestBody requestBody
    );


    //修改手机号短信
    @POST("/user/account/changephonesmscode")
    Observable<GlobalModel> changePhoneSmsCode(
            @Body RequestBody requestBody
    );


    // 修改密码短信
    @POST("/user/account/changepasssmscode")
    Observable<GlobalModel> changePassSmsCode(
            @Body RequestBody requestBody
    );


    // 找回密码短信
    @POST("/user/account/findpasssmscode")
    Observable<GlobalModel> findPassSmsCode(
            @Body RequestBody requestBody
    );

    //图片上传
    @POST("/user/getuploadtoken")
    Observable<GlobalBeanModel<ImageUploadModel>> getUploadToken(
            @Body RequestBody requestBody
    );

    // 用户注册短信
    @POST("/user/account/loginsmscode")
    Observable<GlobalModel> loginSmsCode(
            @Body RequestBody requestBody
    );

    //用户注册短信注册接口
    @POST("/user/account/loginsms")
    Observable<GlobalBeanModel<TokenModel>> loginSms(
            @Body RequestBody requestBody
    );
    //更新token密钥
    @POST("/user/account/updatetoken")
    Observable<GlobalBeanModel<TokenModel>> updateToken(
            @Body RequestBody requestBody
    );
    //修改手机号
    @POST("/user/Account/changephone")
    Observable<GlobalModel> changePhone(
            @Body RequestBody requestBody
    );
    //修改密码
    @POST("/user/Account/changepassword")
    Observable<GlobalModel> changePassword(
            @Body RequestBody requestBody
    );
    //重置密码
    @POST("/user/Account/resetpassword")
    Observable<GlobalModel> resetPassword(
            @Body RequestBody requestBody
    );
    //获取用户中心信息
    @POST("/user/Account/userinfo")
    Observable<GlobalBeanModel<UserCenterModel>> userInfo(
            @Body RequestBody requestBody
    );
    //修改支付密码
    @POST("/user/account/changepaypassword")
    Observable<GlobalModel> changePayPassword(
            @Body RequestBody requestBody
    );
    //修改/新增/编辑用户支付密码
    @POST("/user/Account/changepaypwd")
    Observable<GlobalBeanModel<RechargeModel>> changePayPwd(
            @Body RequestBody requestBody
    );
    //新版-小程序绑定用户
    @POST("/user/account/binduser/{userid}")
    Observable<GlobalModel> bindUser(
            @Path("userid") String userid,
            @Body RequestBody requestBody
    );
    //新版-绑定微信
    @POST("/user/account/bindwx")
    Observable<GlobalModel> bindWx(
            @Body RequestBody requestBody
    );
    //新版-我的邀请
    @POST("/user/invite")
    Observable<GlobalListModel<InviteModel>> invite(
            @Body RequestBody requestBody
    );
    //新版-用户信息
    @POST("/user/info/{userid}")
    Observable<GlobalBeanModel<UserInfoModel>> info(
            @Path("userid") String userid,
            @Body RequestBody requestBody
    );
    //新版-老师信息
    @POST("/user/teacher/{userid}")
    Observable<GlobalBeanModel<UserInfoModel>> teacher(
            @Path("userid") String userid,
            @Body RequestBody requestBody
    );
    //新版-绑定/解绑支付密码
    @POST("/user/Account/disablepaypwd")
    Observable<GlobalBeanModel<RechargeModel>> disablePayPwd(
            @Body RequestBody requestBody
    );
    //新版-老师简介页老师直播
    @POST("/user/teacher/live/{userid}")
    Observable<GlobalListModel<LiveRoomModel>> teacherLive(
            @Path("userid") String userid,
            @Body RequestBody requestBody
    );
    //新版-老师简介页老师课程
    @POST("/user/teacher/class/{userid}")
    Observable<GlobalListModel<TeachClassModel>> teacherClass(
            @Path("userid") String userid,
            @Body RequestBody requestBody
    );
    //新版-我和我关注用户的关系
    @POST("/user/likelist/{userid}")
    Observable<GlobalListModel<AttentionListModel>> likeList(
            @Path("userid") String userid,
            @Body RequestBody requestBody
    );
    //新版-关注
    @POST("/user/like/{userid}")
    Observable<GlobalListModel<AttentionListModel>> like(
            @Path("userid") String userid,
            @Body RequestBody requestBody
    );
    //新版-我的粉丝列表
    @POST("/user/fanslist/{userid}")
    Observable<GlobalListModel<AttentionListModel>> fansList(
            @Path("userid") String userid,
            @Body RequestBody requestBody
    );
    //用户搜索子女列表
    @POST("/user/account/UserChildrens")
    Observable<GlobalListModel<GetMyFamilyListModel>> userChildrens(
            @Body RequestBody requestBody
    );
    //新增/编辑用户子女
    @POST("/user/account/edituserchildren")
    Observable<GlobalListModel<GetMyFamilyListModel>> editUserChildren(
            @Body RequestBody requestBody
    );
    //删除子女
    @POST("/user/account/deluserchildren/{id}")
    Observable<GlobalListModel<GetMyFamilyListModel>> delUserChildren(
            @Path("id") String id, @Body RequestBody requestBody
    );
    //激活学习卡
    @POST("/user/activatestudycard")
    Observable<GlobalBeanModel> activateStudyCard(
            @Body RequestBody requestBody
    );
    //查看余额
    @POST("/user/account/getmybalance")
    Observable<GlobalBeanModel<BalanceModel>> getMyBalance(
            @Body RequestBody requestBody
    );
    //统计消息数量
    @POST("/user/Account/mcount")
    Observable<GlobalBeanModel<GetUnreadTotalModel>> mcount(
            @Body RequestBody requestBody
    );
    //自定义消息列表
    @POST("/user/message/list")
    Observable<GlobalListModel<GetCustomMessageListModel>> messageList(
            @Body RequestBody requestBody
    );
    //消息全部已读
    @POST("/user/message/allread")
    Observable<GlobalModel> allRead(
            @Body RequestBody requestBody
    );

    //获取个人中心-黄金列表/我的奖杯状态统计
    @POST("/user/data/GoldList")
    Observable<GlobalListModel<GoldListModel>> goldList(
            @Body RequestBody requestBody
    );
    /*用户-签到事件表-打卡*/
    @POST("/user/clockin/in")
    Observable<GlobalBeanModel> in(@Body RequestBody requestBody);
    /*用户-签到事件表-打卡通知推送*/
    @POST("/user/clockin/notice")
    Observable<GlobalBeanModel<Integer>> notice(@Body RequestBody requestBody);
    /*用户-签到事件表-用户打卡记录分页列表*/
    @POST("/user/clockin/list")
    Observable<GlobalListModel<ClockInListModel>> list(@Body RequestBody requestBody);
    /*签到数据*/
    @POST("/user/clockin/data")
    Observable<GlobalBeanModel<ClockInDataModel>> data(@Body RequestBody requestBody);
    //用户-评论我的信息列表
    @POST("/user/message/commentslist")
    Observable<GlobalListModel<MessageCommentModel>> commentsList(
            @Body RequestBody requestBody
    );
    //用户-删除评论我的信息
    @POST("/user/message/delcomments/{id}")
    Observable<GlobalModel> delComments(
            @Path("id") String id, @Body RequestBody requestBody
    );
    //用户-评论点赞我的信息列表
    @POST("/user/message/likelist")
    Observable<GlobalListModel<MessageLikeListModel>> likeList(
            @Body RequestBody requestBody
    );
    //用户-删除点赞我的信息
    @POST("/user/message/dellike/{id}")
    Observable<GlobalModel> delLike(
            @Path("id") String id, @Body RequestBody requestBody
    );

    /*获取个人中心-佣金列表*/
    @POST("/user/data/CommissionList")
    Observable<GlobalListModel<CommisionListModel>> commissionList(
            @Body RequestBody requestBody
    );
    //提交申请机构
    @POST("/user/applyagency")
    Observable<GlobalModel> applyAgency(
            @Body RequestBody requestBody
    );
    //提现
    @POST("/user/withdraw")
    Observable<GlobalBeanModel<Integer>> withdraw(
            @Body RequestBody requestBody
    );
    /*提现明细单条记录*/
    @POST("/user/data/CommissionTakeOutDetials/{id}")
    Observable<GlobalBeanModel<GetWithdrawlDetailModel>> commissionTakeOutDetials(
            @Path("id") String id, @Body RequestBody requestBody
    );
    /*获取个人中心-提现列表*/
    @POST("/user/data/CommissionTakeOutList")
    Observable<GlobalListModel<GetWithdrawPageListModel>> commissionTakeOutList(
            @Body RequestBody requestBody
    );

    /*学习中心-支付列表*/
    @POST("/user/data/PayList")
    Observable<GlobalListModel<PayListModel>> payList(
            @Body RequestBody requestBody
    );
    /*支付订单详情*/
    @POST("/user/data/PayOrderDetials/{id}")
    Observable<GlobalBeanModel<PayOrderDetailModel>> payOrderDetials(
            @Path("id") String id, @Body RequestBody requestBody
    );
    //图卡列表
    @POST("/user/PicClockIn/picclasslist")
    Observable<GlobalListModel<PicClassListModel>> picClassList(
            @Body RequestBody requestBody
    );
    //查看图卡
    @POST("/user/PicClockIn/piclist")
    Observable<GlobalListModel<PicListModel>> picList(
            @Body RequestBody requestBody
    );
    //图卡文字列表
    @POST("/user/PicClockIn/textlist")
    Observable<GlobalListModel<TextListModel>> textList(
            @Body RequestBody requestBody
    );
    //移除提醒消息
    @POST("/user/message/remindmsg")
    Observable<GlobalModel> remindMsg(
            @Body RequestBody requestBody
    );
    //校验验证码是否正确
    @POST("/user/smscheck")
    Observable<GlobalModel> smsCheck(
            @Body RequestBody requestBody
    );
    /*学习中心-购买vip*/
    @POST("/user/data/buy/vip")
    Observable<GlobalListModel<ZBLogModel>> buyVip(
            @Body RequestBody requestBody
    );

    /*学习中心-购买直播课*/
    @POST("/user/data/buy/live")
    Observable<GlobalListModel<BuyCourseModel>> buyLive(
            @Body RequestBody requestBody
    );

    /*学习中心-购买课程*/
    @POST("/user/data/buy/class")
    Observable<GlobalListModel<BuyCourseModel>> buyClass(
            @Body RequestBody requestBody
    );
    /*学习中心-天数累计*/
    @POST("/user/Account/LearnTop")
    Observable<GlobalBeanModel<Double>> LearnTop(
            @Body RequestBody requestBody
    );
    /*个人中心-天数累计*/
    @POST("/user/clockin/Reward")
    Observable<GlobalListModel<ClockInListModel>> reward(
            @Body RequestBody requestBody
    );
    /*个人中心-30天累计*/
    @POST("/user/clockin/Reward30")
    Observable<GlobalListModel<ClockInListModel>> reward30(
            @Body RequestBody requestBody
    );
    /*个人中心-累计投资*/
    @POST("/user/data/InvestList")
    Observable<GlobalListModel<InvestModel>> investList(
            @Body RequestBody requestBody
    );
    /*个人中心-佣金*/
    @POST("/user/data/Commission")
    Observable<GlobalBeanModel<CommissionModel>> commission(
            @Body RequestBody requestBody
    );
    /*个人中心-黄金记录*/
    @POST("/user/data/GoldLog")
    Observable<GlobalListModel<CommisionListModel>> goldLog(
            @Body RequestBody requestBody
    );
}
