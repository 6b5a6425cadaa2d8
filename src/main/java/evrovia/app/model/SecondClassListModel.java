/*
 * Page payload with four lists: banners, navigation entries, product groups and a recommended
 * list. Both the product groups and the recommended list hold NewClassListModel items, so code
 * that reads one can read the other. All four lists are null until assigned.
 */
package evrovia.app.model;

import java.util.List;

public class SecondClassListModel {

    public List<BannerModel> banners;
    public List<NavsBean> navs;
    public List<ProductsBean> products;
    public List<NewClassListModel> bigcoffeerecommendlist;

    /**
     * Navigation entry whose numeric fields are all boxed Integers, so chid, id, parentid, status
     * and sort may be null and need checks before unboxing.
     */
    public static class NavsBean {
        /**
         * navpos :
         * chid :
         * seotitle : 测试首页2.0
         * classename : dagjkdfajag
         * tempdetail :
         * addtime : 2019-01-17 16:22:05
         * templist : /listproduct.html
         * coverimgfileid : 44
         * id : 21
         * classcname : fdfdasfijofdjsafsa
         * parentid : 19
         * status : 1
         * sort : 4
         * coverimgfileurl :
         */

        public String navpos;
        /**
         * The sample gives chid an empty value, so expect null here rather than 0.
         */
        public Integer chid;
        public String seotitle;
        public String classename;
        public String tempdetail;
        public String addtime;
        public String templist;
        public Integer coverimgfileid;
        public Integer id;
        public String classcname;
        public Integer parentid;
        public Integer status;
        public Integer sort;
        public String coverimgfileurl;
    }

    /**
     * One product group. In the sample its classid 19 equals the nav entry's parentid, but nothing
     * in this model links the two.
     */
    public static class ProductsBean {
        /**
         * classid : 19
         * classname : 二级页面v2
         * list : [{"childproduct":[],"introduction":"Fundamentals-studying（虫草）","ischapter":false,"salecount":null,"lastupdatetime":null,"ptype":0,"price":0.01,"coverimgfileurl":"","id":5,"learners":[],"paytype":1,"video":null,"addtime":"2019-01-21 17:18:39","live":null,"curriculum":null,"updatetime":"2019-01-21 17:18:39","audio":null,"status":1,"isvipfree":null,"article":null,"relationinfo":null,"saleprice":0.01,"author":{"workrole":"投资","motto":"消灭蒜头","name":"","color":"Orange","hasinfo":true,"id":"6","vipinfo":null,"photo":"","complayer":"公司某"},"authorid":6,"title":"啥啥啥2019","singlesale":true,"isbuy":false},{"childproduct":[],"introduction":"","ischapter":false,"salecount":null,"lastupdatetime":null,"ptype":0,"price":0.01,"coverimgfileurl":"","id":1,"learners":[],"paytype":1,"video":null,"addtime":"2019-01-09 16:50:47","live":null,"curriculum":null,"updatetime":"2019-01-09 16:50:47","audio":null,"status":1,"isvipfree":null,"article":null,"relationinfo":null,"saleprice":0.01,"author":{"workrole":"消防员","motto":"兵峰哪里有我在哪里扑","name":"","color":"orange","hasinfo":true,"id":"5","vipinfo":null,"photo":"","complayer":"消防队"},"authorid":5,"title":"java学习课程","singlesale":true,"isbuy":false}]
         */

        public int classid;
        public String classname;
        /**
         * Items keep price and saleprice as Double, so either may be null.
         */
        public List<NewClassListModel> list;

    }
}
