// Stand-in for the app's backend. The real backend cannot be had (it is a closed service of the app's
// maker), so this small server answers every path that evrovia.app.net.Contens names, on a port of this
// machine, with the app's envelope {"code":0,"msg":..,"count":..,"data":..}. Its state lives in memory,
// loaded at start from a JSON seed (stubs/server/seed.json by default). The table ROUTES maps each path
// to a behaviour on a named collection; the few paths with their own rule are the cases of custom().
// Payments by WeChat/Alipay never complete here (no payer exists), so such orders stay unpaid.
// Run: java -cp <gson-2.8.6.jar> stubs/server/EvroviaServer.java [port] [seed.json]

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/**
 * A single-class HTTP server that keeps the app's data as named lists of JSON records in memory.
 * main loads the seed into db, parses ROUTES into the routes table, writes any seeded file
 * contents into a temporary upload folder, and starts the server. Each request goes to exchange,
 * which reads the parameters and login token into a Ctx. It then finds the route by the first path
 * segment after the prefix and calls call. call runs one of the generic behaviours or custom. The
 * static maps, the id counter and the stored records are shared by every request, and handlers
 * edit the records in place.
 */
public class EvroviaServer {

    // path  behaviour  collection(s)  options. Behaviours: list, get, one, me, add, edit, set, del, delitem,
    // toggle, self, page (a template of the seed's "pages", counted by its list), or a rule of custom(). Options: auth (needs login);
    // own[=field] (the logged-in user's records, stamped on add); anon (empty list when logged out); f= filters
    // (req>field, field, field=const[|const]; $id is the path's id, $me the user's id; a request value "", 0 or -1
    // filters nothing); id= request key of the record id; set= fields stored (dst<src, dst=const, dst<$blank "", * copies the
    // request, src@coll.field looks src up in coll, src@json/@age/@urls/@first/@wx/@millis/@day/@time convert it);
    // key=/on= toggle key and on-value; join=[name@]coll:field[>alias]; mark=flag@coll:rel[=src][+k=v][/01];
    // cnt=field@coll:rel[+k=v] (v may be $me); sub=field@coll:rel; as= output copies; view= decorator; in=/total= wrap a list;
    // pluck= field(s); once= refuse duplicates; ret= what add answers; code=phone:code:purpose SMS check;
    // grant= the token is also an upload grant; me= set on the user afterwards; only= a flag that, set on one
    // record, is cleared on the user's others.
    // More: is=req>flag:on (records whose boolean flag is whether req equals on); sum=field@coll.amount:rel[+k=v];
    // distinct= one record per value of a field;
    // src@coll:key.field looks src up by key; src@year/@monthday/@shelf convert it; a template's $get may pluck;
    // first=req>field puts the record that the request names first.
    // A toggle stores its set= with a new record, answers off= when off and 2
    // when mutual=field finds the other side's record (field and userid swapped); ref=key@coll[|coll] refuses a
    // key that is no record; quiet: set finding no record answers ok; endless: every page is the whole list (a
    // random feed never runs dry). A filter's field@coll.key compares the record's field looked up in coll.
    static final String ROUTES = """
        loginsmscode sms - purpose=loginsmscode
        findpasssmscode sms - purpose=findpasssmscode
        changepasssmscode sms - purpose=changepasssmscode
        changephonesmscode sms - purpose=changephonesmscode
        changepaypassword sms - purpose=changepaypassword
        serversms sms - purpose=serversms
        bindphonesmscode sms - purpose=bindphonesmscode
        smscheck smscheck -
        loginsms login - by=code
        login login - by=password
        wechatlogin wxlogin -
        updatetoken updatetoken - auth
        userinfo me users auth view=center
        changeuserinfo self users auth set=nickname,headurl<picid@files.url,birth,sign,sex,agegroup,realname,height,weight
        resetpassword password - purpose=findpasssmscode
        changepassword password - purpose=changepasssmscode
        changepaypwd paypwd - auth purpose=changepaypassword
        disablepaypwd self users auth set=paypassword=,safepwd=false
        changephone changephone - auth purpose=changephonesmscode
        bindwx self users auth set=wxopenid<code@wx,isbinding_weixin=true,weixinnickname<$me@users.nickname
        accountyz self users auth set=realname<username,cardno,isveri=true,ispin=true,cardfront<facadeimgfileid@files.url,cardback<reverseimgfileid@files.url
        getusersig token -
        getvodsignature token - auth grant=shortvideo/
        getdoctoken token - auth wrap=token
        getuploadtoken uploadtoken - auth
        otheruserinfo userpage users
        userteacher userpage users f=$id>authorid
        infobycode finduser users auth
        likelist list follows f=$id>userid join=users:touserid>userid
        fanslist list follows f=$id>touserid join=users:userid mark=isdouble@follows:touserid=userid
        like toggle follows auth key=touserid<$id mutual=touserid
        likes toggle likes auth key=liketype,correlationid,correlationuserid
        videolikes toggle likes auth key=correlationid,liketype=3,correlationuserid<correlationid@shortvideos.userid off=2
        dellike del likes own=correlationuserid
        messagelikelist list likes own=correlationuserid desc join=users:userid as=time<addtime,comment<correlationid@comments.content
        add add comments auth ref=pid@products|shortvideos|livegoods set=*,fileurls<fileurls@urls,authorid<pid@products.authorid,parentuserid<parentid@comments.userid,mymessage<parentid@comments.content
        addcomment add comments auth set=*,pid<shortvideoid,commenttype=9,parentuserid<parentid@comments.userid,mymessage<parentid@comments.content
        getcommentlist list comments f=pid,topid=0 desc view=comment
        getcommentpagedlist list comments f=shortvideoid>pid,topid=0 desc view=comment
        getchildpagedlist list comments f=pid,topid view=comment
        getauthorpagedlist list comments f=pid,istop=true view=comment
        getlecturerpagedlist list comments f=authorid desc view=comment
        commentslist list comments own=parentuserid desc join=users:userid as=message<content,time<addtime mark=islike@likes:correlationid
        comment_getdetail get comments own f=ordercode as=paytime<ordercode@orders:ordercode.paytime
        remove del comments own
        delcomments del comments own
        into add history - set=browsertype,pid,device,ptype<pid@products.ptype ret=-
        leave set history f=pid,browsertype,device set=leavetime=$now
        historicalrecordspagedlist list history own anon desc join=products:pid>pid as=browserid<id,browserdate<addtime@millis,intotime<addtime,browsertime<addtime
        deletehistoricalrecords del history own id=browserids
        getlearnerpagedlist list history f=id>pid desc join=users:userid>id as=duration<addtime
        searchhistorylist list searches f=device desc
        searchhotlist list hotwords - pluck=keywords
        removesearchhistory del searches f=device
        searchpagedlist search products
        collects toggle collects auth key=correlationid set=collecttype off=2
        handler add visits - set=activityid<id,type ret=-
        getcolectslist list collects own f=collecttype desc join=products:correlationid>pid
        getactivitycollects list collects own f=collecttype=7 desc join=activities:correlationid>id
        homelist page pages
        viprecommendlist page pages
        secondclasslist page pages
        getchilddetail page pages
        getactivitydata page pages auth
        otherviphome page pages auth
        earnincome page pages auth
        recentlylearn page pages auth
        getuserorderpreferentialmoney fuel gasorders
        homehotrecommendpagedlist list products f=hot=true view=product
        getspecialdetaillist list menus f=id>pid sort=sort
        getadlist list banners f=classid sort=sort
        getadvertisementlist list banners f=classid sort=sort
        getrecommendlist list activities f=recommend=1
        radiolist list radios - in=list total=radiocount cnt=viewur@history:pid
        threeclasspagedlist list products f=classid,paytype min=lowprice>saleprice max=hightprice>saleprice view=product
        getlistbytype list articleclasses f=typeid sort=sort
        articlegetpagedlist list products f=classid,ptype=3 desc view=product
        articlegetdetail get products id=pid view=product
        getrandomlist list products f=ptype=3 shuffle view=product
        getdetail get products view=course
        getbasicinfo get products as=imgurl<coverimgfileurl
        getproductpoint get products|vipplans id=pid
        viplist list vipplans - sort=sort
        getcdkeyinfo get cdkeys f=keyword>cdkey
        enablecdk cdkey cdkeys auth
        productcdlist list orders own f=kind=cdkey desc join=products:pid>id
        teachclass list products f=$id>authorid,ptype=6 view=product as=picurl<coverimgfileurl,amount<saleprice,classcount<productcount,learncount<learnerscount
        teacherlive list lives f=$id>userid@users.authorid view=live
        learntop learntop users auth
        getguideusertag list usertags f=parentid=0 sub=taglist@usertags:parentid sort=sort
        addusertag self users auth set=tags<ids
        picclasslist list picclasses - sort=sort
        piclist list pics f=classid
        textlist list texts
        getcustomer one customers auth
        getdailiinfo me users auth
        mcount mcount messages auth
        markread markread messages auth
        messageread read messages auth
        messagelist messagelist messages auth
        remindmsg self users auth set=remind.$rmtype<isopen
        clockin clockin clockins auth
        clockindata clockindata clockins auth
        clockinlist list clockins own f=year,month
        clockinreward clockinreward clockinrewards auth f=kind=30
        clockinreward30 clockindays clockinrewards auth
        clockinnotice clockinnotice users auth
        getaddresslist list addresses own view=address
        editaddress edit addresses own set=areaid,zippost,address,username,mobile,isdefault only=isdefault view=address
        deladdress del addresses own
        userchildrens list children own
        edituserchildren edit children own set=childenname,birth,sex,age<birth@age ret=list
        deluserchildren del children own ret=list
        addgrowimg add grows auth set=remark,imglist<imgs@urls,defaultpic<imgs@first
        deletegrow del grows own
        deletegrowimg delitem grows own id=gid item=imglist
        getgrowlist list grows own desc as=addtime<addtime@day
        getmybalance me users auth
        mygold me users auth
        commission me users auth
        docchannelinfo me users auth cnt=channelusers@users:docreferrerid sum=channelamount@revenues.money:userid sum=channelbalance@revenues.money:userid+status=0 sum=withdrawamount@revenues.money:userid+status=1
        mypromotion me users auth
        getmyanchor one anchors own cnt=fansnum@follows:touserid=userid
        addanchor add anchors auth once=userid set=name,photo<photofileid@files.url,introduction,status=0 me=anchorstatus=1
        addrechargeorder order - auth kind=recharge
        addviporder order vipplans auth kind=vip
        addproductorder order products auth kind=product
        addairdocorder order docgoods auth kind=doc
        addlivegoodsorder order livegoods auth kind=goods
        createappointment order lives auth kind=live id=roomid
        activitysingup order activities auth kind=activity id=activityid price=money
        paypurchase order activities auth kind=activity id=activityid price=money
        paystudycard order cardpromotions auth kind=card price=price
        paylivegoodsorder repay orders auth id=orderid
        checkorderbyprepayid checkorder orders own f=prepayid
        getotherviporderinfo checkorder orders own f=ordercode
        paylist list orders own desc as=time<addtime,picurl<coverimgfileurl
        payorderdetials get orders own as=createtime<addtime,orderno<ordercode,price<amount
        investlist list orders own f=kind=recharge desc as=time<addtime,desc<title
        buyclass list orders own f=kind=product desc as=picurl<coverimgfileurl,desc<introduction,buytime<addtime,success<paid,id<pid
        buylive list orders own f=kind=live desc as=picurl<coverimgfileurl,desc<introduction,buytime<addtime,success<paid,id<pid
        buyvip list orders own f=kind=vip desc as=name<title,money<amount,buytime<addtime,objectname<title
        livekind list orders own f=kind=goods,type>orderstatus desc mark=iscomment@comments:ordercode=ordercode as=paidamount<amount
        details get orders own f=ordercode mark=iscomment@comments:ordercode=ordercode as=ordercanceltime<addtime,paidamount<amount
        cancel set orders own f=ordercode,orderstatus=1 set=orderstatus=5,statusname=已取消
        received set orders own f=ordercode,orderstatus=3 set=orderstatus=4,statusname=已完成,signedtime=$now
        delete del orders own f=ordercode
        docorderlist list orders own f=kind=doc desc as=totalamount<amount,poststatusname<statusname
        docreportlist list docreports own desc
        cameralaunch set docreports own f=orderdetailid,ordercode,airdocstatus=2 set=airdocsn<sn,airdocstatus=3,airdocstarttime=$now
        nlclaunch set docreports own f=orderdetailid,ordercode,airdocstatus=2 set=airdocstatus=4,airdocstarttime=$now
        docbinduser self users auth ref=id@users set=docreferrerid<id,docreferrername<id@users.nickname,teammanagerstatus=3
        docchannelusers list users f=docreferrerid=$me as=regtime<addtime
        docinvitelist list users f=referrerid=$me as=regtime<addtime
        confirmdocteam set users own=docreferrerid set=teammanagerstatus=1
        getdocgoods list docgoods - sort=sort
        selectgoodspagelist list selectgoods - sort=sort
        getselectgoodsdetail get selectgoods
        awaitrevenuelist list revenues own f=status=0
        screenwithdraw itemwithdraw revenues auth
        channelcomlist list revenues own desc as=time<addtime,name<typename,amount<money
        withdraw withdraw - auth
        withdrawrecord list withdrawals own f=kind=coin desc as=createdon<addtime,time<addtime
        goldexchangerecord list withdrawals own f=kind=gold desc as=createdon<addtime,time<addtime
        withdrawalrecord list withdrawals own desc as=time<addtime,desc<remark,name<title,objectname<title
        commissiontakeoutlist list withdrawals own f=kind=commission desc as=time<addtime,desc<remark,name<title
        commissiontakeoutdetials get withdrawals own as=msg<remark,begintime<addtime,endtime<donetime,name<title,status<status@withdrawstatuses.detail
        commissionlist list commissions own desc as=time<addtime,desc<remark
        zbtransfer transfer - auth
        getzbloglist list coinlogs own f=otype>otypeid,coin=zb desc
        getgoldloglist list coinlogs own f=otype>otypeid,coin=gold desc
        goldlog list coinlogs own f=coin=gold desc as=time<addtime,desc<remark,name<title
        goldalllist list coinlogs own f=coin=gold,type desc as=datetime<addtime,desc<remark,name<title
        pointcouponlist list coinlogs own f=coin=point,type>objecttype desc as=time<addtime
        scangold scangold - auth
        promotionshare add shares auth set=pid<id ret=-
        getpromotionlist list products f=promote=true view=promotion as=producttitle<title,tlid<id
        profitnews list profitnews
        invite list users f=referrerid=$me desc as=regtime<addtime
        myreferrerlist list users f=referrerid=$me is=parmtype>isagent:1 desc as=facefileurl<headurl,realname<nickname
        getreferrerinfo page pages auth
        binduser bindref users auth
        addinviter bindref users auth
        mypagedlist list mycoupons own f=status desc join=coupons:couponid as=collectionstarttime<starttime,collectionendtime<endtime
        receive add mycoupons auth once=couponid set=couponid,pid,status=1,couponcode<couponid@coupons.couponcode ret=-
        receivablelist list coupons f=pid mark=isreceived@mycoupons:couponid as=collectionstarttime<starttime,collectionendtime<endtime
        availabledlist list mycoupons own f=pid,status=1 join=coupons:couponid as=collectionstarttime<starttime,collectionendtime<endtime,collectionid<id
        getavailablecouponlist list mycoupons own f=status=1 join=coupons:couponid
        getredpacketcouponlist list coupons f=redpacket=true mark=isreceived@mycoupons:couponid
        getactivitylist list activities f=status=2|3|4 desc view=activity
        getagentactivitylist list activities own desc view=activity
        getuserparticipate list orders own f=kind=activity,paid=true desc join=activities:pid>id join=event@activities:pid as=address<event.address
        getactivity get activities mark=collect@collects:correlationid mark=issignup@orders:pid+paid=true mark=issign@signins:activityid view=activity
        activityedit edit activities own set=*,status=1,coverimgfileurl<coverimgfileid@files.url,imgurl<coverimgfileid@files.url,activitydetail<activitydetail@json,oranizer.sponsortitle<sponsortitle,oranizer.sponsorname<sponsorname,oranizer.sponsormobiles<mobiles
        activeupdatestatus activestate activities own
        signuplist list orders f=id>pid,kind=activity,paid=true join=users:userid as=name<realname,headimg<headurl
        getsignlist list signins f=id>activityid desc distinct=userid join=users:userid as=headimg<headurl,name<nickname
        signin signin signins auth
        getusersignlist page pages
        applyagency self users auth code=mobile:vcode:serversms set=agentstatus=1,agency<*
        updatestatus set cardpromotions|assistants own set=status<statustype@shelf
        createpromotioncard add cardpromotions auth set=title,amount,price,starttime<starttimestr,endtime<endtimestr,status=1
        promotioncardlist page pages auth
        getpromotionstudycard get cardpromotions
        mystudycardpagelist cards studycards auth
        openstudycard opencard studycards auth
        tagcoststudycard set studycards own f=code set=saleStatus=1
        activatestudycard activatecard studycards auth
        updatestudycard set studycards own set=status<type
        transferstudycard transfer - auth what=cards
        transferrecordlist list cardtransfers own desc
        receivecardrecord list cardtransfers own=touserid desc
        opencard opencard - auth what=annual
        donation transfer - auth what=annual
        addassistant add assistants auth once=assistantid set=assistantid<userid,uname<userid@users.nickname,facefileurl<userid@users.headurl,status=1
        getassistantlist list assistants own f=status=1
        createliveroom edit lives own id=roomid set=introduction<$blank,*,livedetail<livedetail@json,password,type<paytype,warmimg<warmimgfileid@files.url,estimatedstarttime<starttime@time,status=2
        editliveroom edit lives own id=roomid set=*,livedetail<livedetail@json,password,type<paytype,warmimg<warmimgfileid@files.url,estimatedstarttime<starttime@time
        editlivestatus livestatus lives own
        getmyliveroomlist list lives own f=lstatus>status desc view=live as=estimatedstarttime<estimatedstarttime@millis,viewpass<password,statusinfo<status@livestatuses.name
        getlivepagelist list lives f=lstatus>status,userid like=keyword>title desc view=live
        getlivedetails get lives id=roomid view=live
        getlivestatus get lives id=roomid view=live
        getlivedatadetails get lives id=roomid view=live sum=netincomesum@giftlogs.total:roomid=id
        getlivedata livedata visits
        veriflivepwd livepwd lives
        liveinto online visits id=roomid on=true
        liveleave online visits id=roomid on=false
        liveonlinelist online visits id=roomid
        liveallusercount online visits id=roomid
        liveonlineusercount online visits id=roomid
        liveingroomlist list lives f=status=1,screentype=2 first=roomid>id as=roomid<id
        livesendchatmessage add chats auth set=roomid,message
        livegivinggift gift gifts auth
        livecontributionlist contrib giftlogs
        getlivegiftalllist list gifts - sort=sort
        livegoodspagedlist list livegoods f=roomid
        getlivegoodsdetail get livegoods as=coverimgfileurl<imgs
        showlivegoods set livegoods f=roomid id=pid set=isshow
        setforbid_send_msg toggle mutes auth key=roomid,userid on=type:1
        getshutteduinlist list mutes f=roomid join=users:userid
        getshortvideorandomlist list shortvideos f=status=1 shuffle endless view=video
        videogetpagedlist page pages
        shortvideoadd add shortvideos auth set=title,coverurl,videourl,status=1
        shortvideodel del shortvideos own id=ids
        shortvideointo add visits - set=shortvideoid,device ret=-
        shortvideoleave set visits quiet f=shortvideoid,device set=leavetime=$now
        getupgradelog upgrade upgrades
        querygasinfolistoilnonew fuel gasstations
        querypricebyphone fuel gasstations
        gettoken fuel -
        getorderloglist fuel gasorders
        getnoinvoiceorder fuel gasorders
        getinvoice fuel gasorders
        getinvoiceorder fuel invoices
        repeatsendemail fuel invoices
        getphoneprice one settings pluck=phoneprice
        getbaseinfo one baseinfo
        getredpackets redpacket redpackets auth
        taskexclusiveredpacket task redpackets auth
        tasksharegroup task redpackets auth
        taskhourlywelfare task redpackets auth
        taskcashredpacket task redpackets auth
        taskhotcomments task redpackets auth
        tasklearngiveredpacket task redpackets auth
        taskfriendshelp task redpackets auth
        tasklottery lottery redpackets auth
        gethourlywelfare task redpackets auth probe=taskhourlywelfare
        getfriendshelplist page pages auth
        gethotcommentslist list hotcomments - mark=state@redrecords:position+task=taskhotcomments
        getlearninginfo one settings pluck=learninginfo
        getrecordlist list redrecords own=ownerid f=redpacketid desc
        getscrollwithdrawallist list redexchanges desc pluck=uname,amount
        exchange exchange redpackets auth
        getexchangelist list redexchanges own desc as=exchangetime<addtime
        getawardslist list awards own desc as=prize_name<title,raffle_time<addtime,prize_type<prizetype,prize_id<prizeid,prizeSum<prizesum
        getmyprize get awards own id=winningrecordid join=prize@prizes:prizeid as=winningrecord<.
        getprizetypelist list prizes cnt=counts@awards:prizeid+userid=$me as=typeid<ptype,Img<img,create_time<addtime,PrizeCount<counts
        """;

