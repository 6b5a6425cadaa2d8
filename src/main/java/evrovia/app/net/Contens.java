/*
 * Holds each backend endpoint as a mutable static string and rebuilds all of them in one pass from
 * a base URL. Two paths run that pass: the static initialiser, when the class is first used, and
 * getBaseUrl. getBaseUrl also fetches the backend's base settings, copies them into SpUtil, and
 * then calls back on the main thread. resolveBaseUrl, shared by both paths, picks the base. init
 * only concatenates, so both callers check for an unresolved base first. Until some init runs
 * every field is null, and each later run overwrites every field.
 */
package evrovia.app.net;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.model.BaseInfoModel;
import evrovia.app.net.retrofit.RetrofitManager;
import evrovia.app.utils.SpUtil;

/**
 * Backend URLs. The base URL comes from the string resource base_url, or from the system property
 * evrovia.baseUrl when set; every path is "api/" plus the lower-case constant name on that base.
 * The URLs are built when the class loads and again by getBaseUrl.
 */
public class Contens {

    /**
     * getBaseUrl reports through this; onSuccess also follows a backend answer that carries no
     * data.
     */
    public interface BaseUrlSuccessCallBack {
        void onSuccess();

        void onError();
    }

    /**
     * Null until init runs; getBaseUrl also uses it as the base of its own Retrofit client.
     */
    public static String BASEURL;
    /**
     * Always given the same value as BASEURL by init.
     */
    public static String BASEURL_TOKEN;

