package evrovia.app.model;

import java.util.List;

/**
 * One article-type product entry. Unlike NewClassListModel, authorid, paytype, status and ptype
 * are primitives here, so a missing value reads 0, not null.
 */
public class NewsCenterModel {
    /**
     * childproduct : []
     * introduction : 百家号通过这种方式来收集用户的数据，这个数据将打包供给平台生态内的团队使用，比如广告、资讯、商城等，
     * ischapter : false
     * salecount : null
     * lastupdatetime : null
     * ptype : 0
     * price : 10.0
     * coverimgfileurl :
     * id : 123
     * learners : []
     * paytype : 1
     * video : null
     * addtime : 2018-10-18 11:58:09
     * live : null
     * curriculum : null
     * updatetime : 2018-10-18 11:58:09
     * audio : null
     * status : 1
     * isvipfree : null
     * article : {"templet":"","trycontent":"","description":"vfdgdfgdfgfd","id":123,"iscopy":null}
     * piccount : null
     * relationinfo : null
     * orivideocount : null
     * saleprice : 6.0
     * author : {"workrole":"补衣服","motto":"保护父母，保护家人","name":"","color":"Blue","hasinfo":true,"id":"2","photo":"","complayer":"加固"}
     * title : 补衣服应用场景mvp打法格式tet
     * nocopy : null
     * singlesale : null
     * isbuy : false
     * iscollent : false
     */

    public String introduction;
    public Double price;
    public Double saleprice;
    public String coverimgfileurl;
    public String id;

    public Object video;
    public Object live;
    /**
     * Untyped Object here, while NewClassListModel maps curriculum to CurriculumBean.
     */
    public Object curriculum;
    public Object audio;
    public ArticleBean article;
    public RelationinfoBean relationinfo;
    public AuthorBean author;
    public int authorid;
    public String title;
    public String addtime;
    public String updatetime;
    public Boolean singlesale;
    public boolean iscollent;
    public int paytype;
    public int status;
    public int ptype;
    public List<?> childproduct;
    public List<?> learners;

    public static class ArticleBean {
        /**
         * templet :
         * trycontent :
         * description : vfdgdfgdfgfd
         * id : 123
         * iscopy : null
         */

        public String templet;
        public String trycontent;
        public String description;
        public int id;
        /**
         * Boxed, so the sample's null stays null instead of becoming false.
         */
        public Boolean iscopy;
    }
}
