/*
 * Holds a curriculum and its children. Both are typed as ChildsBean, so the parent and its
 * children share one field set.
 */
package evrovia.app.model;

import java.util.List;

public class GetChildDetailModel {

    public ChildsBean curriculum;
    public List<ChildsBean> childs;


    public static class ChildsBean {

        public String id;
        public Integer ptype;
        public String title;
        public String addtime;
        public String updatetime;
        public Integer authorid;
        public AuthorBean author;
        public String coverimgfileurl;
        public Object article;
        /**
         * audio reuses the nested VideoBean shape, while article, live and curriculum stay untyped
         * Objects.
         */
        public VideoBean audio;
        public Object live;
        public Object curriculum;
        /**
         * price and saleprice are Integers here, so a fractional price value cannot be held.
         */
        public Integer price;
        public Integer paytype;
        public Integer saleprice;
        public Boolean singlesale;
        public Boolean isbuy;
        public Boolean isvipfree;
        public Integer status;
        public String introduction;
        public RelationinfoBean relationinfo;
        public List<?> childproduct;
        public List<?> learners;
        public VideoBean video;
        public boolean isClick;

        /**
         * Declared separately from CourseModel.VideoBean even though the fields match; unlike that
         * class, this one is not Serializable.
         */
        public static class VideoBean {

            public Integer id;
            public String url;
            public String templet;
            public Boolean isdrag;
            public Integer trytime;
            public Boolean istry;
            public String trycontent;
            public String description;
        }
    }
}