    /**
     * The endpoint fields below stay null until init runs, and each init call reassigns every one
     * of them rather than appending to it.
     */
    public static String ACCOUNTYZ, ACTIVATESTUDYCARD, ACTIVEUPDATESTATUS, ACTIVITYEDIT, ACTIVITYSINGUP, ADD;
    public static String ADDAIRDOCORDER, ADDANCHOR, ADDASSISTANT, ADDCOMMENT, ADDGROWIMG, ADDINVITER, ADDLIVEGOODSORDER;
    public static String ADDPRODUCTORDER, ADDRECHARGEORDER, ADDUSERTAG, ADDVIPORDER, APPLYAGENCY, ARTICLEGETDETAIL;
    public static String ARTICLEGETPAGEDLIST, AVAILABLEDLIST, AWAITREVENUELIST, BINDPHONESMSCODE, BINDUSER;
    public static String BINDWX, BUYCLASS, BUYLIVE, BUYVIP, CAMERALAUNCH, CANCEL, CHANGEPASSSMSCODE, CHANGEPASSWORD;
    public static String CHANGEPAYPASSWORD, CHANGEPAYPWD, CHANGEPHONE, CHANGEPHONESMSCODE, CHANGEUSERINFO, CHANNELCOMLIST;
    public static String CHECKORDERBYPREPAYID, CLOCKIN, CLOCKINDATA, CLOCKINLIST, CLOCKINNOTICE, CLOCKINREWARD;
    public static String CLOCKINREWARD30, COLLECTS, COMMENTSLIST, COMMENT_GETDETAIL, COMMISSION, COMMISSIONLIST;
    public static String COMMISSIONTAKEOUTDETIALS, COMMISSIONTAKEOUTLIST, CONFIRMDOCTEAM, CREATEAPPOINTMENT;
    public static String CREATELIVEROOM, CREATEPROMOTIONCARD, DELADDRESS, DELCOMMENTS, DELETE, DELETEGROW, DELETEGROWIMG;
    public static String DELETEHISTORICALRECORDS, DELLIKE, DELUSERCHILDREN, DETAILS, DISABLEPAYPWD, DOCBINDUSER;
    public static String DOCCHANNELINFO, DOCCHANNELUSERS, DOCINVITELIST, DOCORDERLIST, DOCREPORTLIST, DONATION;
    public static String EARNINCOME, EDITADDRESS, EDITLIVEROOM, EDITLIVESTATUS, EDITUSERCHILDREN, ENABLECDK;
    public static String EXCHANGE, FANSLIST, FINDPASSSMSCODE, GETACTIVITY, GETACTIVITYCOLLECTS, GETACTIVITYDATA;
    public static String GETACTIVITYLIST, GETADDRESSLIST, GETADLIST, GETADVERTISEMENTLIST, GETAGENTACTIVITYLIST;
    public static String GETASSISTANTLIST, GETAUTHORPAGEDLIST, GETAVAILABLECOUPONLIST, GETAWARDSLIST, GETBASICINFO;
    public static String GETCDKEYINFO, GETCHILDDETAIL, GETCHILDPAGEDLIST, GETCOLECTSLIST, GETCOMMENTLIST, GETCOMMENTPAGEDLIST;
    public static String GETCUSTOMER, GETDAILIINFO, GETDETAIL, GETDOCGOODS, GETDOCTOKEN, GETEXCHANGELIST, GETFRIENDSHELPLIST;
    public static String GETGOLDLOGLIST, GETGROWLIST, GETGUIDEUSERTAG, GETHOTCOMMENTSLIST, GETHOURLYWELFARE, GETINVOICE;
    public static String GETINVOICEORDER, GETLEARNERPAGEDLIST, GETLEARNINGINFO, GETLECTURERPAGEDLIST, GETLISTBYTYPE;
    public static String GETLIVEDATA, GETLIVEDATADETAILS, GETLIVEDETAILS, GETLIVEGIFTALLLIST, GETLIVEGOODSDETAIL;
    public static String GETLIVEPAGELIST, GETLIVESTATUS, GETMYANCHOR, GETMYBALANCE, GETMYLIVEROOMLIST, GETMYPRIZE;
    public static String GETNOINVOICEORDER, GETORDERLOGLIST, GETOTHERVIPORDERINFO, GETPHONEPRICE, GETPRIZETYPELIST, GETPRODUCTPOINT;
    public static String GETPROMOTIONLIST, GETPROMOTIONSTUDYCARD, GETRANDOMLIST, GETRECOMMENDLIST, GETRECORDLIST;
    public static String GETREDPACKETCOUPONLIST, GETREDPACKETS, GETREFERRERINFO, GETSCROLLWITHDRAWALLIST, GETSELECTGOODSDETAIL;
    public static String GETSHORTVIDEORANDOMLIST, GETSHUTTEDUINLIST, GETSIGNLIST, GETSPECIALDETAILLIST, GETTOKEN;
    public static String GETUPGRADELOG, GETUPLOADTOKEN, GETUSERORDERPREFERENTIALMONEY, GETUSERPARTICIPATE, GETUSERSIG;
    public static String GETUSERSIGNLIST, GETVODSIGNATURE, GETZBLOGLIST, GOLDALLLIST, GOLDEXCHANGERECORD, GOLDLOG;
    public static String HANDLER, HISTORICALRECORDSPAGEDLIST, HOMEHOTRECOMMENDPAGEDLIST, HOMELIST, INFOBYCODE;
    public static String INTO, INVESTLIST, INVITE, LEARNTOP, LEAVE, LIKE, LIKELIST, LIKES, LIVEALLUSERCOUNT;
    public static String LIVECONTRIBUTIONLIST, LIVEGIVINGGIFT, LIVEGOODSPAGEDLIST, LIVEINGROOMLIST, LIVEINTO;
    public static String LIVEKIND, LIVELEAVE, LIVEONLINELIST, LIVEONLINEUSERCOUNT, LIVESENDCHATMESSAGE, LOGIN;
    public static String LOGINSMS, LOGINSMSCODE, MARKREAD, MCOUNT, MESSAGELIKELIST, MESSAGELIST, MESSAGEREAD;
    public static String MYGOLD, MYPAGEDLIST, MYPROMOTION, MYREFERRERLIST, MYSTUDYCARDPAGELIST, NLCLAUNCH, OPENCARD;
    public static String OPENSTUDYCARD, OTHERUSERINFO, OTHERVIPHOME, PAYLIST, PAYLIVEGOODSORDER, PAYORDERDETIALS;
    public static String PAYPURCHASE, PAYSTUDYCARD, PICCLASSLIST, PICLIST, POINTCOUPONLIST, PRODUCTCDLIST, PROFITNEWS;
    public static String PROMOTIONCARDLIST, PROMOTIONSHARE, QUERYGASINFOLISTOILNONEW, QUERYPRICEBYPHONE, RADIOLIST;
    public static String RECEIVABLELIST, RECEIVE, RECEIVECARDRECORD, RECEIVED, RECENTLYLEARN, REMINDMSG, REMOVE;
    public static String REMOVESEARCHHISTORY, REPEATSENDEMAIL, RESETPASSWORD, SCANGOLD, SCREENWITHDRAW, SEARCHHISTORYLIST;
    public static String SEARCHHOTLIST, SEARCHPAGEDLIST, SECONDCLASSLIST, SELECTGOODSPAGELIST, SERVERSMS, SETFORBID_SEND_MSG;
    public static String SHORTVIDEOADD, SHORTVIDEODEL, SHORTVIDEOINTO, SHORTVIDEOLEAVE, SHOWLIVEGOODS, SIGNIN;
    public static String SIGNUPLIST, SMSCHECK, TAGCOSTSTUDYCARD, TASKCASHREDPACKET, TASKEXCLUSIVEREDPACKET;
    public static String TASKFRIENDSHELP, TASKHOTCOMMENTS, TASKHOURLYWELFARE, TASKLEARNGIVEREDPACKET, TASKLOTTERY;
    public static String TASKSHAREGROUP, TEACHCLASS, TEACHERLIVE, TEXTLIST, THREECLASSPAGEDLIST, TRANSFERRECORDLIST;
    public static String TRANSFERSTUDYCARD, UPDATESTATUS, UPDATESTUDYCARD, UPDATETOKEN, USERCHILDRENS, USERINFO;
    public static String USERTEACHER, VERIFLIVEPWD, VIDEOGETPAGEDLIST, VIDEOLIKES, VIPLIST, VIPRECOMMENDLIST;
    /**
     * Every name declared above gets a matching assignment in init; a name added here but not
     * there stays null.
     */
    public static String WECHATLOGIN, WITHDRAW, WITHDRAWALRECORD, WITHDRAWRECORD, ZBTRANSFER;

