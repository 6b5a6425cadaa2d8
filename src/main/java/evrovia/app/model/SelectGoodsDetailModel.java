/*
 * Goods detail with specification groups and purchasable variants. speclist holds groups, each
 * with option values identified by sysspecvalue_id, and skus holds variants with their own price
 * and stock. No field here maps a chosen set of options to a variant.
 */
package evrovia.app.model;

import java.util.List;

public class SelectGoodsDetailModel {
    /**
     * saleprice : 0.09
     * id : 24
     * introduction : ios打包的裤子
     * freight : 0
     * defaultimgurl :
     * isspec : true
     * title : 测试商品2.0
     * speclist : [{"title":"颜色","specvallist":[{"title":"花色","sysspecvalue_id":24},{"title":"黑色","sysspecvalue_id":22},{"title":"调色","sysspecvalue_id":23}],"sysspec_id":9},{"title":"尺寸","specvallist":[{"title":"222","sysspecvalue_id":25},{"title":"11","sysspecvalue_id":26}],"sysspec_id":10}]
     * skus : [{"stock":1111,"pid":24,"salecost":0.01,"skucode":"Str","sysspec_id":"5,6","sort":0,"salecost2":0.01,"id":31,"salecost1":0,"saleprice":0.01,"title":"红色m"},{"stock":999999999,"pid":24,"salecost":0.01,"skucode":"Str","sysspec_id":"7,8","sort":0,"salecost2":0.01,"id":32,"salecost1":0,"saleprice":0.9999999999,"title":"蓝色l"},{"stock":999999999,"pid":24,"salecost":0.01,"skucode":"Str","sysspec_id":"1,2","sort":0,"salecost2":0.01,"id":33,"salecost1":0,"saleprice":0.9999999999,"title":"红色m"},{"stock":999999,"pid":24,"salecost":0.01,"skucode":"Str","sysspec_id":"1,3","sort":0,"salecost2":0.01,"id":42,"salecost1":0,"saleprice":0.9999999999,"title":"红色xxxxl"},{"stock":99999,"pid":24,"salecost":0.01,"skucode":"U867F","sysspec_id":"1,4","sort":0,"salecost2":0.01,"id":47,"salecost1":0,"saleprice":0.9999999999,"title":"红色l"}]
     */

    public double saleprice;
    /**
     * Boxed, so null when unset, unlike saleprice above, which defaults to 0.0.
     */
    public Integer id;
    public String introduction;
    public Integer freight;
    public String defaultimgurl;
    /**
     * A Boolean, so unboxing an unset value throws NullPointerException;
     * Boolean.TRUE.equals(isspec) avoids that.
     */
    public Boolean isspec;
    public String title;
    public List<Speclist> speclist;
    public List<Skus> skus;

    /**
     * One variant; it has fields for seven of the sample's eleven keys and none for the salecost
     * values.
     */
    public static class Skus {
        /**
         * stock : 1111
         * pid : 24
         * salecost : 0.01
         * skucode : Str
         * sysspec_id : 5,6
         * sort : 0
         * salecost2 : 0.01
         * id : 31
         * salecost1 : 0
         * saleprice : 0.01
         * title : 红色m
         */
        public int pid;
        public Integer sort;
        public int id;
        public String title;
        public String skucode;
        /**
         * The sample's 999999999 still fits under the int maximum of 2,147,483,647.
         */
        public Integer stock;
        /**
         * A double cannot hold 0.01 or 0.9999999999 exactly, so avoid exact equality checks on
         * prices.
         */
        public double saleprice;

    }

    public static class Speclist {


        public String title;

        public Integer sysspec_id;

        public List<Specvallist> specvallist;

        /**
         * One option value inside a group.
         */
        public static class Specvallist {
            /**
             * title : 花色
             * sysspecvalue_id : 24
             */
            public String title;
            public Integer sysspecvalue_id;
        }
    }
}
