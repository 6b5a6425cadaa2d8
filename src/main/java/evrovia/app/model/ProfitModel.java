package evrovia.app.model;

public class ProfitModel {
    /**
     * profit : 0
     * mobile : 本人
     */

    public double profit;
    public String mobile;
}
