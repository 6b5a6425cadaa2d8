/*
 * Promotion card summary with three top-level totals and a list of ListModel rows. Each row stores
 * its year as an int, separate from its date string. The totals are stored as received and are not
 * computed from the rows, so they can disagree with the list.
 */
package evrovia.app.model;

import java.util.List;

public class PromotionCardListModel {
    /**
     * totalprofit : 192
     * studycardcount : 23
     * list : [{"year":2019,"date":"8月6日 11:56","amount":1,"number":14,"profit":1,"title":"1个月学习卡","id":27},{"year":2019,"date":"8月5日 14:41","amount":1,"number":13,"profit":12,"title":"1个月学习卡","id":26},{"year":2019,"date":"8月5日 14:41","amount":12,"number":13,"profit":12,"title":"1个月学习卡","id":25},{"year":2019,"date":"8月5日 14:40","amount":12,"number":13,"profit":12,"title":"1个月学习卡","id":24},{"year":2019,"date":"8月5日 14:21","amount":12,"number":4,"profit":12,"title":"1个月学习卡","id":23},{"year":2019,"date":"7月29日 15:31","amount":12,"number":13,"profit":12,"title":"1个月学习卡","id":20},{"year":2019,"date":"7月25日 15:18","amount":12,"number":1,"profit":12,"title":"1个月学习卡","id":19},{"year":2019,"date":"7月25日 14:47","amount":12,"number":13,"profit":12,"title":"1个月学习卡","id":17},{"year":2019,"date":"7月25日 11:31","amount":12,"number":9,"profit":12,"title":"1个月学习卡","id":16},{"year":2019,"date":"7月18日 11:49","amount":12,"number":1,"profit":12,"title":"1个月学习卡","id":15},{"year":2019,"date":"7月12日 18:34","amount":12000,"number":13,"profit":12000,"title":"1个月学习卡","id":9},{"year":2019,"date":"7月12日 15:34","amount":12000,"number":13,"profit":12000,"title":"1个月学习卡","id":8},{"year":2019,"date":"7月12日 12:05","amount":12000,"number":9,"profit":12000,"title":"1个月学习卡","id":7},{"year":2019,"date":"7月12日 12:05","amount":12000,"number":9,"profit":12000,"title":"1个月学习卡","id":6},{"year":2019,"date":"7月11日 20:26","amount":12000,"number":6,"profit":12000,"title":"1个月学习卡","id":5},{"year":2019,"date":"7月10日 15:39","amount":12000,"number":1,"profit":10000,"title":"1个月学习卡","id":3},{"year":2019,"date":"7月10日 10:33","amount":12000,"number":1,"profit":9999,"title":"1个月学习卡","id":2},{"year":2018,"date":"12月30日 00:00","amount":10,"number":6,"profit":100,"title":"99已修改22233344","id":1},{"year":2018,"date":"12月30日 00:00","amount":10,"number":6,"profit":50,"title":"99已修改22233344","id":4},{"year":2018,"date":"12月30日 00:00","amount":10,"number":6,"profit":20,"title":"99已修改22233344","id":10},{"year":2018,"date":"12月30日 00:00","amount":10,"number":6,"profit":8,"title":"99已修改22233344","id":11},{"year":2018,"date":"12月30日 00:00","amount":10,"number":6,"profit":1,"title":"99已修改22233344","id":12},{"year":2018,"date":"12月30日 00:00","amount":10,"number":6,"profit":1,"title":"99已修改22233344","id":1}]
     * promotioncount : 165
     */

    public double totalprofit;
    /**
     * In the sample it equals the 23 rows of list, but nothing here enforces that match.
     */
    public int studycardcount;

    public int promotioncount;
    /**
     * Null until assigned, so check it before iterating.
     */
    public List<ListModel> list;

    /**
     * One card record. Rows can repeat an id, as the sample's two rows with id 1 show, so id alone
     * is not a safe map key.
     */
    public static class ListModel {
        /**
         * year : 2019
         * date : 8月6日 11:56
         * amount : 1
         * number : 14
         * profit : 1
         * title : 1个月学习卡
         * id : 27
         * usercount :
         * starttime :
         * endtime :
         * status :
         */

        public int year;
        public String date;
        /**
         * amount is an int but profit is a double, and the two need not match: one sample row has
         * amount 12000 with profit 9999.
         */
        public int amount;
        public int number;
        public double profit;
        public String title;
        public int id;
        /**
         * usercount and status are primitive ints, so they read 0 when not filled, while starttime
         * and endtime stay null.
         */
        public int usercount;
        public String starttime;
        public String endtime;
        public int status;
    }
}
