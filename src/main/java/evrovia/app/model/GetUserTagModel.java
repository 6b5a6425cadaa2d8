/*
 * Describes a tag group and its child tags; both levels carry id, parentid, sort, status and
 * times, and children add a selection flag.
 */
package evrovia.app.model;

import java.util.List;

public class GetUserTagModel {



    public Object imgpathfileid;
    public String color;
    public String name;
    public int id;
    public String addtime;
    public int sort;
    public Boolean status;
    public int parentid;
    public String updatetime;
    public List<TaglistBean> taglist;

    public static class TaglistBean {

        public Object imgpathfileid;
        public Object color;
        /**
         * Boxed Boolean, so null means no selection value was set, distinct from false.
         */
        public Boolean isselect;
        public String name;
        public int id;
        public String addtime;
        public int sort;
        public Boolean status;
        public int parentid;
        public String updatetime;
    }
}
