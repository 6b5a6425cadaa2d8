/*
 * Friend-help task payload: task status and amount, one RedpacketBean, text for a popup and a tip,
 * and two lists of user rows. HelpuserlistBean and WithdrawaluserlistBean have identical fields
 * but are separate classes, so code handling both cannot share one type without conversion. This
 * RedpacketBean differs from the one in TaskExclusiveredPacketModel: exchangetime is a String, and
 * it has no exchangezhuobitime or exchangedrawtime field.
 */
package evrovia.app.model;

import java.util.List;

public class TaskFriendsHelpModel {
    /**
     * taskstatus : -2
     * taskamount : 20.3
     * redpacket : {"suourl":"","helpnumber":0,"drawnumber":0,"exchangestatus":0,"amount":3.07,"completetime":null,"sharegroupnumber":0,"endtime":"2019-07-10 16:01:15","id":15,"status":0,"userid":38,"addtime":"2019-07-04 16:01:15","exchangetime":null,"password":"","initialamount":0.0000,"failuretime":null}
     * name : 本人
     * homepopupsstopcopywriting : <h2 style="text-align:center;"><span style="color:#e53333;"><strong>多条停表</strong>测试文字停留时间，测试内容长度，预计最长为20个字符，待测试有无问题</span></h2>

     * photo : /Resources/Upload/File/201806/20180607140617192.png
     * helptip : 温馨提示：分享到微信群或者朋友圈，邀请好友一起助力,好友领取金额均会进入你的账户
     * helpuserlist : [{"amount":"2.69","date":"2019-07-04","id":2,"name":"","photo":"/Resources/Upload/File/201906/20190627162640061.png","rdmnumber":1,"state":"助力成功"},{"amount":"2.68","date":"2019-07-04","id":1,"name":"","photo":"/Resources/Upload/File/201802/20180202222044960.jpg","rdmnumber":0,"state":"助力成功"}]
     * withdrawaluserlist : [{"amount":"2.69","date":"2019-07-04","id":2,"name":"","photo":"/Resources/Upload/File/201906/20190627162640061.png","rdmnumber":1,"state":"领取成功"},{"amount":"2.68","date":"2019-07-04","id":1,"name":"","photo":"/Resources/Upload/File/201802/20180202222044960.jpg","rdmnumber":0,"state":"领取成功"}]
     * showhomepopups : true
     */

    public int taskstatus;
    public double taskamount;
    /**
     * Null when unset; its amount and initialamount are doubles, so the sample's 0.0000 becomes
     * 0.0.
     */
    public RedpacketBean redpacket;
    public String name;
    /**
     * The sample value is HTML markup, so showing it as plain text displays the tags.
     */
    public String homepopupsstopcopywriting;
    public String photo;
    public String helptip;
    /**
     * Primitive, so it reads false when not filled.
     */
    public boolean showhomepopups;
    /**
     * Null when unset. Each entry's amount is a String, so a total needs parsing first: for
     * example, 2.69 + 2.68 = 5.37.
     */
    public List<HelpuserlistBean> helpuserlist;
    public List<WithdrawaluserlistBean> withdrawaluserlist;

    public static class RedpacketBean {
        /**
         * suourl :
         * helpnumber : 0
         * drawnumber : 0
         * exchangestatus : 0
         * amount : 3.07
         * completetime : null
         * sharegroupnumber : 0
         * endtime : 2019-07-10 16:01:15
         * id : 15
         * status : 0
         * userid : 38
         * addtime : 2019-07-04 16:01:15
         * exchangetime : null
         * password :
         * initialamount : 0.0000
         * failuretime : null
         */

        public String suourl;
        public int helpnumber;
        public int drawnumber;
        public int exchangestatus;
        public double amount;
        /**
         * Typed Object, so a non-null value must be cast before it is used as a time.
         */
        public Object completetime;
        public int sharegroupnumber;
        public String endtime;
        public int id;
        public int status;
        public int userid;
        public String addtime;
        /**
         * Unlike completetime and failuretime, this field is a String.
         */
        public String exchangetime;
        public String password;
        public double initialamount;
        public Object failuretime;
    }

    /**
     * One helper row; amount and date are strings, while id and rdmnumber are ints.
     */
    public static class HelpuserlistBean {
        /**
         * amount : 2.69
         * date : 2019-07-04
         * id : 2
         * name :
         * photo : /Resources/Upload/File/201906/20190627162640061.png
         * rdmnumber : 1
         * state : 助力成功
         */

        public String amount;
        public String date;
        public int id;
        public String name;
        public String photo;
        public int rdmnumber;
        public String state;
    }

    /**
     * Same fields as HelpuserlistBean; in the sample the rows differ only in their state text.
     */
    public static class WithdrawaluserlistBean {
        /**
         * amount : 2.69
         * date : 2019-07-04
         * id : 2
         * name :
         * photo : /Resources/Upload/File/201906/20190627162640061.png
         * rdmnumber : 1
         * state : 领取成功
         */

        public String amount;
        public String date;
        public int id;
        public String name;
        public String photo;
        public int rdmnumber;
        public String state;
    }
}
