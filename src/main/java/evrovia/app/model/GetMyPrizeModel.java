/*
 * Pairs a prize with a winning record that also carries a prize id.
 */
package evrovia.app.model;

public class GetMyPrizeModel {



    public PrizeBean prize;
    public WinningrecordBean winningrecord;

    public static class PrizeBean {

        public String addtime;
        public int ptype;
        /**
         * Typed as Object, so its shape is not fixed and it must be checked before any cast.
         */
        public Object cash;
        public String name;
        public int id;
        public int number;
        public int couponid;
        public int probability;
        public int viptype;
        public String img;
    }

    public static class WinningrecordBean {

        public int redpacketid;
        public String title;
        public int prizetype;
        public int prizeid;
        public int id;
        public int userid;
        public String addtime;
    }
}
