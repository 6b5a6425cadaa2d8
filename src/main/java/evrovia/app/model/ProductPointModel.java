/*
 * Wraps a single int pointmoney value, which is zero when unset.
 */
package evrovia.app.model;

public class ProductPointModel {
    /**
     * pointmoney : 87
     */

    public int pointmoney;
}
