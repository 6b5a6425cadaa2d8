/*
 * Holds one current contribution next to a list of contribution entries.
 */
package evrovia.app.model;

import java.util.List;

public class LiveContributionListModel {


    public CurrcontributionBean currcontribution;
    public List<ListBean> lclist;

    public static class CurrcontributionBean {

        public String addtime;
        public int userid;
        /**
         * A double here, while ListBean keeps total and userid as Strings, so the two shapes are
         * not interchangeable.
         */
        public double total;
        public String userphoto;
        public int levelnum;
        public int id;
        public int liveroomid;
        public String username;
        public int liveroomuserid;
        /**
         * Text form of the total next to the numeric one; nothing here keeps the two in sync.
         */
        public String totalstring;
    }

    public static class ListBean {

        public String addtime;
        public String userid;
        public String total;
        public String userphoto;
        public int id;
        public int liveroomid;
        public String username;
        public int liveroomuserid;
        public String totalstring;
    }
}
