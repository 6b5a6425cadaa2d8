/*
 * Task state with one nested RedpacketBean. Time fields that are null in the sample, such as
 * completetime and failuretime, are typed Object. endtime and addtime are Strings.
 */
package evrovia.app.model;

public class TaskExclusiveredPacketModel {
    /**
     * redpacket : {"suourl":"","helpnumber":0,"drawnumber":0,"amount":3.75,"completetime":null,"sharegroupnumber":0,"endtime":"2019-07-10 15:45:52","id":14,"status":0,"userid":38,"addtime":"2019-07-04 15:45:52","password":"","initialamount":0.0000,"failuretime":null,"exchangestatus":0,"exchangezhuobitime":null,"exchangedrawtime":null}
     * taskstatus : -1
     * taskamount : 20.3
     */

    public RedpacketBean redpacket;
    /**
     * May be negative; the sample holds -1.
     */
    public int taskstatus;
    public double taskamount;

    /**
     * Red packet details; every count and status field is a primitive int, so each reads 0 when
     * not filled.
     */
    public static class RedpacketBean {
        /**
         * suourl :
         * helpnumber : 0
         * drawnumber : 0
         * amount : 3.75
         * completetime : null
         * sharegroupnumber : 0
         * endtime : 2019-07-10 15:45:52
         * id : 14
         * status : 0
         * userid : 38
         * addtime : 2019-07-04 15:45:52
         * password :
         * initialamount : 0.0000
         * failuretime : null
         * exchangestatus : 0
         * exchangezhuobitime : null
         * exchangedrawtime : null
         */

        public String suourl;
        public int helpnumber;
        public int drawnumber;
        public double amount;
        /**
         * Typed Object, so a non-null value must be cast or converted before it is used.
         */
        public Object completetime;
        public int sharegroupnumber;
        public String endtime;
        public int id;
        public int status;
        public int userid;
        public String addtime;
        public String password;
        /**
         * A double, so the sample's 0.0000 is stored as 0.0.
         */
        public double initialamount;
        public Object failuretime;
        public int exchangestatus;
        public Object exchangezhuobitime;
        public Object exchangedrawtime;
    }
}
