/*
 * Carries goods price, freight, cover, title, id, stock and a show flag on top of
 * SmallCustomMessage.
 */
package evrovia.app.model;

public class LiveGoodsModel extends SmallCustomMessage {


    public double freight;
    public double price;
    public double saleprice;
    public String coverimgfileurl;
    public String title;
    public int id;
    public boolean isshow;
    public int stock;
}
