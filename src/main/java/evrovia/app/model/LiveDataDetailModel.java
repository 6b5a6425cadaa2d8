/*
 * Describes one live session's data: counts, income totals, times, title, playback state and URL,
 * and a list of orders with buyer, money and profit.
 */
package evrovia.app.model;

import java.util.List;

public class LiveDataDetailModel {


    public String netincomesum;
    public String pv;
    public String type;
    /**
     * Totals here are doubles while order money and profitamount are Strings.
     */
    public double giftdividetotal;
    public double profittotal;
    public int ordercount;
    public int screentype;
    public String pwd;
    public String starttime;
    public String endtime;
    public String title;
    public int id;
    public String duration;

    public List<LiveOrderBean> liveorder;
    public boolean isplayback;
    public String ordernumber;
    public String playbackurl;
    public static class LiveOrderBean {
        public String addtime;
        public String username;
        public int orderid;
        public String money;
        public String profitamount;
    }
}
