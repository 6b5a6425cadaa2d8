/*
 * Course record covering pricing, purchase and VIP flags, author data, learners and child
 * products. The class and its nested beans implement Serializable so the object graph can go
 * through Java serialization. Serialization walks every non-null field, including the Object-typed
 * ones.
 */
package evrovia.app.model;

import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable {

    public String id;
    public int ptype;
    public String title;
    public String addtime;
    public String updatetime;
    public Integer authorid;
    public String coverimgfileurl;
    public AuthorBean author;
    /**
     * The article, audio, live and curriculum fields are typed as Object, so their runtime type
     * depends on how the instance was filled.
     */
    public Object article;
    public VideoBean video;
    public Object audio;
    public Object live;
    public Object curriculum;
    /**
     * price and saleprice are boxed and may be null, unlike the primitive doubles in ChildProduct.
     */
    public Double price;
    public int paytype;
    public Double saleprice;
    public Boolean singlesale;
    public Boolean isbuy;
    public Integer status;
    public int childproductcount;
    public int learnerscount;
    public int productcount;
    public String introduction;
    public RelationinfoBean relationinfo;
    public boolean ischapter;
    public Boolean isvipfree;
    public List<ChildProduct> childproduct;
    public List<LearnersBean> learners;
    public List<AuthorBean> authorlist;
    public boolean iscollent;
    public boolean isSelected;

    public static class VideoBean implements Serializable {

        public Integer id;
        public String url;
        public String templet;
        public Boolean isdrag;
        public Integer trytime;
        public Boolean istry;
        public String trycontent;
        public String description;
    }

    /**
     * Lighter per-child copy of the course fields. Its primitives mean missing values read as 0 or
     * false instead of null.
     */
    public static class ChildProduct implements Serializable {

        public String id;
        public int ptype;
        public String title;
        public String coverimgfileurl;
        public boolean isbuy;
        public boolean isvipfree;
        public double price;
        public int paytype;
        public double saleprice;
        public boolean singlesale;
        public String addtime;
        public int learnerscount;
        public int childproductcount;
        public boolean ischapter;
        public String updatetime;   //更新时间
        public VideoBean video;
        public boolean isClick;

    }

    public static class LearnersBean implements Serializable {

        public int id;
        public String uname;
        public String facefileurl;
        public int sex;
    }
}
