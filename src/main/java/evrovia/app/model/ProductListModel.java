package evrovia.app.model;

public class ProductListModel {
    /**
     * introduction :
     * ischapter : true
     * ptype : 0
     * coverimgfileurl :
     * id : 1
     * addtime : 2018-09-06 00:00:00
     * title :
     */

    public String introduction;
    public boolean ischapter;
    public int ptype;
    public String coverimgfileurl;
    /**
     * An int id here, while NewClassListModel and NewsCenterModel use string ids.
     */
    public int id;
    public String addtime;
    public String title;
}
