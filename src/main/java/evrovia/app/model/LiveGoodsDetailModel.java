/*
 * Describes live goods: prices, freight, stock, images, specs with their values and sku entries
 * that each carry their own price, stock and sort.
 */
package evrovia.app.model;

import java.util.List;

public class LiveGoodsDetailModel {


    public int id;
    /**
     * An int here, while LiveGoodsModel keeps freight as a double.
     */
    public int freight;
    public String introduction;
    public String title;
    public String description;
    public boolean isspec;
    public int status;
    public int soldcount;
    public String defaultimgurl;
    public double price;
    public double saleprice;

    public List<Coverimgfileurl> coverimgfileurl;
    public List<Speclist> speclist;
    public List<Skus> skus;
    /**
     * Stock at goods level; each Skus entry also has its own stock, and this class does not keep
     * them consistent.
     */
    public int stock;

    public static class Coverimgfileurl {

        public String imgurl;
        public int id;
    }

    public static class Speclist {

        public String title;
        public int sysspec_id;
        public List<Specvallist> specvallist;

        public static class Specvallist {

            public String title;
            public int sysspecvalue_id;
        }
    }

    public static class Skus {

        public int id;
        public double price;
        public double saleprice;
        public String skucode;
        public int pid;
        public String title;
        public int sort;
        public int stock;
    }
}
