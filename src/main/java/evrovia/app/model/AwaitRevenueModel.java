/*
 * Pending revenue item whose boxed fields stay null when unset.
 */
package evrovia.app.model;

public class AwaitRevenueModel {

    public Integer id;
    public Double money;
    public String addtime;
    public String typename;

    /**
     * Starts as true, so each new entry begins selected.
     */
    public boolean isSelected = true;
}
