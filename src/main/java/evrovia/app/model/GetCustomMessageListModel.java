/*
 * Message list with an unread count. Each ListBean carries a title, a description, a link type and
 * jump path, a picture, a send time and a status.
 */
package evrovia.app.model;

import java.util.List;

public class GetCustomMessageListModel {

    public int noreadcount;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String title;
        public String desc;
        public int linktype;
        public String jumppath;
        public String picurl;
        public String sendtime;
        public int status;
    }
}
