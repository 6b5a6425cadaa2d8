/*
 * Pairs an int id with an int imgRes, both set by the constructor.
 */
package evrovia.app.model;

public class PairModel2 {

    public int id;
    public int imgRes;

    public PairModel2(int id,int imgRes) {
        this.id = id;
        this.imgRes = imgRes;
    }
}
