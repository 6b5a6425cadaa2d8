/*
 * An isshow flag plus a helplist of entries, each holding a name, a photo and a helptip.
 */
package evrovia.app.model;

import java.util.List;

public class GetFriendsHelpListModel {

    public boolean isshow;
    public List<HelplistBean> helplist;

    public static class HelplistBean {

        public String name;
        public String photo;
        public String helptip;
    }
}
