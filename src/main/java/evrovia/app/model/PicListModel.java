/*
 * Picture entry with an id and a url, plus an isSelected flag that defaults to false.
 */
package evrovia.app.model;

public class PicListModel {

    /**
     * id : 2
     * picurl :
     */

    public boolean isSelected;
    public int id;
    public String picurl;
}