    /**
     * One parsed ROUTES line: name, behaviour, the collections split on '|', and the options.
     * Options are kept as key to list of values, so repeated keys such as several mark= or join=
     * all survive in order. A bare option such as auth is stored with the value "". o returns the
     * first value or null, so has is the test for presence, and all returns every value or an
     * empty list.
     */
    record Route(String name, String how, String[] colls, Map<String, List<String>> opt) {
        String o(String k) { List<String> v = opt.get(k); return v == null ? null : v.get(0); }
        List<String> all(String k) { return opt.getOrDefault(k, List.of()); }
        boolean has(String k) { return opt.containsKey(k); }
        /**
         * The first collection is the one that list, add, edit, del and toggle use. first and one
         * walk every collection in colls, so "products|vipplans" is searched in that order.
         */
        String coll() { return colls[0]; }
    }

    /**
     * A failure carrying an envelope code (for example 2001 for no login, 19001 for a short
     * balance, -1 for most refusals). exchange turns it into a JSON envelope with HTTP status 200,
     * not into an HTTP error.
     */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static class Ctx {
        JsonObject q = new JsonObject();
        String sub = "";
        JsonObject me;
        String base;
        Route r;
        int active;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Collection name to its records. The insertion order of each list is the store order that
     * "first", "latest" and desc rely on. coll() creates a missing collection as an empty list, so
     * an unknown name reads as empty.
     */
    static final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    static final Map<String, Route> routes = new HashMap<>();
    /**
     * Access token to the user id as text. session removes a user's earlier tokens before adding a
     * new one, so each user holds at most one working token. The map records no expiry.
     */
    static final Map<String, String> tokens = new HashMap<>();
    /**
     * Keyed by "phone/purpose". The value is {code, expiry in epoch milliseconds as text}. A newer
     * code for the same key replaces the older one.
     */
    static final Map<String, String[]> smsCodes = new HashMap<>();
    /**
     * Token to "fileid path" for getuploadtoken, or " prefix" (empty id part) for grant tokens.
     * upload splits the value on the space and takes a fresh id when the id part is empty. Tokens
     * stay in the map after use.
     */
    static final Map<String, String> uploadTokens = new HashMap<>();
    static final Random rnd = new SecureRandom();
    static Path uploadDir;
    static JsonObject settings;
    /**
     * One counter for every collection, so ids are unique across the whole store. Records made by
     * insert, toggle, newUser, coinLog, markRead and the urls conversion all draw from it.
     */
    static int nextId;

    public static void main(String[] args) throws Exception {
        // Both arguments are optional. The default port is 8080 and the default seed is the path
        // in the file header.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        // The seed must be a JSON object whose every value is an array of objects; any other shape
        // throws here and the server does not start.
        JsonObject s = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) list.add(x.getAsJsonObject());
            db.put(e.getKey(), list);
        }
        // A record without an id counts as 0 through num. With seed ids up to 57 the first new id
        // is 58; an empty seed starts at 1.
        nextId = db.values().stream().flatMap(List::stream).mapToInt(o -> num(o.get("id"))).max().orElse(0) + 1;
        // settings is the first record of the settings collection. Without one it is an empty
        // object, and every settings lookup then gives null, which str reads as "" and money reads
        // as 0.
        settings = coll("settings").isEmpty() ? new JsonObject() : coll("settings").get(0);
        // The text block ends with a blank line, and any line with fewer than three tokens is
        // skipped.
        for (String line : ROUTES.split("\n")) {
            String[] t = line.trim().split("\\s+");
            if (t.length < 3) continue;
            Map<String, List<String>> opt = new HashMap<>();
            for (int i = 3; i < t.length; i++) {
                int eq = t[i].indexOf('=');
                // The split is at the first '=' only, so "set=paypassword=,safepwd=false" gives
                // key set with value "paypassword=,safepwd=false". "mark=a" twice appends a second
                // value to the same key.
                opt.computeIfAbsent(eq < 0 ? t[i] : t[i].substring(0, eq), k -> new ArrayList<>()).add(eq < 0 ? "" : t[i].substring(eq + 1));
            }
            // A later line with the same name would replace an earlier one in the map.
            routes.put(t[0], new Route(t[0], t[1], t[2].split("\\|"), opt));
        }
        // A new temporary folder is made on each start, so files uploaded in an earlier run are
        // not served after a restart.
        uploadDir = Files.createTempDirectory("evrovia-uploads");
        // Seeded files that carry base64 "content" are written under their "path" and the content
        // is removed from the record. Their url becomes "/files/<path>", which absolute later
        // makes into a full URL. Records without content keep the url the seed gives.
        for (JsonObject f : coll("files")) {
            if (!f.has("content")) continue;
            Path target = uploadDir.resolve(str(f.get("path"))).normalize();
            Files.createDirectories(target.getParent());
            Files.write(target, Base64.getDecoder().decode(str(f.remove("content"))));
            f.addProperty("url", "/files/" + str(f.get("path")));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", EvroviaServer::exchange);
        server.start();
        System.out.println("Backend stand-in on port " + port + ", seed " + seed + ", " + routes.size() + " routes, uploads in " + uploadDir);
    }

    // ---- HTTP ----

