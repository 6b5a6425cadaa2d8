package evrovia.app.model;

import java.util.List;

/**
 * One course-style product entry, also used in the SecondClassListModel lists. Boxed Double,
 * Integer and Boolean fields stay null when the sample shows null or the key is absent, so check
 * for null before unboxing.
 */
public class NewClassListModel {
    /**
     * childproduct : []
     * introduction : 现代互联网产品经理需要具备哪些知识和能力？
     * ischapter : true
     * salecount : null
     * lastupdatetime : null
     * ptype : 0
     * price : 1.0
     * coverimgfileurl :
     * id : 4
     * learners : []
     * paytype : 1
     * video : null
     * addtime : 2018-12-28 18:26:40
     * live : null
     * curriculum : {"templet":"","description":"","id":4}
     * updatetime : 2018-12-28 18:28:11
     * audio : null
     * status : 1
     * isvipfree : false
     * article : null
     * relationinfo : null
     * saleprice : 0.85
     * author : {"workrole":"Java开发","motto":"","name":"","color":"green","hasinfo":true,"id":"2","vipinfo":{"isvip":false,"vipexptime":"2019-01-14T03:00:22.29"},"photo":"","complayer":""}
     * authorid: 4
     * title : 移动互联网产品经理
     * singlesale : true
     * isbuy : false
     */

    public String introduction;
    public boolean ischapter;

    public Double price;
    public Double saleprice;
    public String coverimgfileurl;
    public String id;

    /**
     * Typed as Object because the sample only shows null here. The shape of this value is not
     * modelled.
     */
    public Object video;
    public Object live;
    public CurriculumBean curriculum;
    public Object audio;

    public Boolean isvipfree;
    public Object article;
    public RelationinfoBean relationinfo;
    public AuthorBean author;
    public Integer authorid;
    public String title;
    public String addtime;
    public String updatetime;
    public Integer paytype;
    public Integer status;
    public Integer ptype;
    public Boolean singlesale;
    public Boolean isbuy;
    /**
     * Wildcard lists, so elements can only be used as typed values after a cast.
     */
    public List<?> childproduct;
    public List<?> learners;

    public static class CurriculumBean {
        /**
         * templet :
         * description :
         * id : 4
         */
        public String templet;
        public String description;
        public Integer id;
    }
}
