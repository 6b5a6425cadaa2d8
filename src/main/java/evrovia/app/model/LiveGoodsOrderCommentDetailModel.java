/*
 * Holds a goods order comment: anonymity flag, content, type, times, paid amount and attached
 * image URLs.
 */
package evrovia.app.model;

import java.util.List;

public class LiveGoodsOrderCommentDetailModel {


    public boolean isanonymity;
    public int id;
    public String addtime;
    public String content;
    public int evaluatetype;
    public String paytime;
    public double paidamount;

    public List<Fileurls> fileurls;

    public static class Fileurls {

        public int id;
        public String imgurl;
    }
}
