/*
 * Describes one gift option with images in three orientations, price, pay and gift types.
 */
package evrovia.app.model;

public class GetLiveGifTallListModel {


    public int imgpathfileid;
    public int horizontalimgfileid;
    public int verticalimgfileid;
    public String addtime;
    public int id;
    public String name;
    public boolean status;
    public String price;
    public String imgpathfileurl;
    public String horizontalimgfileurl;
    public String verticalimgfileurl;
    public int paytype;
    public int gifttype;
    /**
     * Starts false; records whether this entry is the selected one.
     */
    public boolean isSelected;
}
