/*
 * Two fields only: the ishour flag and an ontime string.
 */
package evrovia.app.model;

public class GetHourlyWelfareModel {

    public boolean ishour;
    public String ontime;
}
