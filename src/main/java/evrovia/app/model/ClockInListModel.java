/*
 * One day in a check-in list; isSelected starts as false.
 */
package evrovia.app.model;

public class ClockInListModel {

    public String date;
    public int finish;
    public boolean more;
    public int gold;
    public int days;
    public boolean isSelected = false;
}
