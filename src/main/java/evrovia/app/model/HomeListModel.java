/*
 * Holds the sections of a home listing: hot, waiting-live, personalised and three product groups,
 * banners, two navigation rows, authors and short videos. The four section beans each wrap a
 * linktype and a list of the shared ListBean, and ListBean joins an appointment flag with an
 * InfoBean and a TopicdetailBean. Most nested fields are boxed, so a missing value stays null
 * instead of becoming zero or false.
 */
package evrovia.app.model;

import java.util.List;

public class HomeListModel {
    public HotrecommendsBean hotrecommends;
    public WaitliveBean waitlive;
    public PersonalityrecommendsBean personalityrecommends;
    /**
     * fmproducts, czproducts and tsproducts share CzproductsBean, so each group carries its own
     * name, tdid and classid in the same shape.
     */
    public CzproductsBean fmproducts;
    public CzproductsBean czproducts;
    public CzproductsBean tsproducts;
    public List<BannerModel> topbanners;
    public List<SecondMenuModel> navfirst;
    public List<SecondMenuModel> navsecond;
    public List<BannerModel> midbanners;
    public List<AuthorsBean> authors;
    public List<NewVideoModel> shortvideos;

    public static class HotrecommendsBean {
        public List<ListBean> list;
        /**
         * Boxed, so null marks an absent link type; unboxing it into an int without a null check
         * throws NullPointerException.
         */
        public Integer linktype;
    }

    public static class WaitliveBean {
        /**
         * Only this section carries a start time next to its list.
         */
        public String starttime;
        public Integer linktype;
        public List<ListBean> list;
    }

    public static class PersonalityrecommendsBean {
        public Integer linktype;
        public List<ListBean> list;
    }

    public static class CzproductsBean {
        public Integer linktype;
        public String name;
        public int tdid;
        public List<ListBean> list;
        public Integer classid;
    }

    /**
     * Shared by every section list; which of info and topicdetail is filled is not decided here.
     */
    public static class ListBean {
        public boolean appointmentstate;
        public InfoBean info;
        public TopicdetailBean topicdetail;

        public static class InfoBean {
            public Object curriculum;
            public Object article;
            /**
             * Wildcard lists, so elements read as Object and nothing but null can be added through
             * this type.
             */
            public List<?> learners;
            public Integer learnerscount;
            public String coverimgfileurl;
            public Integer id;
            public String title;
            public Double price;
            public Double saleprice;
            public Integer ptype;
            public String introduction;
            public String addtime;
            public Integer authorid;
            public String starttime;
            public Integer status;
            public List<?> childproduct;
            public Object audio;
            public String updatetime;
            public Object video;
            public Integer paytype;
            public Integer productcount;
            public Boolean singlesale;
            /**
             * Primitive, so a missing value reads as false, unlike the Boolean singlesale above.
             */
            public boolean ischapter;
            public AuthorBean author;
            public boolean isvipfree;
            public LiveBean live;
            public RelationinfoBean relationinfo;

            /**
             * Live stream details for an item: push, play and playback URLs, IM group, screen
             * type, estimated and actual times, and status.
             */
            public static class LiveBean {
                public Boolean isplayback;
                public String estimatedstarttime;
                public String endtime;
                public String playbackurl;
                public String pushurl;
                public String imgroupid;
                public Integer screentype;
                public Integer anchorid;
                public Integer id;
                public String stream_id;
                public String backendtime;
                public Integer duration;
                public Integer sort;
                public String backstarttime;
                public Integer userid;
                public Integer estimatedduration;
                public String starttime;
                public Integer lstatus;
                public String coverimgfileurl;
                public String publicityimgfileurl;
                public String playurl;
                public String description;
                public String templet;
            }
        }

        /**
         * Topic entry with cover, jump flag and URL, link type, sort order and several ids.
         */
        public static class TopicdetailBean {
            public String coverimgfileurl;
            public Integer id;
            public String title;
            public String updatetime;
            public Boolean isjump;
            public Integer sort;
            public Integer coverimgfileid;
            public Integer linktype;
            public String jumpurl;
            public Integer status;
            public String addtime;
            public Integer stid;
            public Integer adclassid;
            public Integer pid;
        }
    }

    public static class AuthorsBean {
        public String name;
        public Integer atype;
        public String addtime;
        public Integer sort;
        public Integer organid;
        public Integer status;
        public String introduction;
        /**
         * A String, while the other ids in this class are Integer.
         */
        public String id;
        public Integer sex;
        public String remark;
        public String faceurl;
        public Integer facefileid;
        public Integer userid;
    }
}
