package evrovia.app.model;

/**
 * One picture category: a numeric id plus a display name.
 */
public class PicClassListModel {
    /**
     * id : 10
     * cname : 海报
     */

    public int id;
    public String cname;
}