    /**
     * Resolves the base URL from the setting, builds the URLs on it, keeps the backend's base data
     * and reports onSuccess, or onError when no base URL is set or the backend does not answer.
     */
    public static void getBaseUrl(BaseUrlSuccessCallBack callBack) {
        // Resolved afresh on each call, so a system property set since class loading takes effect
        // here.
        String baseUrl = resolveBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            // The error is reported before init, so the fields keep whatever an earlier init left
            // in them.
            callBack.onError();
            return;
        }
        // Built before the request, so BASEURL is already set when the Retrofit client below reads
        // it.
        init(baseUrl);
        // The backend's base data (share and page links, switches) is kept in SpUtil under its field names.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        // subscribeOn moves the call to an IO thread and observeOn brings the result back, so both
        // lambdas below run on the main thread.
        RetrofitManager.getBaseUrlInstance(BASEURL).getApiContentService().getBaseInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // With no data, the stored settings stay as they were, and onSuccess still
                    // runs.
                    if (model.data != null) {
                        // getFields returns public fields, inherited ones included, so a new
                        // public field on BaseInfoModel is stored under its own name with no
                        // change here.
                        for (Field field : BaseInfoModel.class.getFields()) {
                            // Each value is stored as read; a field named videoshare, for example,
                            // is kept under the key videoshare and then once more below under
                            // VIDEOSHARE.
                            SpUtil.putValue(field.getName(), field.get(model.data));
                        }
                        // The screens read these links under other names than the model's fields.
                        SpUtil.putValue("des_rules", model.data.desc_rules);
                        SpUtil.putValue("articledetail", model.data.articledetails);
                        SpUtil.putValue("VIDEOSHARE", model.data.videoshare);
                        SpUtil.putValue("WITHDRAWDESCRIPTION", model.data.withdrawdescription);
                    }
                    callBack.onSuccess();
                }, error -> callBack.onError());
    }

    // A launch that skips getBaseUrl (a deep link) still finds the URLs built from the setting.
    static {
        // Runs once, when the class is first used. If that happens before MyApplication.onCreate
        // sets appContext and no system property is set, the base stays unresolved and every field
        // stays null until getBaseUrl succeeds in resolving it.
        String baseUrl = resolveBaseUrl();
        // No exception and no callback on this path; callers simply find null fields.
        if (!TextUtils.isEmpty(baseUrl)) {
            init(baseUrl);
        }
    }

    /**
     * Returns null rather than an empty string when nothing is configured; both callers test the
     * result with TextUtils.isEmpty.
     */
    private static String resolveBaseUrl() {
        // The system property is read first, so when it is set it overrides the base_url resource.
        String baseUrl = System.getProperty("evrovia.baseUrl");
        // appContext is checked because this may run from the static initialiser before the
        // Application has started.
        if (TextUtils.isEmpty(baseUrl) && MyApplication.appContext != null) {
            baseUrl = MyApplication.appContext.getString(R.string.base_url);
        }
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        // Normalised to end in a slash: x becomes x/ and x/ is kept, so init's "api/" joins
        // cleanly.
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    // Paths that callers extend with an id end in "/"; GETTOKEN is extended with the phone number.
    private static void init(String baseUrl) {
        // With base x/, BASEURL is x/, and every endpoint below is x/api/ plus its path.
        BASEURL = baseUrl;
        BASEURL_TOKEN = baseUrl;
        // Computed once, so each assignment below is a single concatenation and every endpoint
        // moves together with the base.
        String api = baseUrl + "api/";
        // The assignments follow the same alphabetical order as the declarations, so a missing one
        // shows up by position.
        ACCOUNTYZ = api + "accountyz";
        ACTIVATESTUDYCARD = api + "activatestudycard";
        ACTIVEUPDATESTATUS = api + "activeupdatestatus";
        ACTIVITYEDIT = api + "activityedit";
        ACTIVITYSINGUP = api + "activitysingup";
        // ADD is the bare path x/api/add, distinct from each longer ADD-prefixed path after it.
        ADD = api + "add";
        ADDAIRDOCORDER = api + "addairdocorder";
        ADDANCHOR = api + "addanchor";
        ADDASSISTANT = api + "addassistant";
        ADDCOMMENT = api + "addcomment";
        ADDGROWIMG = api + "addgrowimg";
        ADDINVITER = api + "addinviter";
        ADDLIVEGOODSORDER = api + "addlivegoodsorder";
        ADDPRODUCTORDER = api + "addproductorder";
        ADDRECHARGEORDER = api + "addrechargeorder";
        ADDUSERTAG = api + "addusertag";
        ADDVIPORDER = api + "addviporder";
        APPLYAGENCY = api + "applyagency";
        ARTICLEGETDETAIL = api + "articlegetdetail";
        ARTICLEGETPAGEDLIST = api + "articlegetpagedlist";
        AVAILABLEDLIST = api + "availabledlist";
        AWAITREVENUELIST = api + "awaitrevenuelist";
        BINDPHONESMSCODE = api + "bindphonesmscode";
        // The first path ending in "/": whatever a caller appends becomes the last segment, e.g.
        // 12 gives x/api/binduser/12.
        BINDUSER = api + "binduser/";
        BINDWX = api + "bindwx";
        BUYCLASS = api + "buyclass";
        BUYLIVE = api + "buylive";
        BUYVIP = api + "buyvip";
        CAMERALAUNCH = api + "cameralaunch";
        CANCEL = api + "cancel";
        CHANGEPASSSMSCODE = api + "changepasssmscode";
        CHANGEPASSWORD = api + "changepassword";
        // CHANGEPAYPASSWORD and CHANGEPAYPWD on the next line are two separate paths; neither is
        // derived from the other.
        CHANGEPAYPASSWORD = api + "changepaypassword";
        CHANGEPAYPWD = api + "changepaypwd";
        CHANGEPHONE = api + "changephone";
        CHANGEPHONESMSCODE = api + "changephonesmscode";
        CHANGEUSERINFO = api + "changeuserinfo";
        CHANNELCOMLIST = api + "channelcomlist";
        CHECKORDERBYPREPAYID = api + "checkorderbyprepayid";
        CLOCKIN = api + "clockin";
        CLOCKINDATA = api + "clockindata";
        CLOCKINLIST = api + "clockinlist";
        CLOCKINNOTICE = api + "clockinnotice";
        CLOCKINREWARD = api + "clockinreward";
        // The digits stay in the path, x/api/clockinreward30, which is separate from
        // CLOCKINREWARD.
        CLOCKINREWARD30 = api + "clockinreward30";
        COLLECTS = api + "collects";
        COMMENTSLIST = api + "commentslist";
        // The underscore is kept, giving x/api/comment_getdetail.
        COMMENT_GETDETAIL = api + "comment_getdetail";
        COMMISSION = api + "commission";
        COMMISSIONLIST = api + "commissionlist";
        // The path repeats the constant's spelling exactly and ends in "/", so an appended 9 gives
        // x/api/commissiontakeoutdetials/9.
        COMMISSIONTAKEOUTDETIALS = api + "commissiontakeoutdetials/";
        COMMISSIONTAKEOUTLIST = api + "commissiontakeoutlist";
        CONFIRMDOCTEAM = api + "confirmdocteam";
        CREATEAPPOINTMENT = api + "createappointment";
        CREATELIVEROOM = api + "createliveroom";
        CREATEPROMOTIONCARD = api + "createpromotioncard";
        DELADDRESS = api + "deladdress";
        // DELCOMMENTS, DELLIKE and DELUSERCHILDREN end in "/"; DELETE, DELETEGROW and
        // DELETEGROWIMG do not.
        DELCOMMENTS = api + "delcomments/";
        DELETE = api + "delete";
        DELETEGROW = api + "deletegrow";
        DELETEGROWIMG = api + "deletegrowimg";
        DELETEHISTORICALRECORDS = api + "deletehistoricalrecords";
        DELLIKE = api + "dellike/";
        DELUSERCHILDREN = api + "deluserchildren/";
        DETAILS = api + "details";
        DISABLEPAYPWD = api + "disablepaypwd";
        DOCBINDUSER = api + "docbinduser";
        DOCCHANNELINFO = api + "docchannelinfo";
        DOCCHANNELUSERS = api + "docchannelusers";
        DOCINVITELIST = api + "docinvitelist";
        DOCORDERLIST = api + "docorderlist";
        DOCREPORTLIST = api + "docreportlist";
        DONATION = api + "donation";
        EARNINCOME = api + "earnincome";
        EDITADDRESS = api + "editaddress";
        EDITLIVEROOM = api + "editliveroom";
        EDITLIVESTATUS = api + "editlivestatus";
        EDITUSERCHILDREN = api + "edituserchildren";
        ENABLECDK = api + "enablecdk";
        EXCHANGE = api + "exchange";
        // FANSLIST ends in "/", unlike most of the LIST paths.
        FANSLIST = api + "fanslist/";
        FINDPASSSMSCODE = api + "findpasssmscode";
        GETACTIVITY = api + "getactivity";
        GETACTIVITYCOLLECTS = api + "getactivitycollects";
        GETACTIVITYDATA = api + "getactivitydata";
        GETACTIVITYLIST = api + "getactivitylist";
        GETADDRESSLIST = api + "getaddresslist";
        GETADLIST = api + "getadlist";
        GETADVERTISEMENTLIST = api + "getadvertisementlist";
        GETAGENTACTIVITYLIST = api + "getagentactivitylist";
        GETASSISTANTLIST = api + "getassistantlist";
        GETAUTHORPAGEDLIST = api + "getauthorpagedlist";
        GETAVAILABLECOUPONLIST = api + "getavailablecouponlist";
        GETAWARDSLIST = api + "getawardslist";
        GETBASICINFO = api + "getbasicinfo";
        GETCDKEYINFO = api + "getcdkeyinfo";
        GETCHILDDETAIL = api + "getchilddetail";
        GETCHILDPAGEDLIST = api + "getchildpagedlist";
        GETCOLECTSLIST = api + "getcolectslist";
        GETCOMMENTLIST = api + "getcommentlist";
        // GETCOMMENTLIST and GETCOMMENTPAGEDLIST are separate paths that differ only by "paged".
        GETCOMMENTPAGEDLIST = api + "getcommentpagedlist";
        GETCUSTOMER = api + "getcustomer";
        GETDAILIINFO = api + "getdailiinfo";
        GETDETAIL = api + "getdetail";
        GETDOCGOODS = api + "getdocgoods";
        // GETDOCTOKEN, GETTOKEN and UPDATETOKEN are three separate paths, and only GETTOKEN
        // carries a query.
        GETDOCTOKEN = api + "getdoctoken";
        GETEXCHANGELIST = api + "getexchangelist";
        GETFRIENDSHELPLIST = api + "getfriendshelplist";
        GETGOLDLOGLIST = api + "getgoldloglist";
        GETGROWLIST = api + "getgrowlist";
        GETGUIDEUSERTAG = api + "getguideusertag";
        GETHOTCOMMENTSLIST = api + "gethotcommentslist";
        GETHOURLYWELFARE = api + "gethourlywelfare";
        GETINVOICE = api + "getinvoice";
        GETINVOICEORDER = api + "getinvoiceorder";
        GETLEARNERPAGEDLIST = api + "getlearnerpagedlist";
        GETLEARNINGINFO = api + "getlearninginfo";
        GETLECTURERPAGEDLIST = api + "getlecturerpagedlist";
        GETLISTBYTYPE = api + "getlistbytype";
        GETLIVEDATA = api + "getlivedata";
        GETLIVEDATADETAILS = api + "getlivedatadetails";
        GETLIVEDETAILS = api + "getlivedetails";
        GETLIVEGIFTALLLIST = api + "getlivegiftalllist";
        GETLIVEGOODSDETAIL = api + "getlivegoodsdetail";
        GETLIVEPAGELIST = api + "getlivepagelist";
        GETLIVESTATUS = api + "getlivestatus";
        GETMYANCHOR = api + "getmyanchor";
        GETMYBALANCE = api + "getmybalance";
        GETMYLIVEROOMLIST = api + "getmyliveroomlist";
        GETMYPRIZE = api + "getmyprize";
        GETNOINVOICEORDER = api + "getnoinvoiceorder";
        GETORDERLOGLIST = api + "getorderloglist";
        GETOTHERVIPORDERINFO = api + "getotherviporderinfo";
        GETPHONEPRICE = api + "getphoneprice";
        GETPRIZETYPELIST = api + "getprizetypelist";
        GETPRODUCTPOINT = api + "getproductpoint";
        GETPROMOTIONLIST = api + "getpromotionlist";
        // The only GET-prefixed path here that ends in "/".
        GETPROMOTIONSTUDYCARD = api + "getpromotionstudycard/";
        GETRANDOMLIST = api + "getrandomlist";
        GETRECOMMENDLIST = api + "getrecommendlist";
        GETRECORDLIST = api + "getrecordlist";
        GETREDPACKETCOUPONLIST = api + "getredpacketcouponlist";
        GETREDPACKETS = api + "getredpackets";
        GETREFERRERINFO = api + "getreferrerinfo";
        GETSCROLLWITHDRAWALLIST = api + "getscrollwithdrawallist";
        GETSELECTGOODSDETAIL = api + "getselectgoodsdetail";
        GETSHORTVIDEORANDOMLIST = api + "getshortvideorandomlist";
        GETSHUTTEDUINLIST = api + "getshutteduinlist";
        GETSIGNLIST = api + "getsignlist";
        GETSPECIALDETAILLIST = api + "getspecialdetaillist";
        // The query key is part of the constant, so only the value may follow directly; any
        // further parameter would need an & before it.
        GETTOKEN = api + "gettoken?phone=";
        GETUPGRADELOG = api + "getupgradelog";
        GETUPLOADTOKEN = api + "getuploadtoken";
        GETUSERORDERPREFERENTIALMONEY = api + "getuserorderpreferentialmoney";
        GETUSERPARTICIPATE = api + "getuserparticipate";
        GETUSERSIG = api + "getusersig";
        GETUSERSIGNLIST = api + "getusersignlist";
        GETVODSIGNATURE = api + "getvodsignature";
        GETZBLOGLIST = api + "getzbloglist";
        GOLDALLLIST = api + "goldalllist";
        GOLDEXCHANGERECORD = api + "goldexchangerecord";
        GOLDLOG = api + "goldlog";
        HANDLER = api + "handler";
        HISTORICALRECORDSPAGEDLIST = api + "historicalrecordspagedlist";
        HOMEHOTRECOMMENDPAGEDLIST = api + "homehotrecommendpagedlist";
        HOMELIST = api + "homelist";
        INFOBYCODE = api + "infobycode";
        // INTO, LIVEINTO and SHORTVIDEOINTO are three separate paths, as are LEAVE, LIVELEAVE and
        // SHORTVIDEOLEAVE.
        INTO = api + "into";
        INVESTLIST = api + "investlist";
        INVITE = api + "invite";
        LEARNTOP = api + "learntop";
        LEAVE = api + "leave";
        // LIKE and LIKELIST end in "/"; LIKES and VIDEOLIKES do not.
        LIKE = api + "like/";
        LIKELIST = api + "likelist/";
        LIKES = api + "likes";
        LIVEALLUSERCOUNT = api + "liveallusercount";
        LIVECONTRIBUTIONLIST = api + "livecontributionlist";
        LIVEGIVINGGIFT = api + "livegivinggift";
        LIVEGOODSPAGEDLIST = api + "livegoodspagedlist";
        LIVEINGROOMLIST = api + "liveingroomlist";
        LIVEINTO = api + "liveinto";
        LIVEKIND = api + "livekind";
        LIVELEAVE = api + "liveleave";
        LIVEONLINELIST = api + "liveonlinelist";
        LIVEONLINEUSERCOUNT = api + "liveonlineusercount";
        LIVESENDCHATMESSAGE = api + "livesendchatmessage";
        // LOGIN, LOGINSMS and LOGINSMSCODE are three separate paths.
        LOGIN = api + "login";
        LOGINSMS = api + "loginsms";
        LOGINSMSCODE = api + "loginsmscode";
        MARKREAD = api + "markread";
        MCOUNT = api + "mcount";
        MESSAGELIKELIST = api + "messagelikelist";
        MESSAGELIST = api + "messagelist";
        // MESSAGEREAD ends in "/", while MARKREAD and MESSAGELIST do not.
        MESSAGEREAD = api + "messageread/";
        MYGOLD = api + "mygold";
        MYPAGEDLIST = api + "mypagedlist";
        MYPROMOTION = api + "mypromotion";
        MYREFERRERLIST = api + "myreferrerlist";
        MYSTUDYCARDPAGELIST = api + "mystudycardpagelist";
        NLCLAUNCH = api + "nlclaunch";
        OPENCARD = api + "opencard";
        OPENSTUDYCARD = api + "openstudycard";
        // OTHERUSERINFO ends in "/", while USERINFO does not.
        OTHERUSERINFO = api + "otheruserinfo/";
        OTHERVIPHOME = api + "otherviphome";
        PAYLIST = api + "paylist";
        PAYLIVEGOODSORDER = api + "paylivegoodsorder";
        // PAYORDERDETIALS keeps the constant's spelling and ends in "/".
        PAYORDERDETIALS = api + "payorderdetials/";
        PAYPURCHASE = api + "paypurchase";
        PAYSTUDYCARD = api + "paystudycard";
        PICCLASSLIST = api + "picclasslist";
        PICLIST = api + "piclist";
        POINTCOUPONLIST = api + "pointcouponlist";
        PRODUCTCDLIST = api + "productcdlist";
        PROFITNEWS = api + "profitnews";
        PROMOTIONCARDLIST = api + "promotioncardlist";
        PROMOTIONSHARE = api + "promotionshare";
        QUERYGASINFOLISTOILNONEW = api + "querygasinfolistoilnonew";
        QUERYPRICEBYPHONE = api + "querypricebyphone";
        RADIOLIST = api + "radiolist";
        RECEIVABLELIST = api + "receivablelist";
        // RECEIVE and RECEIVED on the next lines are separate paths.
        RECEIVE = api + "receive";
        RECEIVECARDRECORD = api + "receivecardrecord";
        RECEIVED = api + "received";
        RECENTLYLEARN = api + "recentlylearn";
        REMINDMSG = api + "remindmsg";
        REMOVE = api + "remove";
        REMOVESEARCHHISTORY = api + "removesearchhistory";
        REPEATSENDEMAIL = api + "repeatsendemail";
        RESETPASSWORD = api + "resetpassword";
        SCANGOLD = api + "scangold";
        SCREENWITHDRAW = api + "screenwithdraw";
        SEARCHHISTORYLIST = api + "searchhistorylist";
        SEARCHHOTLIST = api + "searchhotlist";
        SEARCHPAGEDLIST = api + "searchpagedlist";
        SECONDCLASSLIST = api + "secondclasslist";
        SELECTGOODSPAGELIST = api + "selectgoodspagelist";
        SERVERSMS = api + "serversms";
        // The underscores are kept here too, giving x/api/setforbid_send_msg.
        SETFORBID_SEND_MSG = api + "setforbid_send_msg";
        SHORTVIDEOADD = api + "shortvideoadd";
        SHORTVIDEODEL = api + "shortvideodel";
        SHORTVIDEOINTO = api + "shortvideointo";
        SHORTVIDEOLEAVE = api + "shortvideoleave";
        SHOWLIVEGOODS = api + "showlivegoods";
        // SIGNIN ends in "/"; SIGNUPLIST and the other SIGN paths do not.
        SIGNIN = api + "signin/";
        SIGNUPLIST = api + "signuplist";
        SMSCHECK = api + "smscheck";
        TAGCOSTSTUDYCARD = api + "tagcoststudycard";
        TASKCASHREDPACKET = api + "taskcashredpacket";
        TASKEXCLUSIVEREDPACKET = api + "taskexclusiveredpacket";
        TASKFRIENDSHELP = api + "taskfriendshelp";
        TASKHOTCOMMENTS = api + "taskhotcomments";
        TASKHOURLYWELFARE = api + "taskhourlywelfare";
        TASKLEARNGIVEREDPACKET = api + "tasklearngiveredpacket";
        TASKLOTTERY = api + "tasklottery";
        TASKSHAREGROUP = api + "tasksharegroup";
        // TEACHCLASS and TEACHERLIVE both end in "/".
        TEACHCLASS = api + "teachclass/";
        TEACHERLIVE = api + "teacherlive/";
        TEXTLIST = api + "textlist";
        THREECLASSPAGEDLIST = api + "threeclasspagedlist";
        TRANSFERRECORDLIST = api + "transferrecordlist";
        TRANSFERSTUDYCARD = api + "transferstudycard";
        UPDATESTATUS = api + "updatestatus";
        UPDATESTUDYCARD = api + "updatestudycard";
        UPDATETOKEN = api + "updatetoken";
        USERCHILDRENS = api + "userchildrens";
        USERINFO = api + "userinfo";
        // USERTEACHER is the last path ending in "/".
        USERTEACHER = api + "userteacher/";
        VERIFLIVEPWD = api + "veriflivepwd";
        VIDEOGETPAGEDLIST = api + "videogetpagedlist";
        VIDEOLIKES = api + "videolikes";
        VIPLIST = api + "viplist";
        VIPRECOMMENDLIST = api + "viprecommendlist";
        WECHATLOGIN = api + "wechatlogin";
        WITHDRAW = api + "withdraw";
        // WITHDRAWALRECORD and WITHDRAWRECORD differ by two letters but map to separate paths.
        WITHDRAWALRECORD = api + "withdrawalrecord";
        WITHDRAWRECORD = api + "withdrawrecord";
        // The last assignment; init returns with every field rebuilt from the same base.
        ZBTRANSFER = api + "zbtransfer";
    }
}
