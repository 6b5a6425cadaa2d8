/*
 * Holds a room's online-user data: two counts kept as text, plus a list of OnlinelistBean entries.
 * Each entry describes one listed user with a photo, ids and an isvisitor flag. Pure data with no
 * logic.
 */
package evrovia.app.model;

import java.util.List;

public class LiveOnLineListModel {
    /**
     * total : 42人
     * userphoto :
     * addtime : 2019-07-11T10:46:38.017
     * userid : 2361
     * id : 0
     * username :
     * oonlinecount : 2
     * allcount : 7
     * liveroomid : 2
     * liveroomuserid : 0
     * totalstring : 42人
     */

    public String oonlinecount;
    public String allcount;
    /**
     * Null until assigned, so check it before iterating.
     */
    public List<OnlinelistBean> onlinelist;

    public static class OnlinelistBean {
        public String total;
        public String userphoto;
        public String addtime;
        public String userid;
        public int id;
        public String username;
        public boolean isvisitor;
        public int liveroomid;
        public int liveroomuserid;
        public String totalstring;

        public OnlinelistBean() {
        }

        /**
         * Sets only userphoto; every other field keeps its Java default of null, 0 or false.
         */
        public OnlinelistBean(String userphoto) {
            this.userphoto = userphoto;
        }
    }
}