    static void exchange(HttpExchange ex) throws IOException {
        // Paths are tried in order: generated images, the article page, stored files, then /upload
        // and the API routes. Anything else is a 404 envelope.
        String path = ex.getRequestURI().getPath();
        try {
            // "/img/ff8800.png" is answered with a generated PNG; the name before the dot is read
            // by image.
            if (path.startsWith("/img/")) { send(ex, 200, "image/png", image(path.substring(5))); return; }
            // The article page that base-info articledetail names: product N's article text as a plain HTML page.
            if (path.equals("/files/h5/article.html")) {
                JsonObject q = new JsonObject();
                // Only the query string is read here; the product id comes from its id parameter.
                readParams(q, ex.getRequestURI().getRawQuery());
                JsonObject p = find("products", str(q.get("id")));
                // An unknown product, or one without an article object, answers HTTP 404 with an
                // empty body.
                if (p == null || !p.has("article")) { send(ex, 404, "text/plain", new byte[0]); return; }
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(p.get("title")) + "</title></head><body>" + str(p.getAsJsonObject("article").get("templet")) + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/files/")) {
                // The path after "/files/" is resolved and normalized under uploadDir. A result
                // outside that folder, or one that is not a regular file, answers 404. The content
                // type comes from the file name, or is a generic binary type when it can't be
                // guessed.
                Path f = uploadDir.resolve(path.substring(7)).normalize();
                if (!f.startsWith(uploadDir) || !Files.isRegularFile(f)) { send(ex, 404, "text/plain", new byte[0]); return; }
                send(ex, 200, Optional.ofNullable(Files.probeContentType(f)).orElse("application/octet-stream"), Files.readAllBytes(f));
                return;
            }
            Ctx c = new Ctx();
            c.base = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("localhost") + "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            Map<String, byte[]> files = new HashMap<>();
            // Query parameters go in first, so a body value with the same lower-cased key replaces
            // the query's value.
            readParams(c.q, ex.getRequestURI().getRawQuery());
            if (type.startsWith("multipart/")) multipart(body, type, c.q, files);
            else if (type.contains("json")) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                // Only a JSON object body is read. Its keys are lower-cased like the others, and
                // its values keep their JSON types, so numbers and nested objects reach apply
                // unchanged.
                if (text.startsWith("{")) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> c.q.add(e.getKey().toLowerCase(), e.getValue()));
            } else readParams(c.q, new String(body, StandardCharsets.UTF_8));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null) {
                // An optional "Bearer" prefix, in any case and with a space or colon, is removed.
                // An unknown token leaves me null rather than failing; routes that need a login
                // then fail in call with 2001.
                String uid = tokens.get(auth.replaceFirst("(?i)^bearer[: ]*", "").trim());
                c.me = uid == null ? null : find("users", uid);
            }
            JsonElement answer;
            // /upload takes its token from the x-cos-security-token header instead of
            // Authorization.
            if (path.equals("/upload")) answer = upload(c, files, ex.getRequestHeaders().getFirst("x-cos-security-token"));
            else if (path.startsWith("/api/") || path.equals("/content/getbaseinfo")) {
                // For "/api/like/12" rest is "like/12", giving route "like" and sub "12". For
                // "/api/userinfo" sub stays "". "/content/getbaseinfo" takes the same path and
                // resolves to the getbaseinfo route.
                String rest = path.substring(path.indexOf('/', 1) + 1);
                int slash = rest.indexOf('/');
                c.sub = slash < 0 ? "" : URLDecoder.decode(rest.substring(slash + 1), StandardCharsets.UTF_8);
                c.r = routes.get(slash < 0 ? rest : rest.substring(0, slash));
                if (c.r == null) throw new Fail(404, "no such path " + path);
                answer = call(c);
            } else throw new Fail(404, "no such path " + path);
            // Every routed answer, success or refusal, goes out with HTTP 200. Server-relative
            // paths anywhere in the answer are made absolute first.
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(absolute(answer, c.base)).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            // Fail from any step, including image and the router, becomes {code, msg, count:0}
            // with no data key.
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope(f.code, f.getMessage(), null, 0)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception is printed and answered with HTTP 500 and its text, not an
            // envelope.
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        // Each request is logged after its answer is sent, whichever branch answered it.
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpExchange reads -1 as "no body" and a positive length as a fixed-length body. An
        // empty array therefore sends headers only, and the write that follows writes nothing.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static void readParams(JsonObject q, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            // Pairs without '=' or with an empty name are skipped. Keys are lower-cased, and a
            // repeated key keeps its last value. For example "A=1&b&A=2" gives {a:"2"}.
            if (eq <= 0) continue;
            q.addProperty(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8).toLowerCase(), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String type, JsonObject q, Map<String, byte[]> files) {
        // The boundary is taken from the content type with any quotes removed and "--" added in
        // front. The body is decoded as ISO-8859-1 so every byte maps to one char and file bytes
        // survive the round trip back through getBytes.
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        // The preamble and the closing "--" piece have no blank line after headers, so the head
        // check skips them.
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String name = headers.replaceFirst("(?s).*?; name=\"([^\"]*)\".*", "$1");
            // Each part ends with the CRLF that comes before the next boundary, and that CRLF is
            // cut off the value.
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            // File parts keep their field name as sent (not lower-cased) in files, and their file
            // name goes into q as "<name>_name". Text fields are decoded again as UTF-8 and stored
            // under a lower-cased key.
            if (headers.contains("filename=")) {
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                q.addProperty(name + "_name", headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else q.addProperty(name.toLowerCase(), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static byte[] image(String name) throws IOException {
        Color color;
        // The name up to its first dot is parsed as hexadecimal RGB, so "ff8800.png" gives
        // Color(0xff8800) and a 320 by 180 block of that colour. A name that is not hex throws
        // Fail 404, which exchange answers as a JSON envelope with HTTP 200.
        try { color = new Color(Integer.parseInt(name.replaceAll("\\..*", ""), 16)); } catch (NumberFormatException e) { throw new Fail(404, "no image"); }
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // Server-relative file and image paths in answers become URLs on the host the client used.
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith("/img/") || s.startsWith("/files/") ? new JsonPrimitive(base + s.substring(1)) : e;
        }
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(absolute(x, base))); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue(), base))); return o; }
        return e;
    }

    static JsonObject envelope(int code, String msg, JsonElement data, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("count", count);
        // When data is null the key is left out entirely rather than written as JSON null.
        if (data != null) o.add("data", data);
        return o;
    }

    /**
     * count defaults to the array's size for array data and to 0 for anything else; paged lists
     * pass their full total instead.
     */
    static JsonObject ok(JsonElement data) { return ok(data, data != null && data.isJsonArray() ? data.getAsJsonArray().size() : 0); }
    static JsonObject ok(JsonElement data, int count) { return envelope(0, "操作成功", data, count); }

    // ---- the generic core ----

    static JsonElement call(Ctx c) {
        Route r = c.r;
        // anon is checked before auth, so an anon route answers an empty list to a logged-out
        // caller instead of refusing.
        if (r.has("anon") && c.me == null) return ok(new JsonArray());
        // own implies a login even without auth, because select and insert read the user's id.
        if ((r.has("auth") || r.has("own")) && c.me == null) throw new Fail(2001, "未登录或登录失效");
        String code = r.o("code");
        if (code != null) {
            String[] k = code.split(":");
            // For applyagency, "mobile:vcode:serversms" checks request mobile and vcode against
            // the code last sent for purpose serversms. A mismatch throws before anything is
            // stored.
            checkSms(str(c.q.get(k[0])), str(c.q.get(k[1])), k[2]);
        }
        String[] ref = r.has("ref") ? r.o("ref").split("@") : null;
        // "pid@products|shortvideos|livegoods" refuses only when the request's pid is found in
        // none of the listed collections. A pid that is a short video passes.
        if (ref != null && Arrays.stream(ref[1].split("\\|")).allMatch(k -> find(k, str(c.q.get(ref[0]))) == null)) throw new Fail(-1, "记录不存在");
        JsonElement out = switch (r.how()) {
            case "list" -> list(c);
            // one throws "not found" when nothing matches, so get never answers empty data.
            case "get" -> ok(view(c, one(c)));
            // one: the oldest matching record, or omitted data when none matches.
            case "one" -> ok(pluck(r, viewOrNull(c, first(c))));
            case "me" -> ok(view(c, c.me));
            case "add" -> added(c, add(c, r.coll(), new JsonObject()));
            case "edit" -> edit(c);
            // Without quiet a missing record fails through one. With quiet a missing record
            // answers success and changes nothing.
            case "set" -> { JsonObject o = r.has("quiet") && first(c) == null ? null : one(c); if (o != null) apply(c, o, r.o("set")); yield ok(null); }
            case "del" -> del(c);
            case "delitem" -> {
                JsonArray items = one(c).getAsJsonArray(r.o("item"));
                // Entries of the item array whose id equals the request id are removed. The loop
                // runs backwards so a removal never shifts an entry not yet checked.
                for (int i = items.size() - 1; i >= 0; i--) if (str(items.get(i).getAsJsonObject().get("id")).equals(str(c.q.get("id")))) items.remove(i);
                yield ok(null);
            }
            case "toggle" -> toggle(c);
            case "self" -> { apply(c, c.me, r.o("set")); yield ok(null); }
            // The envelope count is the size of the template's "list" array when it has one, else
            // 0.
            case "page" -> { JsonElement p = template(c, pageOf(r.name())); yield ok(p, p instanceof JsonObject o && o.get("list") instanceof JsonArray l ? l.size() : 0); }
            default -> custom(c);
        };
        // Runs only after the behaviour succeeded. For addanchor, "anchorstatus=1" is set on the
        // user once the anchor record exists.
        if (r.has("me")) apply(c, c.me, r.o("me"));
        // A request that is a red-packet task's key (the real-name one) also finishes that task on the user's packet.
        if (!List.of("task", "lottery").contains(r.how()) && coll("redpackettasks").stream().anyMatch(t -> str(t.get("task")).equals(r.name()))) {
            // The task runs as a side effect. Its refusals, such as "already done", are swallowed
            // so the route's own answer still goes out. task and lottery routes are left out
            // above, as they already are the task.
            try { task(c); } catch (Fail done) { }
        }
        return out;
    }

    /**
     * A name not in the seed is created empty on first use and stays in db.
     */
    static List<JsonObject> coll(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    /**
     * A linear search comparing the str forms, so a numeric id 12 and the text "12" match. A null
     * or empty id gives null without searching.
     */
    static JsonObject find(String coll, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : coll(coll)) if (str(o.get("id")).equals(id)) return o;
        return null;
    }

    /**
     * A bare "own" means the field "userid". "own=correlationuserid" names another owner field,
     * and no own option gives null.
     */
    static String ownField(Route r) { String f = r.o("own"); return f == null ? null : f.isEmpty() ? "userid" : f; }

    static String idOf(Ctx c) {
        String key = c.r.o("id");
        // With an id= option the request key is used even when the path carries an id. Without one
        // the path id wins, then the request's "id", and "" when neither is there.
        if (key == null && !c.sub.isEmpty()) return c.sub;
        return str(c.q.get(key == null ? "id" : key));
    }

    // Records of the route's collection(s) that pass its filters and, for own routes, belong to the user.
    static List<JsonObject> select(Ctx c, String coll) {
        Route r = c.r;
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        String own = ownField(r);
        // Only the user's records pass: the owner field, which may be a dotted path, must equal
        // the user's id by str.
        if (own != null) tests.add(o -> str(get(o, own)).equals(str(c.me.get("id"))));
        for (String f : split(r.o("f"))) {
            int eq = f.indexOf('='), gt = f.indexOf('>');
            String field = eq > 0 ? f.substring(0, eq) : gt > 0 ? f.substring(gt + 1) : f;
            // Three filter forms. "pid" compares request pid with record pid. "shortvideoid>pid"
            // compares request shortvideoid with record pid. "topid=0" compares with a constant,
            // where value turns $me and $id into ids. A request-side "$id" comes from reqValue.
            String want = eq > 0 ? value(c, f.substring(eq + 1)) : reqValue(c, gt > 0 ? f.substring(0, gt) : f);
            // A request-driven filter whose value is "", "0" or "-1" is dropped, so classid=0
            // lists every class. Constant filters always apply.
            if (eq < 0 && (want.isEmpty() || want.equals("0") || want.equals("-1"))) continue;
            // Only request-driven filters that applied are counted; del uses the count.
            if (eq < 0) c.active++;
            tests.add(o -> List.of(want.split("\\|")).contains(str(field.contains("@") ? convert(c, get(o, field.substring(0, field.indexOf('@'))), field.substring(field.indexOf('@') + 1)) : get(o, field))));
        }
        for (String k : List.of("min", "max")) {
            String spec = r.o(k);
            if (spec == null) continue;
            String[] p = spec.split(">");
            String v = str(c.q.get(p[0]));
            // An empty, unparsable or non-positive limit is ignored. For "min=lowprice>saleprice"
            // with lowprice=10, only records with saleprice >= 10 remain.
            if (v.isEmpty() || dbl(v) <= 0) continue;
            double lim = dbl(v);
            tests.add(o -> k.equals("min") ? dbl(str(o.get(p[1]))) >= lim : dbl(str(o.get(p[1]))) <= lim);
        }
        if (r.has("is")) {
            String[] p = r.o("is").split("[>:]");
            // "parmtype>isagent:1" splits into parmtype, isagent and 1. Request parmtype "1" keeps
            // records whose isagent is true. Any other value keeps those where it is false or
            // missing.
            boolean on = str(c.q.get(p[0])).equals(p[2]);
            tests.add(o -> (o.has(p[1]) && o.get(p[1]).getAsBoolean()) == on);
        }
        if (r.has("like")) {
            String[] p = r.o("like").split(">");
            String v = str(c.q.get(p[0]));
            // A plain, case-sensitive substring test, skipped when the request value is empty.
            if (!v.isEmpty()) tests.add(o -> str(o.get(p[1])).contains(v));
        }
        // The result is a new list of the stored records, so callers may sort or cut it without
        // changing store order. Edits to its records still change the store.
        return coll(coll).stream().filter(o -> tests.stream().allMatch(t -> t.test(o))).collect(Collectors.toList());
    }

    static JsonObject first(Ctx c) {
        // Collections are tried in route order, and the oldest matching record of the first
        // non-empty one is returned.
        for (String coll : c.r.colls()) { List<JsonObject> l = select(c, coll); if (!l.isEmpty()) return l.get(0); }
        return null;
    }

    // The record the request names: by the path's id, the id key, or else the latest that passes the filters.
    static JsonObject one(Ctx c) {
        String id = idOf(c);
        for (String coll : c.r.colls()) {
            List<JsonObject> l = select(c, coll);
            // Reversed so the newest record comes first. An empty id then picks the latest match,
            // and a given id picks the record with that id.
            Collections.reverse(l);
            for (JsonObject o : l) if (id.isEmpty() || str(o.get("id")).equals(id)) return o;
        }
        throw new Fail(-1, "记录不存在");
    }

    static JsonElement list(Ctx c) {
        Route r = c.r;
        List<JsonObject> all = select(c, r.coll());
        // The sort is ascending by the numeric value of the field, with unparsable values as 0.
        // The sort is stable, so ties keep store order.
        if (r.has("sort")) all.sort(Comparator.comparingDouble(o -> dbl(str(o.get(r.o("sort"))))));
        // Runs after sort, so "sort desc" gives descending order and desc alone gives newest
        // first.
        if (r.has("desc")) Collections.reverse(all);
        // "first=roomid>id" moves the record whose id equals request roomid to the front; the
        // stable sort keeps the others in order.
        if (r.has("first")) { String[] p = r.o("first").split(">"); all.sort(Comparator.comparing(o -> !str(o.get(p[1])).equals(str(c.q.get(p[0]))))); }
        // shuffle discards every earlier ordering.
        if (r.has("shuffle")) Collections.shuffle(all, rnd);
        // Keeps the first record for each value after ordering. With desc that is the latest, as
        // in getsignlist's one entry per user.
        if (r.has("distinct")) { Set<String> seen = new HashSet<>(); all.removeIf(o -> !seen.add(str(o.get(r.o("distinct"))))); }
        // total is counted after distinct and before paging, so count is the whole result size.
        int total = all.size();
        int index = (int) dbl(str(c.q.get("pageindex")));
        int size = (int) dbl(str(c.q.get("pagesize")));
        if (!r.has("endless") && (index > 0 || size > 0)) {
            index = Math.max(index, 1);
            size = size > 0 ? size : 20;
            // pageindex 2 with pagesize 10 gives items 10 to 19. An index given without a size
            // uses 20. Neither given returns everything. Past the end gives an empty page. endless
            // skips paging so every page is the whole list.
            all = all.subList(Math.min(total, (index - 1) * size), Math.min(total, index * size));
        }
        JsonArray items = new JsonArray();
        for (JsonObject o : all) items.add(pluck(r, view(c, o)));
        if (!r.has("in")) return ok(items, total);
        JsonObject wrap = new JsonObject();
        // For radiolist, data becomes {"list":[...],"radiocount":N} instead of a bare array.
        wrap.add(r.o("in"), items);
        if (r.has("total")) wrap.addProperty(r.o("total"), total);
        return ok(wrap, total);
    }

    static JsonElement pluck(Route r, JsonElement e) {
        if (!r.has("pluck") || e == null || e.isJsonNull()) return e;
        String[] f = r.o("pluck").split(",");
        // With one field the value itself is returned, for example a bare keyword for
        // searchhotlist. A missing field gives null, which a JsonArray stores as JSON null.
        if (f.length == 1) return e.getAsJsonObject().get(f[0]);
        JsonArray a = new JsonArray();
        // With several fields the result is an array of their str forms, e.g. ["name","5"] for
        // pluck=uname,amount.
        for (String k : f) a.add(str(e.getAsJsonObject().get(k)));
        return a;
    }

    static JsonObject add(Ctx c, String coll, JsonObject o) {
        Route r = c.r;
        if (r.has("once")) {
            for (JsonObject x : coll(coll)) {
                // Refuses when the user already owns a record whose every once= field equals the
                // request's value. For "userid" the comparison is with the user's own id. For
                // receive once=couponid, a second claim of the same coupon fails.
                if (str(x.get("userid")).equals(str(c.me.get("id"))) && Arrays.stream(r.o("once").split(","))
                        .allMatch(k -> str(x.get(k)).equals(k.equals("userid") ? str(c.me.get("id")) : str(c.q.get(k))))) throw new Fail(-1, "请勿重复提交");
            }
        }
        // Without set= the whole request is copied through "*".
        apply(c, o, r.o("set") == null ? "*" : r.o("set"));
        return insert(c, coll, o);
    }

    // Stores a new record with a fresh id, the time, and the logged-in user (under the route's own field).
    static JsonObject insert(Ctx c, String coll, JsonObject o) {
        // The owner field is the route's own field, or userid. An owner already set by set= is
        // kept, while addtime is always stamped with the current time.
        String own = ownField(c.r) == null ? "userid" : ownField(c.r);
        o.addProperty("id", nextId++);
        if (c.me != null && !o.has(own)) o.add(own, c.me.get("id"));
        o.addProperty("addtime", now());
        coll(coll).add(o);
        return o;
    }

    static JsonElement added(Ctx c, JsonObject o) {
        String ret = c.r.o("ret");
        // "ret=-" answers no data. "ret=list" answers the route's whole current selection through
        // view, which edit and del use to return the refreshed list. Otherwise the new record's id
        // is returned.
        if ("-".equals(ret)) return ok(null);
        if ("list".equals(ret)) { JsonArray a = new JsonArray(); select(c, c.r.coll()).forEach(x -> a.add(view(c, x))); return ok(a); }
        return ok(o.get("id"));
    }

    static JsonElement edit(Ctx c) {
        String id = idOf(c);
        String only = c.r.o("only");
        // When the request sets the only= flag to "true", it is first cleared on all the user's
        // records. apply then sets it on the edited one. Saving a default address therefore leaves
        // exactly that one default.
        if (only != null && str(c.q.get(only)).equals("true")) select(c, c.r.coll()).forEach(x -> x.addProperty(only, false));
        JsonObject o = null;
        // Only the user's records (own) are searched, and the last one with the requested id is
        // taken.
        for (JsonObject x : select(c, c.r.coll())) if (!id.isEmpty() && str(x.get("id")).equals(id)) o = x;
        if (o == null) {
            // No id, or an id the user doesn't own, creates a new record through add, so once= and
            // set= apply as for add.
            return added(c, add(c, c.r.coll(), new JsonObject()));
        }
        apply(c, o, c.r.o("set"));
        o.addProperty("updatetime", now());
        return added(c, o);
    }

    static JsonElement del(Ctx c) {
        Route r = c.r;
        Set<String> ids = new HashSet<>();
        String id = idOf(c);
        // Ids may come as "[3, 5]", "3,5" or with quotes. Brackets, quotes and spaces are
        // stripped, giving {3, 5}. "-1" means no id.
        if (!id.isEmpty() && !id.equals("-1")) ids.addAll(Arrays.asList(id.replaceAll("[\\[\\]\" ]", "").split(",")));
        // Only records passing the route's filters, and for own routes only the user's, can be
        // removed.
        List<JsonObject> mine = select(c, r.coll());
        // With no id and no applied request filter the call is refused rather than removing the
        // whole selection.
        if (ids.isEmpty() && c.active == 0) throw new Fail(-1, "记录不存在");
        int before = coll(r.coll()).size();
        // With ids, only listed records within the selection go. Without ids, every selected
        // record goes, e.g. removesearchhistory clears all searches of one device.
        coll(r.coll()).removeIf(o -> mine.contains(o) && (ids.isEmpty() || ids.contains(str(o.get("id")))));
        if (before == coll(r.coll()).size() && !ids.isEmpty()) throw new Fail(-1, "记录不存在");
        // ret=list answers the remaining selection; added ignores its record argument in that
        // case.
        return "list".equals(r.o("ret")) ? added(c, null) : ok(null);
    }

    static JsonElement toggle(Ctx c) {
        Route r = c.r;
        JsonObject key = new JsonObject();
        // The key comes from the key= spec through apply. For likes it copies three request
        // fields. For videolikes it also holds the constant liketype=3 and the author's id looked
        // up from shortvideos.
        apply(c, key, r.o("key"));
        // The caller becomes userid unless the key already names one. setforbid_send_msg's key
        // takes userid from the request, so that record's userid is the muted user.
        if (!key.has("userid")) key.add("userid", c.me.get("id"));
        JsonObject found = null;
        // The last record that equals the key on every key field.
        for (JsonObject o : coll(r.coll())) if (key.entrySet().stream().allMatch(e -> str(o.get(e.getKey())).equals(str(e.getValue())))) found = o;
        boolean on = found == null;
        // Without on= the call flips state: absent is created, present is removed. "on=type:1"
        // fixes it from the request instead, so type "1" sets on and anything else sets off, and
        // repeats do not duplicate.
        if (r.has("on")) { String[] p = r.o("on").split(":"); on = str(c.q.get(p[0])).equals(p[1]); }
        // The new record is the key plus set= fields, an id and addtime. It does not go through
        // insert, so no own field is added.
        if (on && found == null) { apply(c, key, r.o("set")); key.addProperty("id", nextId++); key.addProperty("addtime", now()); coll(r.coll()).add(key); }
        if (!on && found != null) coll(r.coll()).remove(found);
        // For like with "mutual=touserid": after following user 7, the answer is 2 when user 7
        // already has a follows record whose touserid is the caller.
        boolean mutual = on && r.has("mutual") && coll(r.coll()).stream().anyMatch(o -> str(o.get("userid")).equals(str(key.get(r.o("mutual")))) && str(o.get(r.o("mutual"))).equals(str(c.me.get("id"))));
        // Answers 2 for mutual, 1 for on, and when off the off= value (2 for collects and
        // videolikes) or 0.
        return ok(new JsonPrimitive(mutual ? 2 : on ? 1 : r.has("off") ? Integer.parseInt(r.o("off")) : 0));
    }

    // Applies a set= spec to a record: copies from the request, constants, and looked-up values.
    static void apply(Ctx c, JsonObject o, String spec) {
        for (String item : split(spec)) {
            if (item.equals("*")) {
                // "*" copies every request entry except id, userid, paypassword and password,
                // keeping JSON types. Other items in the same spec may then overwrite fields.
                c.q.entrySet().forEach(e -> { if (!List.of("id", "userid", "paypassword", "password").contains(e.getKey())) o.add(e.getKey(), e.getValue()); });
                continue;
            }
            int eq = item.indexOf('='), lt = item.indexOf('<');
            // Each item is a constant "a=b", a source "a<b", or a same-named copy "a". With both
            // signs the earlier one decides: "status<statustype@shelf" is a source, "paypassword="
            // a constant. The target may be a dotted path such as "oranizer.sponsorname".
            String dst = (eq > 0 && (lt < 0 || eq < lt)) ? item.substring(0, eq) : lt > 0 ? item.substring(0, lt) : item;
            // "remind.$rmtype<isopen" with rmtype=2 writes remind.2.
            dst = dst.replace("$rmtype", str(c.q.get("rmtype")));
            JsonElement v;
            if (eq > 0 && (lt < 0 || eq < lt)) {
                String lit = value(c, item.substring(eq + 1));
                // An empty constant removes the field. disablepaypwd's "paypassword=" clears the
                // pay password this way.
                if (lit.isEmpty()) { o.remove(dst); continue; }
                // Constants are typed. "true" and "false" become booleans. "5" and "3.0" become
                // the whole number 5 and 3, "2.5" stays 2.5, and anything else is text, including
                // the time that "$now" yields.
                v = lit.equals("true") || lit.equals("false") ? new JsonPrimitive(Boolean.parseBoolean(lit)) : lit.matches("-?\\d+(\\.\\d+)?") ? new JsonPrimitive(Double.parseDouble(lit) % 1 == 0 ? (Number) Long.parseLong(lit.replaceAll("\\.0+$", "")) : Double.parseDouble(lit)) : new JsonPrimitive(lit);
            } else {
                String src = lt > 0 ? item.substring(lt + 1) : item;
                String conv = null;
                int at = src.indexOf('@');
                if (at > 0) { conv = src.substring(at + 1); src = src.substring(0, at); }
                // "agency<*" stores a copy of the whole request, without vcode, as one object.
                if (src.equals("*")) { JsonObject copy = c.q.deepCopy(); copy.remove("vcode"); v = copy; }
                else v = src.startsWith("$") ? new JsonPrimitive(value(c, src)) : c.q.get(src);
                // A request that lacks the source leaves the target field as it was rather than
                // clearing it.
                if (v == null || v.isJsonNull()) continue;
                if (conv != null) v = convert(c, v, conv);
                // Conversions that find nothing, such as a lookup miss or an unparsable date, give
                // null and the field is skipped.
                if (v == null) continue;
            }
            put(o, dst, v);
        }
    }

    static JsonElement convert(Ctx c, JsonElement v, String conv) {
        String s = str(v);
        switch (conv) {
            // Text that isn't valid JSON is returned unchanged.
            case "json": try { return JsonParser.parseString(s); } catch (RuntimeException e) { return v; }
            // Current year minus the first four characters, so a birth date starting with a year
            // five years back gives "5". Shorter text gives "".
            case "age": return new JsonPrimitive(s.length() >= 4 ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - (int) dbl(s.substring(0, 4))) : "");
            case "wx": return new JsonPrimitive("wx-" + s);
            // Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
            case "day": return new JsonPrimitive(s.substring(0, Math.min(10, s.length())));
            // A sixteen-character "yyyy-MM-dd HH:mm" gets ":00" appended; any other length passes
            // unchanged.
            case "time": return new JsonPrimitive(s.length() == 16 ? s + ":00" : s);
            // Parses the leading "yyyy-MM-dd HH:mm" in the server's time zone, with trailing
            // seconds ignored by the parser, and gives epoch milliseconds. Text that doesn't parse
            // gives null.
            case "millis": try { return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime()); } catch (java.text.ParseException e) { return null; }
            // The first four characters as a whole number; unparsable text gives 0.
            case "year": return new JsonPrimitive((int) dbl(s.length() >= 4 ? s.substring(0, 4) : s));
            case "monthday": try { return new JsonPrimitive(new SimpleDateFormat("M月d日 HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s))); } catch (java.text.ParseException e) { return null; }
            // "1" maps to 2 and every other value to 3.
            case "shelf": return new JsonPrimitive(s.equals("1") ? 2 : 3);
            case "urls": case "first": {
                JsonArray a = new JsonArray();
                // Brackets and quotes are stripped and the text split on commas. Each non-blank
                // URL becomes {id, imgurl} with an id drawn from nextId. "first" returns only the
                // first URL, or null when there is none.
                for (String u : s.replaceAll("[\\[\\]\"]", "").split(",")) {
                    if (u.isBlank()) continue;
                    JsonObject img = new JsonObject();
                    img.addProperty("id", nextId++);
                    img.addProperty("imgurl", u.trim());
                    a.add(img);
                }
                return conv.equals("urls") ? a : a.size() == 0 ? null : a.get(0).getAsJsonObject().get("imgurl");
            }
            default: {
                String[] p = conv.split("\\."), k = p[0].split(":");
                // "files.url" finds the files record whose id is the value and returns its url.
                // "orders:ordercode.paytime" finds the first orders record whose ordercode equals
                // the value. A miss gives null.
                JsonObject x = k.length == 1 ? find(p[0], s) : coll(k[0]).stream().filter(y -> str(y.get(k[1])).equals(s)).findFirst().orElse(null);
                return x == null ? null : x.get(p[1]);
            }
        }
    }

    static String value(Ctx c, String lit) {
        // "$me" is the caller's id or "" when logged out, "$now" the current time, "$id" the path
        // id, and "$blank" "". Any other text is returned as the literal itself.
        return switch (lit) {
            case "$me" -> c.me == null ? "" : str(c.me.get("id"));
            case "$now" -> now();
            case "$id" -> c.sub;
            case "$blank" -> "";
            default -> lit;
        };
    }

    /**
     * A filter's "$id" falls back to the caller's own id when the path has none, so userteacher
     * without an id filters by the caller.
     */
    static String reqValue(Ctx c, String key) { return key.equals("$id") ? (c.sub.isEmpty() && c.me != null ? str(c.me.get("id")) : c.sub) : str(c.q.get(key)); }

    // ---- views: what a stored record looks like in an answer ----

    static JsonObject viewOrNull(Ctx c, JsonObject o) { return o == null ? null : view(c, o); }

    static JsonObject view(Ctx c, JsonObject src) {
        Route r = c.r;
        // User routes get pub's public form, with the private fields kept when the record is the
        // caller's own. Others get a deep copy, so the steps below never change the stored record.
        JsonObject o = r.coll().equals("users") ? pub(src, src == c.me) : src.deepCopy();
        // "users:userid" adds the user's fields that the record lacks. "products:pid>pid" then
        // also sets pid to the joined record's id. "event@activities:pid" nests the whole joined
        // record under "event". A missing target is skipped.
        for (String j : r.all("join")) {
            String name = j.contains("@") ? j.substring(0, j.indexOf('@')) : null;
            String[] p = j.substring(j.indexOf('@') + 1).split("[:>]");
            JsonObject t = find(p[0], str(get(o, p[1])));
            if (t == null) continue;
            // Joined users go through pub without the self flag, so password, pay password and
            // balance fields are removed from the copy.
            JsonObject tv = p[0].equals("users") ? pub(t, false) : t;
            if (name != null) { o.add(name, tv.deepCopy()); continue; }
            tv.entrySet().forEach(e -> { if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy()); });
            if (p.length > 2) o.add(p[2], t.get("id"));
        }
        for (String m : r.all("mark")) {
            boolean digits = m.endsWith("/01");
            // "collect@collects:correlationid" is true when the caller has a collects record whose
            // correlationid is this record's id. "=userid" compares with another field,
            // "+paid=true" adds a constant condition, and "/01" answers "1"/"0". A logged-out
            // caller always gets false.
            String[] p = m.replace("/01", "").split("[@:]", 3);
            Map<String, String> want = rel(o, p[2]);
            boolean hit = c.me != null && coll(p[1]).stream().anyMatch(x -> str(x.get("userid")).equals(str(c.me.get("id"))) && matches(x, want));
            o.add(p[0], digits ? new JsonPrimitive(hit ? "1" : "0") : new JsonPrimitive(hit));
        }
        for (String m : r.all("cnt")) {
            // Like mark but counting every record, not just the caller's. Constants may be "$me",
            // so "counts@awards:prizeid+userid=$me" counts the caller's awards of this prize.
            String[] p = m.split("[@:]", 3);
            Map<String, String> want = rel(o, p[2]);
            want.replaceAll((k, x) -> value(c, x));
            o.addProperty(p[0], coll(p[1]).stream().filter(x -> matches(x, want)).count());
        }
        for (String m : r.all("sum")) {
            String[] p = m.split("[@:]", 3), f = p[1].split("\\.");
            Map<String, String> want = rel(o, p[2]);
            o.add(p[0], amt(coll(f[0]).stream().filter(x -> matches(x, want)).mapToDouble(x -> money(x, f[1])).sum()));
        }
        for (String m : r.all("sub")) {
            String[] p = m.split("[@:]", 3);
            JsonArray a = new JsonArray();
            // "taglist@usertags:parentid" nests every usertags record whose parentid is this
            // record's id.
            coll(p[1]).stream().filter(x -> str(x.get(p[2])).equals(str(o.get("id")))).forEach(a::add);
            o.add(p[0], a);
        }
        String v = r.o("view");
        // The decorator runs after joins and marks and before as=, so as= can rename fields it
        // adds.
        if (v != null) decorate(c, v, o);
        for (String item : split(r.o("as"))) {
            String[] p = item.split("<");
            // "picurl<coverimgfileurl" copies a field, a dotted source reads a nested one, and
            // "addtime@millis" converts it. "." copies the stored record itself. The source field
            // is kept, and a missing source adds nothing.
            JsonElement x = p[1].equals(".") ? src : p[1].contains("@") ? convert(c, get(o, p[1].substring(0, p[1].indexOf('@'))), p[1].substring(p[1].indexOf('@') + 1)) : get(o, p[1]);
            if (x != null) put(o, p[0], x.deepCopy());
        }
        return o;
    }

    // "rel[=src][+k=v...]": the related record's rel field equals this record's src (default id).
    static Map<String, String> rel(JsonObject o, String spec) {
        Map<String, String> want = new LinkedHashMap<>();
        String[] parts = spec.split("\\+");
        String[] head = parts[0].split("=");
        // On a record {id:9, userid:5}, "touserid=userid" gives {touserid:"5"}, and
        // "pid+paid=true" gives {pid:"9", paid:"true"}.
        want.put(head[0], str(get(o, head.length > 1 ? head[1] : "id")));
        for (int i = 1; i < parts.length; i++) { String[] kv = parts[i].split("="); want.put(kv[0], kv[1]); }
        return want;
    }

    static boolean matches(JsonObject x, Map<String, String> want) {
        // Compares str forms, so a stored boolean true matches the wanted text "true" and 5
        // matches "5".
        return want.entrySet().stream().allMatch(e -> str(x.get(e.getKey())).equals(e.getValue()));
    }

    // The public face of a user record, under the several names the app's models use.
    static JsonObject pub(JsonObject u, boolean self) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("paypassword");
        if (!self) {
            for (String k : List.of("money", "gold", "point", "canmoney", "lockmoney", "cardbalance", "annualcardnums", "cardno", "wxopenid", "agency")) o.remove(k);
            // The first three digits are kept and the next four replaced, so an eleven-digit
            // number shows as three digits, "****", then four.
            o.addProperty("mobile", str(u.get("mobile")).replaceAll("^(\\d{3})\\d{4}", "$1****"));
        }
        String nick = str(u.get("nickname")), head = str(u.get("headurl"));
        // The id, nickname and head image are repeated under each alias the clients read. userid
        // is always added, whatever the stored record holds.
        o.add("userid", u.get("id"));
        for (String k : List.of("uname", "username")) o.addProperty(k, nick);
        for (String k : List.of("facefileurl", "photo", "userphoto", "headimg", "avatar")) o.addProperty(k, head);
        // fans counts follows pointing at this user, attes those the user made, and notice repeats
        // attes.
        o.addProperty("fans", coll("follows").stream().filter(x -> str(x.get("touserid")).equals(str(u.get("id")))).count());
        o.addProperty("attes", coll("follows").stream().filter(x -> str(x.get("userid")).equals(str(u.get("id")))).count());
        o.add("notice", o.get("attes"));
        o.addProperty("safepwd", !str(u.get("paypassword")).isEmpty());
        // "yyyy-MM-dd HH:mm:ss" text orders like time, so the string comparison tells whether the
        // VIP date is still ahead. A missing date "" is never ahead.
        o.addProperty("vip", str(u.get("vipexpiredate")).compareTo(now()) > 0);
        return o;
    }

    static void decorate(Ctx c, String kind, JsonObject o) {
        // A logged-out caller is "", for which has and paid always give false.
        String me = c.me == null ? "" : str(c.me.get("id"));
        String id = str(o.get("id"));
        switch (kind) {
            case "center" -> {
                // Counts likes on the caller, not on the decorated record. userinfo's record is
                // the caller anyway.
                o.addProperty("likecount", coll("likes").stream().filter(x -> str(x.get("correlationuserid")).equals(me)).count());
                o.addProperty("referrer", o.has("referrerid") ? str(o.get("referrerid")) : "0");
                o.addProperty("docreferrerid", o.has("docreferrerid") ? str(o.get("docreferrerid")) : "0");
                // isshowtag stays true until addusertag stores tags.
                o.addProperty("isshowtag", !o.has("tags"));
            }
            case "product", "course", "promotion" -> {
                // Needs at least one baseinfo record. For product 12 and caller 3 it appends
                // "&id=12&tid=3" to the configured page.
                if (kind.equals("promotion")) o.addProperty("shareurl", str(coll("baseinfo").get(0).get("promotiondetail")) + "&id=" + id + "&tid=" + me);
                o.addProperty("iscollent", has("collects", me, "correlationid", id));
                // A paid order of the caller, or a sale price of 0 or missing, marks the item
                // bought.
                o.addProperty("isbuy", paid(me, id) || dbl(str(o.get("saleprice"))) == 0);
                if (o.get("author") instanceof JsonObject a) a.addProperty("isfans", has("follows", me, "touserid", str(a.get("userid"))));
                // Distinct users in history for this product plus any learnersbase offset, e.g. 4
                // users and base 100 give 104.
                o.addProperty("learnerscount", coll("history").stream().filter(x -> str(x.get("pid")).equals(id)).map(x -> str(x.get("userid"))).distinct().count() + (long) dbl(str(o.get("learnersbase"))));
                // Children are products whose pid is this product's id.
                List<JsonObject> kids = coll("products").stream().filter(x -> str(x.get("pid")).equals(id)).toList();
                o.addProperty("childproductcount", kids.size());
                if (o.has("relationinfo")) o.getAsJsonObject("relationinfo").addProperty("commentsr", coll("comments").stream().filter(x -> str(x.get("pid")).equals(id)).count());
                if (str(o.get("ptype")).equals("6")) o.addProperty("productcount", kids.size());
                if (kind.equals("course")) {
                    JsonArray a = new JsonArray();
                    // A child counts as bought if the child itself, its parent course, or nothing
                    // (free) was paid for.
                    for (JsonObject k : kids) { JsonObject x = k.deepCopy(); x.addProperty("isbuy", paid(me, str(k.get("id"))) || paid(me, id) || dbl(str(k.get("saleprice"))) == 0); a.add(x); }
                    o.add("childproduct", a);
                    JsonArray learners = new JsonArray();
                    // At most eight distinct learners, in history order, each in public form;
                    // history entries whose user is gone are dropped.
                    coll("history").stream().filter(x -> str(x.get("pid")).equals(id)).map(x -> str(x.get("userid"))).distinct().limit(8)
                            .map(u -> find("users", u)).filter(Objects::nonNull).forEach(u -> learners.add(pub(u, false)));
                    o.add("learners", learners);
                    if (o.has("author")) { JsonArray al = new JsonArray(); al.add(o.get("author")); o.add("authorlist", al); }
                }
            }
            case "comment" -> {
                JsonObject u = find("users", str(o.get("userid")));
                if (u != null) o.add("user", pub(u, false));
                JsonObject pu = find("users", str(o.get("parentuserid")));
                if (pu != null) o.add("parentuser", pub(pu, false));
                o.addProperty("likes", coll("likes").stream().filter(x -> str(x.get("correlationid")).equals(id)).count());
                o.addProperty("islike", has("likes", me, "correlationid", id));
                // Replies are comments whose topid is this comment's id. Only the first two in
                // store order are nested, while childcount counts all.
                List<JsonObject> kids = coll("comments").stream().filter(x -> str(x.get("topid")).equals(id)).toList();
                o.addProperty("childcount", kids.size());
                JsonArray a = new JsonArray();
                // isauthor is true when the reply's user record has an authorid equal to the
                // reply's own authorid.
                kids.stream().limit(2).forEach(k -> { JsonObject x = k.deepCopy(); JsonObject ku = find("users", str(k.get("userid"))); if (ku != null) x.add("user", pub(ku, false)); x.addProperty("isauthor", ku != null && ku.has("authorid") && str(ku.get("authorid")).equals(str(k.get("authorid")))); a.add(x); });
                o.add("childcomments", a);
            }
            case "live" -> {
                // The id is also exposed as roomid; getAsInt needs a numeric id.
                o.addProperty("roomid", o.get("id").getAsInt());
                // Seconds become "hh:mm:ss" through hms.
                if (o.has("duration")) o.addProperty("duration", hms(o.get("duration")));
                String owner = str(o.get("userid"));
                JsonObject u = find("users", owner);
                if (u != null && !o.has("username")) { o.addProperty("username", str(u.get("nickname"))); o.addProperty("photo", str(u.get("headurl"))); o.addProperty("avatar", str(u.get("headurl"))); }
                long reserved = coll("reservations").stream().filter(x -> str(x.get("roomid")).equals(id)).count();
                o.addProperty("appointmentnum", reserved);
                o.addProperty("appointmentstatus", has("reservations", me, "roomid", id));
                // These flags go out as "1"/"0" text, while ismuted below is a boolean; both
                // shapes are kept side by side.
                o.addProperty("isattention", has("follows", me, "touserid", owner) ? "1" : "0");
                o.addProperty("iscollect", has("collects", me, "correlationid", id) ? "1" : "0");
                boolean muted = coll("mutes").stream().anyMatch(x -> str(x.get("roomid")).equals(id) && str(x.get("userid")).equals(me));
                o.addProperty("ismute", muted ? "1" : "0");
                o.addProperty("ismuted", muted);
                // Reads as paid, or (free and type not 3). A free room of type 3 still counts as
                // not bought until paid.
                o.addProperty("isbuy", paid(me, id) || dbl(str(o.get("saleprice"))) == 0 && num(o.get("type")) != 3);
                o.addProperty("isselflive", owner.equals(me));
                // Only the owner sees the room password.
                if (!owner.equals(me)) o.remove("password");
                coll("anchors").stream().filter(x -> str(x.get("userid")).equals(owner)).findFirst().ifPresent(a -> o.add("number", a.get("number")));
                if (str(o.get("imgroupid")).isEmpty()) o.addProperty("imgroupid", "live" + id);
                if (str(o.get("pushurl")).isEmpty() && owner.equals(me)) o.addProperty("pushurl", c.base.replaceFirst("^http", "rtmp") + "live/live" + id);
                o.addProperty("liveinfo", str(o.get("title")) + "  " + str(o.get("starttime")));
                o.addProperty("isassistant", coll("assistants").stream().anyMatch(x -> str(x.get("userid")).equals(owner) && str(x.get("assistantid")).equals(me)));
                o.addProperty("pv", coll("visits").stream().filter(x -> str(x.get("roomid")).equals(id)).count());
                o.addProperty("screenype", o.has("screentype") ? o.get("screentype").getAsInt() : 1);
                o.add("liveorder", new JsonArray());
                // Paid orders whose roomid is this room are listed as stored and counted into
                // ordercount.
                coll("orders").stream().filter(x -> str(x.get("roomid")).equals(id) && x.has("paid") && x.get("paid").getAsBoolean()).forEach(x -> o.getAsJsonArray("liveorder").add(x));
                o.addProperty("ordercount", o.getAsJsonArray("liveorder").size());
            }
            case "activity" -> {
                long signed = coll("orders").stream().filter(x -> str(x.get("pid")).equals(id) && x.has("paid") && x.get("paid").getAsBoolean()).count();
                // Seats left are limitcount minus paid sign-ups, never below 0. A limit of 30 with
                // 12 paid gives 18; a missing limit gives 0.
                long rest = Math.max(0, num(o.get("limitcount")) - signed);
                o.addProperty("signupcount", signed);
                o.addProperty("buycount", signed);
                o.addProperty("sparecount", rest);
                o.addProperty("restnumber", rest);
                o.addProperty("remainnumber", rest);
                // Full only when islimit is true and no seat is left.
                o.addProperty("issignupfull", o.has("islimit") && o.get("islimit").getAsBoolean() && rest == 0);
                o.addProperty("isbuy", paid(me, id));
            }
            case "video" -> {
                o.addProperty("islike", has("likes", me, "correlationid", id));
                o.addProperty("likes", coll("likes").stream().filter(x -> str(x.get("correlationid")).equals(id)).count());
                o.addProperty("comments", coll("comments").stream().filter(x -> str(x.get("pid")).equals(id)).count());
                o.addProperty("views", coll("visits").stream().filter(x -> str(x.get("shortvideoid")).equals(id)).count());
                JsonObject u = find("users", str(o.get("userid")));
                if (u != null) { o.addProperty("uname", str(u.get("nickname"))); o.addProperty("facefileurl", str(u.get("headurl"))); o.addProperty("attestate", has("follows", me, "touserid", str(u.get("id"))) ? 1 : 0); }
            }
            case "address" -> {
                String area = str(o.get("areaid"));
                if (area.length() == 6) {
                    // A six-digit code "123456" gives province "120000", city "123400" and
                    // district "123456". Codes of any other length get no names.
                    String[] codes = {area.substring(0, 2) + "0000", area.substring(0, 4) + "00", area};
                    String[] keys = {"province", "city", "area"};
                    for (int i = 0; i < 3; i++) { o.addProperty(keys[i] + "id", codes[i]); o.addProperty(keys[i] + "name", areaName(codes[i])); }
                }
            }
            default -> { }
        }
    }

    static boolean has(String coll, String me, String field, String value) {
        // Only the caller's own records count, by userid.
        return !me.isEmpty() && coll(coll).stream().anyMatch(x -> str(x.get("userid")).equals(me) && str(x.get(field)).equals(value));
    }

    static boolean paid(String me, String pid) {
        // Needs an orders record of this user for this pid whose paid flag is true.
        return !me.isEmpty() && coll("orders").stream().anyMatch(x -> str(x.get("userid")).equals(me) && str(x.get("pid")).equals(pid) && x.has("paid") && x.get("paid").getAsBoolean());
    }

    static Map<String, String> areas;

    // Area names come from the same province/city/district tree the app's picker reads (settings.areafile).
    static String areaName(String code) {
        // The tree is loaded once, on the first address view. If the file can't be read or parsed,
        // the map stays empty for the rest of the run and every name is "".
        if (areas == null) {
            areas = new HashMap<>();
            try {
                JsonObject tree = JsonParser.parseString(Files.readString(Paths.get(str(settings.get("areafile"))))).getAsJsonObject();
                Deque<JsonElement> todo = new ArrayDeque<>();
                tree.getAsJsonArray("data").forEach(todo::add);
                while (!todo.isEmpty()) {
                    JsonObject a = todo.pop().getAsJsonObject();
                    areas.put(str(a.get("Code")), str(a.get("Name")));
                    // The walk uses a stack over entries with Code and Name, following nested
                    // ChildCity arrays to any depth.
                    if (a.has("ChildCity")) a.getAsJsonArray("ChildCity").forEach(todo::add);
                }
            } catch (IOException | RuntimeException e) {
                System.out.println("no area names: " + e);
            }
        }
        return areas.getOrDefault(code, "");
    }

    // ---- templates (the seed's "pages"): $from/$get/$count read the store ($count with "any": whether one exists), "$x" the request ----

    static JsonObject pageOf(String name) {
        // A pages record's id is a route name and its "page" field is the template.
        for (JsonObject p : coll("pages")) if (str(p.get("id")).equals(name)) return p.getAsJsonObject("page");
        throw new Fail(-1, "no page " + name);
    }

    static JsonElement template(Ctx c, JsonElement t) {
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            String s = t.getAsString();
            if (!s.startsWith("$")) return t;
            // "$me.nickname" reads the caller's own public form, and gives JSON null when logged
            // out or when the field is missing.
            if (s.startsWith("$me.")) return c.me == null ? JsonNull.INSTANCE : Optional.ofNullable(get(pub(c.me, true), s.substring(4))).orElse(JsonNull.INSTANCE);
            if (s.startsWith("$settings.")) return Optional.ofNullable(get(settings, s.substring(10))).orElse(JsonNull.INSTANCE);
            if (s.equals("$now")) return new JsonPrimitive(now());
            if (s.equals("$me")) return c.me == null ? JsonNull.INSTANCE : c.me.get("id");
            // Without a path id, "$id" falls through to the request's "id" parameter below.
            if (s.equals("$id") && !c.sub.isEmpty()) return new JsonPrimitive(c.sub);
            // Any other "$key" is the request's value for that key, or JSON null.
            return Optional.ofNullable(c.q.get(s.substring(1))).orElse(JsonNull.INSTANCE);
        }
        if (t.isJsonArray()) { JsonArray a = new JsonArray(); t.getAsJsonArray().forEach(x -> a.add(template(c, x))); return a; }
        if (!t.isJsonObject()) return t;
        JsonObject o = t.getAsJsonObject();
        // The first of $from, $get or $count in the object decides, and the whole object is
        // replaced by the result. Its where, desc, limit and wrap keys are never written out.
        for (String op : List.of("$from", "$get", "$count")) {
            if (!o.has(op)) continue;
            Map<String, String> where = new LinkedHashMap<>();
            // The where object is itself templated, so {"userid":"$me"} filters by the caller;
            // values are compared as text.
            if (o.has("where")) template(c, o.get("where")).getAsJsonObject().entrySet().forEach(e -> where.put(e.getKey(), str(e.getValue())));
            Map<String, List<String>> opt = new HashMap<>();
            // Options are space-separated here, e.g. "mark": "a@x:y b@x:z" gives two marks. They
            // form a nameless route over the collection, so view applies them as for a listed
            // route.
            for (String k : List.of("join", "mark", "cnt", "sub", "as", "view", "pluck")) if (o.has(k)) opt.put(k, List.of(o.get(k).getAsString().split(" ")));
            Ctx sub = new Ctx();
            sub.q = c.q; sub.me = c.me; sub.sub = c.sub; sub.base = c.base;
            sub.r = new Route("", "", new String[]{o.get(op).getAsString()}, opt);
            List<JsonObject> hits = coll(o.get(op).getAsString()).stream().filter(x -> matches(x, where)).collect(Collectors.toList());
            if (o.has("desc")) Collections.reverse(hits);
            // "$count" answers the number of hits, or with "any" whether there is one.
            if (op.equals("$count")) return o.has("any") ? new JsonPrimitive(!hits.isEmpty()) : new JsonPrimitive(hits.size());
            // "$get" answers the first hit, or the last when desc is set, viewed and plucked; no
            // hit gives null.
            if (op.equals("$get")) return hits.isEmpty() ? JsonNull.INSTANCE : pluck(sub.r, view(sub, hits.get(0)));
            JsonArray a = new JsonArray();
            hits.stream().limit(o.has("limit") ? o.get("limit").getAsInt() : Long.MAX_VALUE).forEach(x -> {
                JsonObject v = view(sub, x);
                // With "wrap":"item", each entry becomes {"item": record}.
                if (o.has("wrap")) { JsonObject w = new JsonObject(); w.add(o.get("wrap").getAsString(), v); a.add(w); } else a.add(v);
            });
            return a;
        }
        JsonObject out = new JsonObject();
        // A plain object keeps its keys and templates each value, so templates nest.
        o.entrySet().forEach(e -> out.add(e.getKey(), template(c, e.getValue())));
        return out;
    }

    // ---- helpers ----

    static List<String> split(String spec) { return spec == null || spec.isEmpty() ? List.of() : Arrays.asList(spec.split(",")); }

    static JsonElement get(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            // Returns null as soon as a step is missing or is not an object, so "author.userid" on
            // a record without author gives null.
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }

    static void put(JsonObject o, String path, JsonElement v) {
        String[] p = path.split("\\.");
        for (int i = 0; i < p.length - 1; i++) {
            // Missing or non-object steps are replaced with new objects, so "oranizer.sponsorname"
            // creates "oranizer" when needed.
            if (!o.has(p[i]) || !o.get(p[i]).isJsonObject()) o.add(p[i], new JsonObject());
            o = o.getAsJsonObject(p[i]);
        }
        o.add(p[p.length - 1], v);
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            // Whole numbers print without a fraction, so 12.0 becomes "12" while 2.5 stays "2.5".
            // This makes numeric and text ids compare equal everywhere in this class.
            if (p.isNumber()) { double d = p.getAsDouble(); return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d); }
            return p.getAsString();
        }
        // Arrays and objects become their JSON text.
        return e.toString();
    }

    /**
     * Unparsable or empty text becomes 0, so "abc" and "" give 0.
     */
    static double dbl(String s) { try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; } }

    /**
     * Truncates toward zero, so "3.9" gives 3.
     */
    static int num(JsonElement e) { return (int) dbl(str(e)); }

    /** A live's duration is kept in seconds (the home feed reads a number); its pages show it as 00:00:00. */
    static String hms(JsonElement e) {
        // Digits only count as seconds: 3725 gives "01:02:05". Anything else, such as an already
        // formatted value, is returned as it is.
        if (!str(e).matches("\\d+")) return str(e);
        long s = Long.parseLong(str(e));
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /**
     * Local time as "yyyy-MM-dd HH:mm:ss". String comparisons of these values elsewhere rely on
     * this fixed width.
     */
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return now().substring(0, 10); }

    static String randomDigits(int n) { StringBuilder b = new StringBuilder(); for (int i = 0; i < n; i++) b.append(rnd.nextInt(10)); return b.toString(); }

    static String randomHex(int n) { StringBuilder b = new StringBuilder(); for (int i = 0; i < n; i++) b.append(Integer.toHexString(rnd.nextInt(16))); return b.toString(); }

    /**
     * 2.3456 becomes 234.56, rounds to 235, and gives 2.35.
     */
    static double round2(double d) { return Math.round(d * 100) / 100.0; }

    // An amount as the app's int and double fields both read it: whole numbers without a fraction.
    static JsonPrimitive amt(double d) { double r = round2(d); return r == Math.rint(r) ? new JsonPrimitive((long) r) : new JsonPrimitive(r); }

    /**
     * Spaces and hyphens are removed, so "138-1234 5678" style input becomes plain digits.
     */
    static String phone(JsonElement e) { return str(e).replaceAll("[\\s-]", ""); }

    static void checkSms(String phone, String code, String purpose) {
        phone = phone(new JsonPrimitive(phone));
        String[] sent = smsCodes.get(phone + "/" + purpose);
        // Fails when the phone is empty, no code was sent for this phone and purpose, the code
        // differs, or its ten minutes have passed. A matched code stays stored and can be checked
        // again until it expires.
        if (phone.isEmpty() || sent == null || !sent[0].equals(code) || System.currentTimeMillis() > Long.parseLong(sent[1])) throw new Fail(-1, "验证码错误或已过期");
    }

    static JsonObject userByPhone(String key) {
        String phone = phone(new JsonPrimitive(key));
        // Matches the mobile number or the ucode, so a user code works wherever a phone number is
        // asked.
        for (JsonObject u : coll("users")) if (!phone.isEmpty() && (str(u.get("mobile")).equals(phone) || str(u.get("ucode")).equals(phone))) return u;
        return null;
    }

    static JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId++);
        u.addProperty("mobile", phone);
        // The nickname is a fixed prefix plus the last four characters of the phone.
        u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("ucode", randomDigits(8));
        u.addProperty("headurl", "");
        u.addProperty("sex", 0);
        u.addProperty("money", 0);
        u.addProperty("gold", 0);
        u.addProperty("point", 0);
        u.addProperty("addtime", now());
        coll("users").add(u);
        return u;
    }

    static JsonElement session(JsonObject u) {
        // Removes every earlier token of this user first, so logging in again ends the previous
        // session.
        tokens.values().removeIf(v -> v.equals(str(u.get("id"))));
        String token = randomHex(32);
        tokens.put(token, str(u.get("id")));
        JsonObject at = new JsonObject();
        // The expiry, thirty days ahead, is only reported to the client; tokens holds no time and
        // is not checked against it.
        at.addProperty("expires", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30L * 86400000)));
        at.addProperty("tokencontent", token);
        JsonObject t = new JsonObject();
        t.add("accesstoken", at);
        return t;
    }

    static double money(JsonObject o, String field) { return dbl(str(o.get(field))); }

    static void move(JsonObject from, JsonObject to, String field, double amount, String note) {
        // A balance below the amount, or a balance of 0 or less, fails with 19001 before the
        // amount itself is checked. A zero amount therefore gets "balance short" from an empty
        // account and "amount wrong" from a funded one.
        if (money(from, field) < amount || money(from, field) <= 0) throw new Fail(19001, "余额不足");
        if (amount <= 0) throw new Fail(-1, "金额有误");
        from.add(field, amt(money(from, field) - amount));
        // A null receiver means the amount leaves the store, as in withdrawals and purchases. Each
        // side gets its own log entry.
        if (to != null) to.add(field, amt(money(to, field) + amount));
        coinLog(from, field, -amount, note);
        if (to != null) coinLog(to, field, amount, note);
    }

    static void coinLog(JsonObject u, String field, double amount, String note) {
        JsonObject l = new JsonObject();
        l.addProperty("id", nextId++);
        l.add("userid", u.get("id"));
        // Money is logged as coin "zb" and other fields under their own name. getzbloglist and the
        // gold lists filter on these.
        l.addProperty("coin", field.equals("money") ? "zb" : field);
        // The note that transfer passes gives type 5 and notes ending as the withdraw notes do
        // give 2. Otherwise positive amounts are 4 and negative 3. The number also picks the type
        // label.
        int otype = note.equals("转赠") ? 5 : note.endsWith("提现") ? 2 : amount >= 0 ? 4 : 3;
        l.addProperty("otypeid", otype);
        l.addProperty("otype", List.of("", "购买", "提现", "消费", "充值", "转赠").get(otype));
        l.addProperty("type", amount >= 0 ? 1 : 2);
        l.add("amount", amt(amount));
        l.add("money", amt(amount));
        l.addProperty("title", note);
        l.addProperty("name", note);
        l.addProperty("remark", note);
        l.addProperty("objectname", note);
        l.addProperty("addtime", now());
        coll("coinlogs").add(l);
    }

    static void checkPayPassword(JsonObject me, String pwd) {
        String set = str(me.get("paypassword"));
        // When no pay password is set, any value, including none, passes.
        if (!set.isEmpty() && !set.equals(pwd)) throw new Fail(-1, "支付密码错误");
    }

    // ---- paths with their own rule ----

    static JsonElement custom(Ctx c) {
        Route r = c.r;
        JsonObject q = c.q, me = c.me;
        switch (r.how()) {
            case "sms": {
                String phone = phone(q.get("phone"));
                // After removing spaces and hyphens the phone must be 5 to 15 digits.
                if (!phone.matches("\\d{5,15}")) throw new Fail(-1, "手机号有误");
                String code = randomDigits(6);
                // The code lives 600000 ms, ten minutes. A new request replaces the previous code
                // for the same phone and purpose.
                smsCodes.put(phone + "/" + r.o("purpose"), new String[]{code, String.valueOf(System.currentTimeMillis() + 600_000)});
                // No message is sent; the console line is the only place the code appears.
                System.out.println(">>> SMS code for " + phone + " (" + r.o("purpose") + "): " + code);
                return ok(null);
            }
            case "smscheck": {
                String phone = phone(q.get("phone")), code = str(q.get("code"));
                // Any unexpired code sent to this phone for any purpose is accepted, and nothing
                // is consumed.
                boolean good = smsCodes.entrySet().stream().anyMatch(e -> e.getKey().startsWith(phone + "/") && e.getValue()[0].equals(code) && System.currentTimeMillis() <= Long.parseLong(e.getValue()[1]));
                if (!good) throw new Fail(-1, "验证码错误或已过期");
                return ok(null);
            }
            case "login": {
                String name = phone(q.get("username")), secret = str(q.get("code"));
                JsonObject u = userByPhone(name);
                if (r.o("by").equals("code")) {
                    checkSms(name, secret, "loginsmscode");
                    // A code login for an unknown number creates the user, so the first code login
                    // also registers.
                    if (u == null) u = newUser(name);
                } else if (u == null || str(u.get("password")).isEmpty() || !str(u.get("password")).equals(secret)) throw new Fail(-1, "账号或密码错误");
                return ok(session(u));
            }
            case "wxlogin": {
                // Without an openid the code is turned into "wx-<code>", the same form bindwx
                // stores through the wx conversion, so a bound account is found again by its code.
                String openid = str(q.get("openid")).isEmpty() ? "wx-" + str(q.get("code")) : str(q.get("openid"));
                JsonObject u = null;
                for (JsonObject x : coll("users")) if (str(x.get("wxopenid")).equals(openid)) u = x;
                if (u == null) {
                    String phone = phone(q.get("mobile"));
                    if (phone.isEmpty()) {
                        JsonObject t = new JsonObject();
                        t.addProperty("openid", openid);
                        t.addProperty("access_token", randomHex(24));
                        t.addProperty("unionid", "union-" + openid);
                        // An unbound account with no mobile gets code 2000 and the openid details.
                        // The client then repeats the call with mobile and smscode to bind.
                        return envelope(2000, "请绑定手机号", t, 0);
                    }
                    // Binding checks the bindphonesmscode code, then attaches the openid to the
                    // existing user of that phone or to a new one.
                    checkSms(phone, str(q.get("smscode")), "bindphonesmscode");
                    u = userByPhone(phone);
                    if (u == null) u = newUser(phone);
                    u.addProperty("wxopenid", openid);
                    u.addProperty("isbinding_weixin", true);
                }
                return ok(session(u));
            }
            case "updatetoken":
                // Issues a fresh token and ends the old one, as session does for logins.
                return ok(session(me));
            case "password": {
                String phone = phone(q.get("phone"));
                checkSms(phone, str(q.get("code")), r.o("purpose"));
                JsonObject u = userByPhone(phone);
                if (u == null) throw new Fail(-1, "该手机号未注册");
                String pass = str(q.get("newpass"));
                // The new password must have at least six characters and equal newpass2.
                if (pass.length() < 6 || !pass.equals(str(q.get("newpass2")))) throw new Fail(-1, "两次输入的密码不一致或过短");
                u.addProperty("password", pass);
                return ok(null);
            }
            case "paypwd": {
                checkSms(str(q.get("phone")), str(q.get("code")), r.o("purpose"));
                String pass = str(q.get("newpass"));
                // The pay password must be exactly six digits, given twice alike.
                if (!pass.matches("\\d{6}") || !pass.equals(str(q.get("newpass2")))) throw new Fail(-1, "支付密码须为两次相同的6位数字");
                me.addProperty("paypassword", pass);
                return ok(null);
            }
            case "changephone": {
                String phone = phone(q.get("phone"));
                checkSms(phone, str(q.get("code")), r.o("purpose"));
                // A number already used as any user's mobile or ucode is refused, including the
                // caller's own.
                if (userByPhone(phone) != null) throw new Fail(-1, "该手机号已被绑定");
                me.addProperty("mobile", phone);
                return ok(null);
            }
            case "token": {
                String t = randomHex(32);
                // A grant token is stored with an empty file id, so upload gives the file a fresh
                // id.
                if (r.has("grant")) uploadTokens.put(t, " " + r.o("grant"));
                // getdoctoken answers {"token": t}; the others answer the bare token.
                if (r.has("wrap")) { JsonObject o = new JsonObject(); o.addProperty(r.o("wrap"), t); return ok(o); }
                return ok(new JsonPrimitive(t));
            }
            case "uploadtoken": {
                int fileid = nextId++;
                String ext = str(q.get("ext")).replaceAll("[^A-Za-z0-9]", "");
                // Reserves a file id now and suggests "u<userid>/<fileid>.<ext>". ext keeps
                // letters and digits only, and the dot is added only when something remains.
                String path = "u" + str(me.get("id")) + "/" + fileid + (ext.isEmpty() ? "" : "." + ext);
                String token = randomHex(32);
                // The token maps to the reserved id, which upload then gives the stored file
                // record.
                uploadTokens.put(token, fileid + " " + path);
                long start = System.currentTimeMillis() / 1000;
                JsonObject cred = new JsonObject();
                cred.addProperty("TmpSecretId", randomHex(16));
                cred.addProperty("TmpSecretKey", randomHex(16));
                cred.addProperty("Token", token);
                JsonObject o = new JsonObject();
                o.add("credentials", cred);
                o.addProperty("fileid", fileid);
                o.addProperty("path", path);
                o.addProperty("bucket", "evrovia");
                o.addProperty("domain", c.base + "files/");
                o.addProperty("requestid", randomHex(8));
                o.addProperty("starttime", start);
                // The credentials run 1800 seconds, thirty minutes, from now. expiration is the
                // same moment as UTC-style text built from the local clock.
                o.addProperty("expiredtime", start + 1800);
                o.addProperty("expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date((start + 1800) * 1000)));
                return ok(o);
            }
            case "userpage": {
                // userteacher (with f=) takes the first user passing its filter. Otherwise the
                // user comes from the path id, or is the caller when there is none.
                JsonObject u = r.has("f") ? first(c) : find("users", c.sub.isEmpty() && me != null ? str(me.get("id")) : c.sub);
                if (u == null) throw new Fail(-1, "用户不存在");
                JsonObject o = pub(u, u == me);
                String uid = str(u.get("id"));
                o.addProperty("isfans", has("follows", me == null ? "" : str(me.get("id")), "touserid", uid));
                o.addProperty("likecount", coll("likes").stream().filter(x -> str(x.get("correlationuserid")).equals(uid)).count());
                JsonArray videos = new JsonArray();
                // A separate Ctx with the video view decorates the short videos without this
                // route's options; it has no base, which that view does not read.
                Ctx vc = new Ctx(); vc.me = me; vc.q = q; vc.r = new Route("", "", new String[]{"shortvideos"}, Map.of("view", List.of("video")));
                coll("shortvideos").stream().filter(x -> str(x.get("userid")).equals(uid)).forEach(x -> videos.add(view(vc, x)));
                o.add("shortvideo", videos);
                JsonArray learns = new JsonArray();
                // Courses are products of ptype 6 whose author.userid is this user, each with its
                // cover copied into picurl.
                coll("products").stream().filter(x -> str(get(x, "author.userid")).equals(uid) && str(x.get("ptype")).equals("6")).forEach(x -> {
                    JsonObject l = x.deepCopy();
                    l.add("picurl", x.get("coverimgfileurl"));
                    learns.add(l);
                });
                o.add("learns", learns);
                o.addProperty("classCount", learns.size());
                o.addProperty("livecount", coll("lives").stream().filter(x -> str(x.get("userid")).equals(uid)).count());
                return ok(o);
            }
            case "finduser": {
                String key = str(q.get("usercode"));
                // The key may be a user's ucode, mobile or id; the first match in store order is
                // answered in public form.
                for (JsonObject u : coll("users")) if (!key.isEmpty() && List.of(str(u.get("ucode")), str(u.get("mobile")), str(u.get("id"))).contains(key)) return ok(pub(u, false));
                throw new Fail(-1, "未找到该用户");
            }
            case "search": {
                String words = str(q.get("keywords"));
                int type = (int) dbl(str(q.get("topicdetailid")));
                if (!words.isEmpty()) {
                    JsonObject s = new JsonObject();
                    s.addProperty("keywords", words);
                    s.addProperty("device", str(q.get("device")));
                    // An earlier identical search from the same device is removed before the new
                    // one is stored, so repeats move to the newest place.
                    coll("searches").removeIf(x -> str(x.get("keywords")).equals(words) && str(x.get("device")).equals(str(q.get("device"))));
                    insert(c, "searches", s);
                }
                // An empty keyword matches every product, since every text contains "".
                List<JsonObject> hits = coll("products").stream().filter(p -> str(p.get("title")).contains(words) || str(p.get("introduction")).contains(words)).toList();
                Ctx pc = new Ctx(); pc.me = me; pc.q = q; pc.r = new Route("", "", new String[]{"products"}, Map.of("view", List.of("product"), "as", List.of("views<relationinfo.viewsr,name<title")));
                if (type > 0) {
                    List<JsonObject> ofType = hits.stream().filter(p -> num(p.get("ptype")) == type).toList();
                    // Here a missing pagesize becomes 1, so one item per page; pageindex defaults
                    // to 1.
                    int index = Math.max(1, (int) dbl(str(q.get("pageindex")))), size = Math.max(1, (int) dbl(str(q.get("pagesize"))));
                    JsonArray a = new JsonArray();
                    ofType.stream().skip((long) (index - 1) * size).limit(size).forEach(p -> a.add(view(pc, p)));
                    return ok(a, ofType.size());
                }
                // Without a type, hits are grouped by the ptypes records in store order with their
                // count. Types with no hits are left out, and no groups at all gives omitted data.
                JsonArray groups = new JsonArray();
                for (JsonObject t : coll("ptypes")) {
                    JsonArray items = new JsonArray();
                    hits.stream().filter(p -> str(p.get("ptype")).equals(str(t.get("id")))).forEach(p -> items.add(view(pc, p)));
                    if (items.size() == 0) continue;
                    JsonObject g = t.deepCopy();
                    g.addProperty("count", items.size());
                    g.add("products", items);
                    groups.add(g);
                }
                return ok(groups.size() == 0 ? null : groups);
            }
            case "order": return order(c);
            case "repay": {
                JsonObject o = find("orders", str(q.get(r.o("id"))));
                // The order must belong to the caller and still be unpaid. A new prepayid then
                // replaces the old one.
                if (o == null || !str(o.get("userid")).equals(str(me.get("id")))) throw new Fail(-1, "订单不存在");
                if (o.has("paid") && o.get("paid").getAsBoolean()) throw new Fail(-1, "订单已支付");
                return ok(payment(c, o));
            }
            case "checkorder": {
                // Finds the caller's order by prepayid or ordercode. Only a paid order answers its
                // code, card password and expiry.
                JsonObject o = first(c);
                if (o == null) throw new Fail(-1, "订单不存在");
                if (!o.has("paid") || !o.get("paid").getAsBoolean()) throw new Fail(-1, "订单未支付");
                JsonObject d = new JsonObject();
                d.add("code", o.has("cardcode") ? o.get("cardcode") : o.get("ordercode"));
                d.add("password", o.get("cardpassword"));
                d.add("endopentime", o.get("expiredate"));
                return ok(d);
            }
            case "withdraw": {
                JsonObject w = new JsonObject();
                if (q.has("money")) {
                    double amount = dbl(str(q.get("money")));
                    // A withdrawal with "money" takes that amount from the coin balance; move
                    // refuses an amount above the balance.
                    move(me, null, "money", amount, "提现");
                    w.addProperty("kind", "coin");
                    w.addProperty("withdrawtype", "微信");
                    w.addProperty("amount", amount);
                } else {
                    checkPayPassword(me, str(q.get("pwd")));
                    // Without "money" the whole commission balance is withdrawn after the
                    // pay-password check.
                    double amount = money(me, "canmoney");
                    move(me, null, "canmoney", amount, "佣金提现");
                    // withdrawtype 1 moves the commission into the coin balance, logged as its own
                    // entry.
                    if (num(q.get("withdrawtype")) == 1) { me.add("money", amt(money(me, "money") + amount)); coinLog(me, "money", amount, "佣金兑换"); }
                    w.addProperty("kind", "commission");
                    w.addProperty("amount", amount);
                    w.add("withdrawtype", q.get("withdrawtype"));
                }
                return ok(withdrawal(c, w).get("id"));
            }
            case "itemwithdraw": {
                List<String> ids = Arrays.asList(str(q.get("ids")).replaceAll("[\\[\\]\" ]", "").split(","));
                double sum = 0;
                for (JsonObject o : coll("revenues")) {
                    // Only the caller's revenues with status 0 among the listed ids are summed,
                    // and each is marked 1, so a second request finds none.
                    if (ids.contains(str(o.get("id"))) && str(o.get("userid")).equals(str(me.get("id"))) && num(o.get("status")) == 0) { sum += money(o, "money"); o.addProperty("status", 1); }
                }
                if (sum <= 0) throw new Fail(-1, "请选择待提现的收益");
                JsonObject w = new JsonObject();
                w.addProperty("kind", "revenue");
                w.add("amount", amt(sum));
                w.add("withdrawtype", q.get("withdrawtype"));
                return ok(withdrawal(c, w).get("id"));
            }
            case "transfer": {
                String what = r.o("what") == null ? "money" : r.o("what");
                // Card transfers name the receiver by "ucode", others by "tousercode"; either may
                // be a phone or a user code.
                JsonObject to = userByPhone(str(q.get(what.equals("cards") ? "ucode" : "tousercode")));
                if (to == null) throw new Fail(-1, "收款人不存在");
                if (to == me) throw new Fail(-1, "不能转给自己");
                String realname = str(q.get("torealname"));
                // When a name is given it must equal the receiver's real name or nickname.
                if (!realname.isEmpty() && !realname.equals(str(to.get("realname"))) && !realname.equals(str(to.get("nickname")))) throw new Fail(-1, "收款人姓名不符");
                checkPayPassword(me, str(q.has("paypwd") ? q.get("paypwd") : q.get("paypassword")));
                String field = what.equals("cards") ? "cardbalance" : what.equals("annual") ? "annualcardnums" : "money";
                // The amount key depends on the kind: "num" for cards, "number" for annual cards,
                // "money" for coins.
                double amount = dbl(str(q.get(what.equals("cards") ? "num" : what.equals("annual") ? "number" : "money")));
                move(me, to, field, amount, "转赠");
                if (!field.equals("money")) {
                    JsonObject t = new JsonObject();
                    // Card and annual transfers are also listed in cardtransfers as a whole number
                    // owned by the sender, with the receiver's details.
                    t.addProperty("number", (long) amount);
                    t.add("touserid", to.get("id"));
                    t.add("ucode", to.get("ucode"));
                    t.add("uname", to.get("nickname"));
                    insert(c, "cardtransfers", t);
                }
                return ok(null);
            }
            case "scangold": {
                double amount = dbl(str(q.get("amount")));
                JsonObject type = find("objecttypes", str(q.get("objecttype")));
                // The amount must be positive and objecttype must name an objecttypes record; its
                // name becomes the log note.
                if (amount <= 0 || type == null) throw new Fail(-1, "积分有误");
                move(me, null, "gold", amount, str(type.get("name")));
                return ok(null);
            }
            case "gift": {
                JsonObject g = find("gifts", str(q.get("giftid")));
                JsonObject room = find("lives", str(q.get("roomid")));
                if (g == null || room == null) throw new Fail(-1, "礼物或直播间不存在");
                int count = Math.max(1, num(q.get("givingcount")));
                // At least one gift is counted. Three gifts at 9.9 cost 29.7.
                double total = round2(money(g, "price") * count);
                // The coins go from the sender to the room owner. If the owner's record is missing
                // they are only deducted.
                move(me, find("users", str(room.get("userid"))), "money", total, "直播礼物");
                JsonObject l = new JsonObject();
                l.add("roomid", room.get("id"));
                l.add("giftid", g.get("id"));
                l.addProperty("total", total);
                insert(c, "giftlogs", l);
                return ok(pub(me, true));
            }
            case "contrib": {
                String room = str(q.get("roomid"));
                Map<String, Double> sums = new LinkedHashMap<>();
                // Gift totals are summed per giver in the order givers first appear.
                coll("giftlogs").stream().filter(x -> str(x.get("roomid")).equals(room)).forEach(x -> sums.merge(str(x.get("userid")), money(x, "total"), Double::sum));
                JsonArray list = new JsonArray();
                JsonObject mine = null;
                int level = 0;
                // Givers are ranked by total, highest first, and levelnum runs 1, 2, 3 along that
                // order.
                for (Map.Entry<String, Double> e : sums.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue().reversed()).toList()) {
                    JsonObject u = find("users", e.getKey());
                    JsonObject x = pub(u, false);
                    x.add("total", amt(e.getValue()));
                    x.addProperty("totalstring", String.valueOf(round2(e.getValue())));
                    x.addProperty("liveroomid", (long) dbl(room));
                    x.addProperty("levelnum", ++level);
                    list.add(x);
                    // Stored records are shared objects, so the identity test finds the caller's
                    // own entry. currcontribution is null when the caller gave nothing.
                    if (u == me) mine = x;
                }
                JsonObject o = new JsonObject();
                o.add("currcontribution", mine);
                o.add("lclist", list);
                return ok(o);
            }
            case "livedata": {
                String room = str(q.get("roomid"));
                List<JsonObject> v = coll("visits").stream().filter(x -> str(x.get("roomid")).equals(room)).toList();
                JsonObject o = new JsonObject();
                o.addProperty("pv", v.size());
                // Unique visitors are counted by userid plus visitorid, since a visit carries only
                // one of the two.
                o.addProperty("uv", v.stream().map(x -> str(x.get("userid")) + str(x.get("visitorid"))).distinct().count());
                JsonObject live = find("lives", room);
                o.addProperty("duration", live == null ? "" : hms(live.get("duration")));
                return ok(o);
            }
            case "livestatus": {
                // The broadcast reports 3 when its push begins, 2 when it ends, 1 to cancel; the lists read 1 live, 3 ended, 4 cancelled.
                JsonObject live = one(c);
                // Any other status text is refused.
                Integer to = Map.of("3", 1, "2", 3, "1", 4).get(str(q.get("status")));
                if (to == null) throw new Fail(-1, "状态有误");
                live.addProperty("status", to);
                // begun keeps the start in milliseconds for the duration taken when the broadcast
                // ends.
                if (to == 1) { live.addProperty("starttime", now()); live.addProperty("begun", System.currentTimeMillis()); }
                if (to == 3) {
                    // An end without a recorded start gives a duration of 0 seconds.
                    long s = live.has("begun") ? (System.currentTimeMillis() - live.get("begun").getAsLong()) / 1000 : 0;
                    live.addProperty("endtime", now());
                    live.addProperty("duration", s);
                }
                return ok(null);
            }
            case "livepwd": {
                JsonObject live = find("lives", str(q.get("roomid")));
                if (live == null) throw new Fail(-1, "直播间不存在");
                if (!str(live.get("password")).equals(str(q.get("password")))) throw new Fail(-1, "密码错误");
                return ok(null);
            }
            case "online": {
                String room = str(q.get("roomid"));
                // Logged-in viewers are known by user id, others by the visitorid they send.
                String who = me != null ? str(me.get("id")) : str(q.get("visitorid"));
                if (r.has("on")) {
                    JsonObject v = null;
                    // There is one visit record per room and viewer. A repeat entry or leave only
                    // flips online.
                    for (JsonObject x : coll("visits")) if (str(x.get("roomid")).equals(room) && (str(x.get("userid")) + str(x.get("visitorid"))).equals(who)) v = x;
                    if (v == null) {
                        v = new JsonObject();
                        v.addProperty("roomid", room);
                        v.addProperty(me != null ? "userid" : "visitorid", who);
                        v.addProperty("id", nextId++);
                        v.addProperty("addtime", now());
                        coll("visits").add(v);
                    }
                    v.addProperty("online", r.o("on").equals("true"));
                    return ok(null);
                }
                List<JsonObject> v = coll("visits").stream().filter(x -> str(x.get("roomid")).equals(room)).toList();
                JsonArray list = new JsonArray();
                v.stream().filter(x -> x.has("online") && x.get("online").getAsBoolean()).forEach(x -> {
                    JsonObject u = find("users", str(x.get("userid")));
                    JsonObject o = u == null ? new JsonObject() : pub(u, false);
                    o.addProperty("isvisitor", u == null);
                    // Each online viewer's gift total in this room is sent as text; visitors have
                    // no userid, so theirs is "0.0".
                    o.addProperty("totalstring", String.valueOf(round2(coll("giftlogs").stream().filter(g -> str(g.get("roomid")).equals(room) && str(g.get("userid")).equals(str(x.get("userid")))).mapToDouble(g -> money(g, "total")).sum())));
                    if (u == null) { o.add("userid", x.get("visitorid")); o.addProperty("username", "游客"); }
                    o.addProperty("liveroomid", (long) dbl(room));
                    list.add(o);
                });
                JsonObject o = new JsonObject();
                // Both counts go out as text. allcount counts every viewer who ever entered,
                // online or not.
                o.addProperty("oonlinecount", String.valueOf(list.size()));
                o.addProperty("allcount", String.valueOf(v.stream().map(x -> str(x.get("userid")) + str(x.get("visitorid"))).distinct().count()));
                o.add("onlinelist", list);
                return ok(o);
            }
            case "learntop": {
                double mine = dbl(str(me.get("totallearntime")));
                long below = coll("users").stream().filter(u -> dbl(str(u.get("totallearntime"))) < mine).count();
                // The percentage of users with less total learning time. 3 of 8 users below gives
                // 37.5, and an empty store divides by 1.
                return ok(new JsonPrimitive(round2(100.0 * below / Math.max(1, coll("users").size()))));
            }
            case "cdkey": {
                JsonObject k = null;
                for (JsonObject x : coll("cdkeys")) if (str(x.get("cdkey")).equals(str(q.get("keyword")))) k = x;
                if (k == null) throw new Fail(-1, "兑换码无效");
                // A key already used by anyone is refused.
                if (k.has("usedby")) throw new Fail(-1, "兑换码已被使用");
                k.add("usedby", me.get("id"));
                JsonObject p = find("products", str(k.get("pid")));
                JsonObject o = new JsonObject();
                o.addProperty("kind", "cdkey");
                o.add("pid", k.get("pid"));
                // A paid, completed zero-amount order records the redemption, so paid and isbuy
                // treat the product as bought.
                o.addProperty("paid", true);
                o.addProperty("orderstatus", 4);
                o.addProperty("ordercode", "CD" + System.currentTimeMillis());
                if (p != null) { o.add("title", p.get("title")); o.addProperty("amount", 0); }
                insert(c, "orders", o);
                return ok(k);
            }
            case "mcount": {
                JsonObject o = new JsonObject();
                String uid = str(me.get("id"));
                // Unread messages are those of the caller, or sent to everyone, with no reads
                // record for the caller.
                long notice = unread(uid).size();
                long likes = coll("likes").stream().filter(x -> str(x.get("correlationuserid")).equals(uid) && !x.has("read")).count();
                long comments = coll("comments").stream().filter(x -> str(x.get("parentuserid")).equals(uid) && !x.has("read")).count();
                long followers = coll("follows").stream().filter(x -> str(x.get("touserid")).equals(uid) && !x.has("read")).count();
                // notice here is the count of unread new followers, not of messages.
                o.addProperty("notice", followers);
                o.addProperty("message", notice);
                o.addProperty("likes", likes);
                o.addProperty("comments", comments);
                o.addProperty("actions", 0);
                // Counts activities with status 2 to 4 for everyone, not only the caller's.
                o.addProperty("activitycount", coll("activities").stream().filter(x -> num(x.get("status")) >= 2 && num(x.get("status")) <= 4).count());
                o.addProperty("count", notice + followers + likes + comments);
                return ok(o);
            }
            case "markread": {
                String uid = str(me.get("id"));
                for (JsonObject m : unread(uid)) markRead(uid, m);
                // Likes, comments and follows aimed at the caller get a read flag, which mcount's
                // counts then skip.
                for (JsonObject x : coll("likes")) if (str(x.get("correlationuserid")).equals(uid)) x.addProperty("read", true);
                for (JsonObject x : coll("comments")) if (str(x.get("parentuserid")).equals(uid)) x.addProperty("read", true);
                for (JsonObject x : coll("follows")) if (str(x.get("touserid")).equals(uid)) x.addProperty("read", true);
                return ok(null);
            }
            case "read": {
                JsonObject m = find("messages", c.sub);
                if (m == null) throw new Fail(-1, "消息不存在");
                // The message id comes from the path. A repeat call adds another reads record.
                markRead(str(me.get("id")), m);
                return ok(null);
            }
            case "messagelist": {
                String uid = str(me.get("id"));
                // Messages without userid go to everyone. Newest come first and pagesize defaults
                // to 1.
                List<JsonObject> mine = coll("messages").stream().filter(m -> !m.has("userid") || str(m.get("userid")).equals(uid)).collect(Collectors.toList());
                Collections.reverse(mine);
                int index = Math.max(1, (int) dbl(str(q.get("pageindex")))), size = Math.max(1, (int) dbl(str(q.get("pagesize"))));
                JsonArray a = new JsonArray();
                mine.stream().skip((long) (index - 1) * size).limit(size).forEach(m -> {
                    JsonObject x = m.deepCopy();
                    x.addProperty("status", unread(uid).contains(m) ? 0 : 1);
                    a.add(x);
                });
                JsonObject o = new JsonObject();
                o.addProperty("noreadcount", unread(uid).size());
                o.add("list", a);
                return ok(o, mine.size());
            }
            case "clockin": {
                String uid = str(me.get("id"));
                // One clock-in per calendar day.
                if (coll("clockins").stream().anyMatch(x -> str(x.get("userid")).equals(uid) && str(x.get("date")).equals(today()))) throw new Fail(-1, "今天已签到");
                // The new entry continues the current streak, so yesterday's streak of 4 makes
                // today day 5.
                int days = keepDays(uid) + 1;
                // The reward follows a seven-day cycle, see reward.
                int gold = reward(days, "7");
                JsonObject k = new JsonObject();
                k.addProperty("date", today());
                k.addProperty("year", Integer.parseInt(today().substring(0, 4)));
                k.addProperty("month", Integer.parseInt(today().substring(5, 7)));
                k.addProperty("finish", 1);
                k.addProperty("gold", gold);
                k.addProperty("days", days);
                insert(c, "clockins", k);
                me.add("gold", amt(money(me, "gold") + gold));
                coinLog(me, "gold", gold, "每日签到");
                return ok(new JsonPrimitive(gold));
            }
            case "clockindata": {
                String uid = str(me.get("id"));
                JsonObject o = new JsonObject();
                o.addProperty("gold", (long) money(me, "gold"));
                o.addProperty("keepdays", keepDays(uid));
                o.addProperty("notice", me.has("clockinnotice") && me.get("clockinnotice").getAsBoolean());
                o.addProperty("todayclockin", coll("clockins").stream().anyMatch(x -> str(x.get("userid")).equals(uid) && str(x.get("date")).equals(today())));
                return ok(o);
            }
            case "clockinreward": {
                JsonArray a = new JsonArray();
                for (JsonObject x : select(c, r.coll())) {
                    JsonObject o = x.deepCopy();
                    // finish counts users whose current streak reaches the reward's days.
                    o.addProperty("finish", coll("users").stream().filter(u -> keepDays(str(u.get("id"))) >= num(x.get("days"))).count());
                    a.add(o);
                }
                return ok(a);
            }
            case "clockindays": {
                String uid = str(me.get("id"));
                boolean done = coll("clockins").stream().anyMatch(x -> str(x.get("userid")).equals(uid) && str(x.get("date")).equals(today()));
                // Days before today in the streak, so the strip's first date is the streak's first
                // day.
                int before = keepDays(uid) - (done ? 1 : 0);
                // The strip starts at the streak's first day, so today's entry is at index keepdays.
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DATE, -before);
                JsonArray a = new JsonArray();
                // Thirty consecutive dates are listed with their cycle reward.
                for (int i = 1; i <= 30; i++, day.add(Calendar.DATE, 1)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
                    o.addProperty("days", i);
                    o.addProperty("gold", reward(i, "7"));
                    a.add(o);
                }
                return ok(a);
            }
            case "clockinnotice": {
                // Flips the stored flag; a missing flag counts as off, so the first call turns it
                // on.
                boolean on = !(me.has("clockinnotice") && me.get("clockinnotice").getAsBoolean());
                me.addProperty("clockinnotice", on);
                return ok(new JsonPrimitive(on ? 1 : 0));
            }
            case "signin": {
                JsonObject a = find("activities", c.sub);
                if (a == null) throw new Fail(-1, "活动不存在");
                // Without a paid sign-up the answer is success with data 50032 rather than a
                // failure.
                if (!paid(str(me.get("id")), c.sub)) return ok(new JsonPrimitive(50032));
                JsonObject s = new JsonObject();
                s.add("activityid", a.get("id"));
                s.addProperty("time", now());
                // count is this user's check-ins at the activity including the new one, and it is
                // also sent as the envelope count.
                s.addProperty("count", 1 + coll("signins").stream().filter(x -> str(x.get("activityid")).equals(c.sub) && str(x.get("userid")).equals(str(me.get("id")))).count());
                insert(c, "signins", s);
                return ok(new JsonPrimitive(0), num(s.get("count")));
            }
            case "activestate": {
                JsonObject a = one(c);
                // statetype 4 removes the activity. 1 sets state true, and any other value sets it
                // false.
                if (num(q.get("statetype")) == 4) coll("activities").remove(a);
                else a.addProperty("state", num(q.get("statetype")) == 1);
                return ok(null);
            }
            case "cards": {
                JsonObject o = new JsonObject();
                o.addProperty("cardbalance", (long) money(me, "cardbalance"));
                o.addProperty("status", num(me.get("agentstatus")));
                JsonArray a = new JsonArray();
                String kind = str(q.get("parmtype"));
                // parmtype empty or "0" lists all the caller's cards. "2" lists those with
                // saleStatus 1, and any other value those with saleStatus 0.
                coll("studycards").stream().filter(x -> str(x.get("userid")).equals(str(me.get("id"))) && (kind.isEmpty() || kind.equals("0") || str(x.get("saleStatus")).equals(kind.equals("2") ? "1" : "0"))).forEach(a::add);
                o.add("cardlist", a);
                return ok(o, a.size());
            }
            case "opencard": {
                if (r.o("what") != null) {
                    // The annual variant spends one annual card for 365 more VIP days.
                    if (money(me, "annualcardnums") < 1) throw new Fail(-1, "年卡数量不足");
                    me.add("annualcardnums", amt(money(me, "annualcardnums") - 1));
                    extendVip(me, 365);
                    return ok(null);
                }
                // Otherwise one card credit is spent to make a study card. It gets a random
                // ten-digit code, a six-digit password and the configured VIP days.
                if (money(me, "cardbalance") < 1) throw new Fail(19001, "学习卡余额不足");
                me.add("cardbalance", amt(money(me, "cardbalance") - 1));
                JsonObject k = new JsonObject();
                k.addProperty("code", randomDigits(10));
                k.addProperty("password", randomDigits(6));
                k.addProperty("vipday", num(settings.get("cardvipdays")));
                k.addProperty("status", 1);
                k.addProperty("saleStatus", 0);
                k.add("uname", me.get("nickname"));
                k.addProperty("times", now());
                return ok(insert(c, "studycards", k).get("id"));
            }
            case "activatecard": {
                for (JsonObject k : coll("studycards")) {
                    if (!str(k.get("code")).equals(str(q.get("code"))) || !str(k.get("password")).equals(str(q.get("password")))) continue;
                    // A card already at status 2 can't be activated again. The first card matching
                    // both code and password is used.
                    if (num(k.get("status")) == 2) throw new Fail(-1, "该卡已激活");
                    k.addProperty("status", 2);
                    k.add("touname", me.get("nickname"));
                    extendVip(me, num(k.get("vipday")));
                    return ok(null);
                }
                throw new Fail(-1, "卡号或密码错误");
            }
            case "bindref": {
                // The referrer code comes from the path or from referrercode.
                String code = c.sub.isEmpty() ? str(q.get("referrercode")) : c.sub;
                JsonObject ref = userByPhone(code);
                // The code may be a phone, a user code, or a user id.
                if (ref == null) ref = find("users", code);
                if (ref == null || ref == me) throw new Fail(-1, "推荐人不存在");
                // A referrer can be bound once; the bonus gold comes from settings.invitegold.
                if (me.has("referrerid")) throw new Fail(-1, "已绑定推荐人");
                me.add("referrerid", ref.get("id"));
                me.add("referrer", ref.get("ucode"));
                me.add("referreruname", ref.get("nickname"));
                int gold = num(settings.get("invitegold"));
                me.add("gold", amt(money(me, "gold") + gold));
                coinLog(me, "gold", gold, "新人礼");
                JsonObject o = new JsonObject();
                o.addProperty("gold", String.valueOf(gold));
                return ok(o);
            }
            case "upgrade": {
                JsonObject best = null;
                for (JsonObject u : coll("upgrades")) {
                    if (!str(u.get("systemtype")).equals(str(q.get("systemtype"))) || !str(u.get("clienttype")).equals(str(q.get("clienttype")))) continue;
                    // The highest version for the caller's system and client type wins.
                    if (best == null || version(str(u.get("version"))) > version(str(best.get("version")))) best = u;
                }
                if (best == null) throw new Fail(-1, "没有版本信息");
                JsonObject o = best.deepCopy();
                // The client's version may use '_' in place of '.'.
                o.addProperty("isupgrade", version(str(best.get("version"))) > version(str(q.get("version")).replace('_', '.')));
                return ok(o);
            }
            case "fuel": return fuel(c);
            case "redpacket": return ok(redpacketView(c, redpacket(c)));
            case "task": return task(c);
            case "lottery": {
                JsonObject p = redpacket(c);
                // Each packet allows five draws.
                if (num(p.get("drawnumber")) >= 5) throw new Fail(-1, "抽奖次数不足");
                p.addProperty("drawnumber", num(p.get("drawnumber")) + 1);
                List<JsonObject> prizes = coll("prizes");
                if (prizes.isEmpty()) throw new Fail(-1, "暂无奖品");
                // Every prize is equally likely. The answer is its index in the prizes collection,
                // which the client can use to stop its wheel.
                int index = rnd.nextInt(prizes.size());
                JsonObject prize = prizes.get(index);
                JsonObject a = new JsonObject();
                a.add("redpacketid", p.get("id"));
                a.add("prizeid", prize.get("id"));
                a.add("prizetype", prize.get("ptype"));
                a.add("title", prize.get("name"));
                a.addProperty("prizesum", 1);
                insert(c, "awards", a);
                return ok(new JsonPrimitive(index));
            }
            case "exchange": {
                JsonObject p = redpacket(c);
                double amount = money(p, "amount");
                if (num(p.get("exchangestatus")) == 1) throw new Fail(-1, "红包已兑换");
                // The packet's amount must have reached settings.redpacketgoal, and each packet
                // can be exchanged once.
                if (amount < money(settings, "redpacketgoal")) throw new Fail(-1, "未达到兑换金额");
                p.addProperty("exchangestatus", 1);
                // The packet's amount is credited to the coin balance and logged.
                me.add("money", amt(money(me, "money") + amount));
                coinLog(me, "money", amount, "红包兑换");
                JsonObject x = new JsonObject();
                x.addProperty("amount", String.valueOf(amount));
                x.add("uname", me.get("nickname"));
                x.add("title", new JsonPrimitive("现金红包兑换"));
                x.add("exchangetype", q.get("exchangetype"));
                insert(c, "redexchanges", x);
                return ok(null);
            }
            default:
                throw new Fail(404, "no rule " + r.how());
        }
    }

    static List<JsonObject> unread(String uid) {
        // Messages without userid are for everyone. A message is unread until a reads record pairs
        // it with this user.
        return coll("messages").stream().filter(m -> (!m.has("userid") || str(m.get("userid")).equals(uid))
                && coll("reads").stream().noneMatch(x -> str(x.get("userid")).equals(uid) && str(x.get("messageid")).equals(str(m.get("id"))))).collect(Collectors.toList());
    }

    static void markRead(String uid, JsonObject m) {
        JsonObject x = new JsonObject();
        x.addProperty("id", nextId++);
        x.addProperty("userid", uid);
        x.add("messageid", m.get("id"));
        // No duplicate check; read may add the same pair again, which unread treats the same.
        coll("reads").add(x);
    }

    static int keepDays(String uid) {
        Set<String> days = coll("clockins").stream().filter(x -> str(x.get("userid")).equals(uid)).map(x -> str(x.get("date"))).collect(Collectors.toSet());
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The count starts from yesterday when today has no entry, so a streak lasts until a whole
        // day is missed. Entries for yesterday and the day before, with none today, give 2.
        if (!days.contains(f.format(cal.getTime()))) cal.add(Calendar.DATE, -1);
        int n = 0;
        while (days.contains(f.format(cal.getTime()))) { n++; cal.add(Calendar.DATE, -1); }
        return n;
    }

    static int reward(int day, String kind) {
        int gold = 0;
        // The day maps into a seven-day cycle: day 9 gives ((9-1) % 7) + 1 = 2. The gold is that
        // of the last record of the kind whose days is at most 2, so rewards step up within each
        // week.
        for (JsonObject x : coll("clockinrewards")) if (str(x.get("kind")).equals(kind) && num(x.get("days")) <= ((day - 1) % 7) + 1) gold = num(x.get("gold"));
        return gold;
    }

    static void extendVip(JsonObject me, int days) {
        Calendar cal = Calendar.getInstance();
        String until = str(me.get("vipexpiredate"));
        // Time is added to a future expiry, or counted from now once it has passed. Ten days left
        // plus 365 gives 375 days from now.
        try { if (until.compareTo(now()) > 0) cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(until)); } catch (java.text.ParseException ignored) { }
        cal.add(Calendar.DATE, days);
        me.addProperty("vipexpiredate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime()));
        me.addProperty("vip", true);
    }

    static double version(String v) {
        double n = 0;
        // Each part takes three decimal places. "1.2.10" gives 1002010 and "1.2.9" gives 1002009,
        // so parts below 1000 order correctly.
        for (String p : v.split("[._]")) n = n * 1000 + dbl(p);
        return n;
    }

    static JsonObject withdrawal(Ctx c, JsonObject w) {
        // The commission list opens 3 (under review), 4 and 9; its detail reads them as 1, 2, 3 (seed withdrawstatuses).
        w.addProperty("status", str(w.get("kind")).equals("commission") ? 3 : 1);
        // Every withdrawal starts as under review, and the amount is repeated under each name the
        // lists read.
        w.addProperty("wstatus", "2");
        w.add("username", c.me.get("nickname"));
        w.addProperty("withdrawstatus", "审核中");
        w.addProperty("title", "提现");
        w.addProperty("remark", "提现申请已提交，等待审核");
        w.add("money", w.get("amount"));
        w.add("exchangemoney", w.get("amount"));
        return insert(c, "withdrawals", w);
    }

    // Creates an unpaid order. Only the user's own balance (paytype 8) can settle it here; WeChat and
    // Alipay orders get their payment parameters and stay unpaid, as no payer exists.
    static JsonElement order(Ctx c) {
        Route r = c.r;
        JsonObject q = c.q, me = c.me;
        String kind = r.o("kind");
        // The item is looked up in the route's collection by the id= key or "id"; recharges have
        // none.
        JsonObject item = kind.equals("recharge") ? null : find(r.coll(), str(q.get(r.o("id") == null ? "id" : r.o("id"))));
        if (!kind.equals("recharge") && item == null) throw new Fail(-1, "商品不存在");
        // A live order with paytype 4 only books a reservation and answers no payment. A second
        // booking is refused.
        if (kind.equals("live") && num(q.get("paytype")) == 4) {
            JsonObject key = new JsonObject();
            key.add("roomid", item.get("id"));
            if (has("reservations", str(me.get("id")), "roomid", str(item.get("id")))) throw new Fail(-1, "已预约");
            insert(c, "reservations", key);
            return ok(null);
        }
        // At least one unit is ordered.
        int number = Math.max(1, num(q.get("number")));
        // Recharges charge the requested money. Others charge the item's saleprice, or the field
        // named by price=.
        double price = kind.equals("recharge") ? dbl(str(q.get("money"))) : money(item, r.o("price") == null ? "saleprice" : r.o("price"));
        JsonObject o = new JsonObject();
        if (item != null) {
            for (String k : List.of("title", "coverimgfileurl", "introduction", "freight")) if (item.has(k)) o.add(k, item.get(k));
            o.add("pid", item.get("id"));
            // A matching gskuid replaces the price with that sku's saleprice.
            if (item.has("skus")) for (JsonElement s : item.getAsJsonArray("skus")) if (str(s.getAsJsonObject().get("id")).equals(str(q.get("gskuid")))) price = money(s.getAsJsonObject(), "saleprice");
        }
        if (kind.equals("doc") && q.has("gskuids")) {
            // The checkout charges the larger of the chosen goods' total and the package's sale price.
            double goods = 0;
            // gskuids is JSON such as [{"pid":3,"number":2}]. Two units at 15 plus one at 40 give
            // 70, which beats a package price of 59.
            JsonElement extra = convert(c, q.get("gskuids"), "json");
            if (extra.isJsonArray()) for (JsonElement e : extra.getAsJsonArray()) {
                JsonObject g = find("selectgoods", str(e.getAsJsonObject().get("pid")));
                if (g != null) goods += money(g, "saleprice") * Math.max(1, num(e.getAsJsonObject().get("number")));
            }
            price = Math.max(price, goods);
        }
        // Price times number plus the item's freight: 19.9 × 2 + 8 gives 47.8.
        double amount = round2(price * number + money(o, "freight"));
        JsonObject coupon = find("mycoupons", str(q.get("collectionid")));
        // The coupon must be the caller's and still unused (status 1), and the total must reach
        // its fullamount. The discount never takes the total below 0. The coupon is marked used
        // only when the order settles.
        if (coupon != null && str(coupon.get("userid")).equals(str(me.get("id"))) && num(coupon.get("status")) == 1) {
            JsonObject cp = find("coupons", str(coupon.get("couponid")));
            if (cp != null && amount >= money(cp, "fullamount")) { amount = round2(Math.max(0, amount - money(cp, "amount"))); o.add("couponid", coupon.get("id")); }
        }
        if (kind.equals("recharge") && amount <= 0) throw new Fail(-1, "充值金额有误");
        o.addProperty("kind", kind);
        // Order codes are the current time to the second followed by four random digits.
        o.addProperty("ordercode", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + randomDigits(4));
        o.addProperty("number", number);
        o.addProperty("pcount", number);
        o.addProperty("amount", amount);
        o.addProperty("totalamount", amount);
        o.addProperty("paytype", num(q.get("paytype")));
        o.addProperty("paid", false);
        o.addProperty("orderstatus", 1);
        o.addProperty("statusname", "待付款");
        if (kind.equals("recharge")) o.addProperty("title", "卓币充值");
        for (String k : List.of("roomid", "remark", "mobile", "realname", "address", "sn", "cardusetype")) if (q.has(k)) o.add(k, q.get(k));
        JsonObject address = find("addresses", str(q.get("addressid")));
        if (address != null) o.add("postaddress", address);
        if (kind.equals("goods") && item != null) {
            JsonObject d = new JsonObject();
            d.add("id", item.get("id"));
            d.add("productid", item.get("id"));
            d.add("productname", item.get("title"));
            d.add("productimgfileurl", item.get("coverimgfileurl"));
            d.addProperty("paidmoney", price);
            d.addProperty("paidtotalamount", amount);
            d.addProperty("number", number);
            JsonArray details = new JsonArray();
            details.add(d);
            o.add("details", details);
        }
        // Only a positive amount with paytype 8 is paid from the coin balance.
        boolean byBalance = amount > 0 && num(q.get("paytype")) == 8;
        if (byBalance) {
            checkPayPassword(me, str(q.get("paypassword")));
            // The pay password and balance are checked before the order is stored, so a refused
            // payment leaves no order.
            if (money(me, "money") < amount) throw new Fail(19001, "余额不足");
        }
        insert(c, "orders", o);
        o.add("orderid", o.get("id"));
        if (byBalance) move(me, null, "money", amount, str(o.get("title")));
        // A zero amount, e.g. after a full coupon, settles at once whatever the paytype.
        if (amount == 0 || byBalance) settle(c, o, item);
        return ok(payment(c, o));
    }

    static void settle(Ctx c, JsonObject o, JsonObject item) {
        o.addProperty("paid", true);
        o.addProperty("paytime", now());
        boolean goods = str(o.get("kind")).equals("goods");
        // Goods wait for shipping (status 2), while every other kind is done (status 4).
        o.addProperty("orderstatus", goods ? 2 : 4);
        o.addProperty("statusname", goods ? "待发货" : "已完成");
        Optional.ofNullable(find("mycoupons", str(o.get("couponid")))).ifPresent(x -> { x.addProperty("status", 2); x.addProperty("usetime", now()); });
        switch (str(o.get("kind"))) {
            // A VIP order adds the plan's days and copies the new expiry onto the order.
            case "vip" -> { extendVip(c.me, num(item.get("days"))); o.add("expiredate", c.me.get("vipexpiredate")); }
            // A study-card order adds its number of cards to the caller's card balance.
            case "card" -> c.me.add("cardbalance", amt(money(c.me, "cardbalance") + num(o.get("number"))));
            default -> { }
        }
    }

    static JsonObject payment(Ctx c, JsonObject o) {
        JsonObject rr = new JsonObject();
        boolean paid = o.get("paid").getAsBoolean();
        rr.add("ordercode", o.get("ordercode"));
        if (!paid) {
            // Each unpaid answer makes a new prepayid and stores it on the order, which
            // checkorderbyprepayid then finds. The sign is random text.
            String prepay = "wx" + randomHex(28);
            o.addProperty("prepayid", prepay);
            rr.addProperty("appid", str(settings.get("wechatappid")));
            rr.addProperty("partnerid", str(settings.get("wechatpartnerid")));
            rr.addProperty("prepayid", prepay);
            rr.addProperty("noncestr", randomHex(32));
            rr.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            rr.addProperty("packagetype", "Sign=WXPay");
            rr.addProperty("sign", randomHex(32).toUpperCase());
        }
        JsonObject d = new JsonObject();
        d.add("rechargeresult", rr);
        d.addProperty("paytype", num(o.get("paytype")));
        // The Alipay body carries the order code and amount. A paid order gets an empty body and
        // no WeChat fields.
        d.addProperty("alipaybody", paid ? "" : "app_id=" + str(settings.get("alipayappid")) + "&out_trade_no=" + str(o.get("ordercode")) + "&total_amount=" + str(o.get("amount")));
        d.add("productname", o.get("title"));
        d.add("orderdate", o.get("addtime"));
        d.addProperty("pointcoupon", "0");
        d.add("cardcode", o.get("ordercode"));
        d.add("expiredate", o.get("expiredate"));
        return d;
    }

    // ---- the cash red-packet campaign: one packet per user, tasks from the seed's redpackettasks ----

    static JsonObject redpacket(Ctx c) {
        // Returns the caller's packet, or on first use creates it with the configured starting
        // amount.
        String uid = str(c.me.get("id"));
        for (JsonObject p : coll("redpackets")) if (str(p.get("userid")).equals(uid)) return p;
        JsonObject p = new JsonObject();
        double init = money(settings, "redpacketinitial");
        p.addProperty("amount", init);
        p.addProperty("initialamount", init);
        p.addProperty("helpnumber", 0);
        p.addProperty("drawnumber", 0);
        p.addProperty("sharegroupnumber", 0);
        p.addProperty("status", 0);
        p.addProperty("exchangestatus", 0);
        // The six-digit password is what friends send to help through taskfriendshelp.
        p.addProperty("password", randomDigits(6));
        p.addProperty("suourl", str(settings.get("redpacketurl")) + "&password=" + str(p.get("password")));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 3);
        // The packet's end is three days after creation.
        p.addProperty("endtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime()));
        return insert(c, "redpackets", p);
    }

    static JsonObject redpacketView(Ctx c, JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("redpacket", p);
        JsonArray tasks = new JsonArray();
        for (JsonObject t : coll("redpackettasks")) {
            JsonObject x = t.deepCopy();
            x.add("redpacketsid", p.get("id"));
            String since = str(t.get("task")).contains("hourly") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600_000)) : "";
            // The lottery task is done after five draws. Hourly tasks count only records from the
            // last hour, and others count records at any time; "" is below every time text.
            // Records with a position, as hot-comment ones have, are not counted here.
            x.addProperty("status", str(t.get("task")).equals("tasklottery") ? (num(p.get("drawnumber")) >= 5 ? 302 : 301) : coll("redrecords").stream().anyMatch(r -> str(r.get("redpacketid")).equals(str(p.get("id"))) && str(r.get("task")).equals(str(t.get("task")))
                    && str(r.get("userid")).equals(str(p.get("userid"))) && str(r.get("position")).isEmpty() && str(r.get("addtime")).compareTo(since) > 0) ? 302 : 301);
            tasks.add(x);
        }
        o.add("tasklist", tasks);
        o.addProperty("timenow", now());
        o.addProperty("completeamount", money(settings, "redpacketgoal"));
        o.addProperty("isshowendtime", 1);
        for (String k : List.of("sharecopywriting", "sharedetail", "shareimg")) o.add(k, settings.get(k));
        return o;
    }

    static JsonElement task(Ctx c) {
        // A probe route answers about the named task instead of running it, so gethourlywelfare
        // reports on taskhourlywelfare.
        String name = c.r.has("probe") ? c.r.o("probe") : c.r.name();
        JsonObject p;
        if (name.equals("taskfriendshelp")) {
            p = null;
            // Friend help targets the packet whose password the request sends, not the caller's
            // own.
            for (JsonObject x : coll("redpackets")) if (str(x.get("password")).equals(str(c.q.get("password")))) p = x;
            if (p == null) throw new Fail(-1, "口令无效");
            if (str(p.get("userid")).equals(str(c.me.get("id")))) throw new Fail(-1, "不能为自己助力");
        } else p = redpacket(c);
        boolean hourly = name.contains("hourly");
        String since = hourly ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600_000)) : "";
        String who = str(c.me.get("id")), position = str(c.q.get("position"));
        JsonObject packet = p;
        // A task is done once per packet, helper and position; an hourly one counts only if within
        // the last hour.
        boolean done = coll("redrecords").stream().anyMatch(r -> str(r.get("redpacketid")).equals(str(packet.get("id"))) && str(r.get("task")).equals(name)
                && str(r.get("userid")).equals(who) && str(r.get("position")).equals(position) && str(r.get("addtime")).compareTo(since) > 0);
        if (c.r.has("probe")) {
            JsonObject o = new JsonObject();
            o.addProperty("ishour", !done);
            // ishour tells whether the task can run now; when it can't, ontime is an hour from
            // now.
            o.addProperty("ontime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + (done ? 3600_000 : 0))));
            return ok(o);
        }
        if (done) throw new Fail(-1, "任务已完成");
        double reward = 0;
        JsonObject t = null;
        for (JsonObject x : coll("redpackettasks")) if (str(x.get("task")).equals(name)) { t = x; reward = money(x, "reward"); }
        // A prizes entry with the same task name overrides the redpackettasks one.
        for (JsonObject x : coll("prizes")) if (str(x.get("task")).equals(name)) { t = x; reward = money(x, "reward"); }
        // The reward is capped at what the packet still needs. With a goal of 100, 97.5 collected
        // and a reward of 5, only 2.5 is added.
        reward = round2(Math.min(reward, Math.max(0, money(settings, "redpacketgoal") - money(p, "amount"))));
        p.add("amount", amt(money(p, "amount") + reward));
        if (name.equals("taskfriendshelp")) p.addProperty("helpnumber", num(p.get("helpnumber")) + 1);
        if (name.equals("tasksharegroup")) p.addProperty("sharegroupnumber", num(p.get("sharegroupnumber")) + 1);
        JsonObject rec = new JsonObject();
        rec.add("redpacketid", p.get("id"));
        rec.addProperty("task", name);
        rec.addProperty("position", position);
        rec.addProperty("taskname", t == null ? name : str(t.get("name")));
        rec.addProperty("tasktext", name.equals("taskfriendshelp") ? str(c.me.get("nickname")) + "帮你助力" + reward + "元" : t == null ? "" : str(t.get("description")));
        rec.addProperty("amount", "获得" + reward + "元");
        rec.addProperty("tasktype", t == null ? 0 : num(t.get("id")));
        rec.add("photo", c.me.get("headurl"));
        rec.add("name", c.me.get("nickname"));
        // The record's userid is the helper, through insert. ownerid is the packet's owner, which
        // getrecordlist filters on.
        rec.add("ownerid", p.get("userid"));
        insert(c, "redrecords", rec);
        JsonObject o = new JsonObject();
        o.add("redpacket", p);
        o.addProperty("taskstatus", 1);
        o.addProperty("taskamount", reward);
        JsonObject owner = find("users", str(p.get("userid")));
        if (owner != null) { o.add("name", owner.get("nickname")); o.add("photo", owner.get("headurl")); }
        return ok(o);
    }

    // ---- discounted fuel: the fuel provider's own envelope {code:200, message, result} ----

    static JsonElement fuel(Ctx c) {
        JsonObject q = c.q;
        // Fuel calls name the user by the request's uid parameter, not by the login.
        String uid = str(q.get("uid"));
        JsonElement result;
        switch (c.r.name()) {
            case "querygasinfolistoilnonew" -> {
                String oil = str(q.get("oilno"));
                double lng = dbl(str(q.get("lng"))), lat = dbl(str(q.get("lat"))), dist = dbl(str(q.get("distance")));
                JsonArray a = new JsonArray();
                for (JsonObject s : coll("gasstations")) {
                    JsonObject v = s.deepCopy();
                    v.add("oilPriceList", new JsonArray());
                    // A station keeps only prices of the requested oil number, or all when none is
                    // given.
                    for (JsonElement p : s.getAsJsonArray("oilPriceList")) if (oil.isEmpty() || str(p.getAsJsonObject().get("oilNo")).equals(oil)) v.getAsJsonArray("oilPriceList").add(p);
                    double km = distance(lat, lng, money(s, "gasAddressLatitude"), money(s, "gasAddressLongitude"));
                    // A station is kept when a price remains and it is within the requested
                    // distance in km. No distance, or a position of 0,0, skips the distance test.
                    if (v.getAsJsonArray("oilPriceList").size() > 0 && (dist <= 0 || lat == 0 && lng == 0 || km <= dist)) a.add(v);
                }
                result = a;
            }
            case "querypricebyphone" -> {
                JsonArray a = new JsonArray();
                JsonObject s = null;
                for (JsonObject x : coll("gasstations")) if (str(x.get("gasId")).equals(str(q.get("gasid")))) s = x;
                if (s != null) a.add(s);
                result = a;
            }
            case "gettoken" -> {
                JsonObject t = new JsonObject();
                t.addProperty("platformType", str(settings.get("fuelplatform")));
                t.addProperty("zxToken", randomHex(24));
                result = t;
            }
            // The total discount of this uid's orders is answered as text.
            case "getuserorderpreferentialmoney" -> result = new JsonPrimitive(String.valueOf(round2(coll("gasorders").stream().filter(o -> str(o.get("userId")).equals(uid)).mapToDouble(o -> money(o, "amountDiscounts")).sum())));
            case "getorderloglist" -> {
                List<JsonObject> mine = coll("gasorders").stream().filter(o -> str(o.get("userId")).equals(uid)).toList();
                int page = Math.max(1, num(q.get("page")));
                JsonArray a = new JsonArray();
                // Pages hold 20 orders, and page defaults to 1.
                mine.stream().skip((page - 1) * 20L).limit(20).forEach(a::add);
                result = a;
            }
            // Orders with no serialNo have not been invoiced yet.
            case "getnoinvoiceorder" -> result = paged(coll("gasorders").stream().filter(o -> str(o.get("userId")).equals(uid) && !o.has("serialNo")).toList());
            case "getinvoice" -> {
                JsonObject o = null;
                for (JsonObject x : coll("gasorders")) if (str(x.get("orderId")).equals(str(q.get("orderid"))) && str(x.get("userId")).equals(uid)) o = x;
                if (o == null) return fuelEnvelope(404, "订单不存在", null);
                // An order can be invoiced once; its serialNo then marks it.
                if (o.has("serialNo")) return fuelEnvelope(400, "该订单已开票", null);
                String serial = "INV" + System.currentTimeMillis();
                o.addProperty("serialNo", serial);
                JsonObject inv = new JsonObject();
                inv.addProperty("id", nextId++);
                inv.addProperty("userId", uid);
                inv.addProperty("serialNo", serial);
                inv.add("gasName", o.get("gasName"));
                inv.add("invoiceTotalPriceTax", o.get("amountPay"));
                // Title type is the request's title plus one, so 0 gives 1.
                inv.addProperty("invoiceTitleType", num(q.get("title")) + 1);
                // Buyer fields are read from the request under lower-cased keys.
                for (String k : List.of("buyerName", "buyerTaxNo", "buyerAddressPhone", "buyerBankAccount", "buyerEmail")) inv.addProperty(k, str(q.get(k.toLowerCase())));
                inv.addProperty("invoiceContent", "成品油");
                inv.addProperty("invoiceDate", now());
                inv.addProperty("invoiceStatus", 1);
                coll("invoices").add(inv);
                JsonObject r = new JsonObject();
                r.addProperty("serialNo", serial);
                result = r;
            }
            case "getinvoiceorder" -> result = paged(coll("invoices").stream().filter(o -> str(o.get("userId")).equals(uid)).toList());
            case "repeatsendemail" -> {
                boolean known = coll("invoices").stream().anyMatch(o -> str(o.get("serialNo")).equals(str(q.get("serialno"))) && str(o.get("userId")).equals(uid));
                if (!known) return fuelEnvelope(404, "发票不存在", null);
                // Only confirms the address; nothing is sent.
                result = new JsonPrimitive("已发送至 " + str(q.get("email")));
            }
            default -> throw new Fail(404, "no fuel rule");
        }
        return fuelEnvelope(200, "success", result);
    }

    static JsonObject paged(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("totalRow", list.size());
        o.addProperty("message", "success");
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        o.add("result", a);
        return o;
    }

    static JsonObject fuelEnvelope(int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (result != null) o.add("result", result);
        return o;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // The haversine formula on a sphere of radius 6371 km, so the result is in kilometres.
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- uploads: the COS stand-in posts key + file here with the token from getuploadtoken ----

    static JsonElement upload(Ctx c, Map<String, byte[]> files, String token) throws IOException {
        // Both getuploadtoken tokens and grant tokens are accepted, and either stays valid after
        // use.
        String grant = token == null ? null : uploadTokens.get(token);
        if (grant == null) throw new Fail(2001, "上传凭证无效");
        byte[] data = files.get("file");
        String key = str(c.q.get("key"));
        // The file part must be named "file", and a key containing ".." is refused.
        if (data == null || key.isEmpty() || key.contains("..")) throw new Fail(-1, "缺少文件");
        Path f = uploadDir.resolve(key).normalize();
        // The resolved key must stay under uploadDir, the same rule the /files/ branch of exchange
        // applies.
        if (!f.startsWith(uploadDir)) throw new Fail(-1, "路径无效");
        Files.createDirectories(f.getParent());
        Files.write(f, data);
        String[] g = grant.split(" ");
        JsonObject file = new JsonObject();
        // A getuploadtoken token gives the file its reserved id, and a grant token a fresh one.
        file.addProperty("id", g[0].isEmpty() ? nextId++ : Integer.parseInt(g[0]));
        file.addProperty("path", key);
        file.addProperty("url", "/files/" + key);
        file.addProperty("addtime", now());
        coll("files").add(file);
        // Answers the relative path, which absolute turns into a full URL on the caller's host.
        return ok(new JsonPrimitive("/files/" + key));
    }
}
