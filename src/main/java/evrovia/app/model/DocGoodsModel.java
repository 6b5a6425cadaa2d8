/*
 * Goods entry with a price; isselect and isUserChecked are two separate flags.
 */
package evrovia.app.model;

public class DocGoodsModel {

    public Integer id;
    public String title;
    public String coverimgfileurl;
    public String introduction;
    public Double saleprice;
    public boolean isselect;

    public boolean isUserChecked;


}
