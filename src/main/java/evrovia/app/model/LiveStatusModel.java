package evrovia.app.model;

/**
 * Primitive fields stay false or 0 unless they are set.
 */
public class LiveStatusModel {
    /**
     * isbuy : true
     * ismuted : false
     * screentype : 0
     * status : 0
     */

    public boolean isbuy;
    public boolean ismuted;
    public int screentype;
    public int status;
}
