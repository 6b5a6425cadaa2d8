/*
 * Holds two int counts and a double money total.
 */
package evrovia.app.model;

public class PromotionModel {
    /**
     * promotioncount : 8
     * money : 0
     * payusercount : 0
     */

    public int promotioncount;
    public double money;
    public int payusercount;
}
