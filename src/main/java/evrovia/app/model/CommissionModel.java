/*
 * Commission totals held as doubles: canmoney, lockmoney and countmoney.
 */
package evrovia.app.model;

public class CommissionModel {

    public double canmoney;
    public double lockmoney;
    public double countmoney;
}
