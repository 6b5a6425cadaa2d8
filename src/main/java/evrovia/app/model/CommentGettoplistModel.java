/*
 * Top-level comment record holding its author, the comment and user it replies to, and a list of
 * child comments. Child comments use their own nested bean types, so the same JSON shape lands in
 * different Java classes at each level.
 */
package evrovia.app.model;

import java.util.List;

public class CommentGettoplistModel {

    /**
     * The id, likes and childcount fields are Strings here but Integers in ChildcommentsBean, so
     * any code comparing them across levels must convert one side first.
     */
    public String id;
    public Integer pid;
    public String userid;
    public String content;
    public Integer depth;
    public Integer parentid;
    public Integer parentuserid;
    public Integer topid;
    public String likes;
    public Boolean istop;
    public String addtime;
    public String childcount;
    public Boolean isauthor;
    public Boolean islike;
    public ParentcommentBean parentcomment;
    public UserBean user;
    public ParentuserBean parentuser;
    public List<ChildcommentsBean> childcomments;

    public static class ParentcommentBean {
        public Integer id;
        public String userid;
        public String content;
        public String facefileurl;
        public String uname;
    }

    public static class UserBean {
        public Integer id;
        public String uname;
        public String facefileurl;
        public Integer sex;
    }

    public static class ParentuserBean {
        public Integer id;
        public String uname;
        public String facefileurl;
        public Integer sex;
    }


    /**
     * Replies nested one level down. Here parentcomment is an untyped Object and childcomments is
     * a wildcard list, so levels below this one carry no typed fields.
     */
    public static class ChildcommentsBean {
        public Integer id;
        public Integer pid;
        public Integer userid;
        public String content;
        public Integer depth;
        public Integer parentid;
        public Integer parentuserid;
        public Integer topid;
        public Integer likes;
        public Boolean istop;
        public String addtime;
        public Integer childcount;
        public Boolean isauthor;
        public Object parentcomment;
        public UserBean user;
        public ParentuserBean parentuser;
        public List<?> childcomments;

        /**
         * These inner UserBean and ParentuserBean classes shadow the outer ones. As a result, the
         * user and parentuser fields of ChildcommentsBean resolve to these classes, not to the
         * top-level beans.
         */
        public static class UserBean {
            public Integer id;
            public String uname;
            public String facefileurl;
            public Integer sex;
        }

        public static class ParentuserBean {
            public Integer id;
            public String uname;
            public String facefileurl;
            public Integer sex;
        }
    }
}
