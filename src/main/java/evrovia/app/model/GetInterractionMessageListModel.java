/*
 * Holds a page of interaction messages: a threshold id plus a list of entries, each with user ids,
 * content, type, read state and times.
 */
package evrovia.app.model;

import java.util.List;

public class GetInterractionMessageListModel {


    public int idthreshold;
    public List<ListBean> list;
    public static class ListBean {

        public String addtime;
        public String addtimestr;
        public int beuserid;
        public String content;
        public int correlationid;
        public int id;
        /**
         * Boxed, so null stays distinct from false when no read state is present.
         */
        public Boolean isread;
        public int messagetype;
        public String operationtext;
        public String readtime;
        public int userid;
        public String username;
    }
}
