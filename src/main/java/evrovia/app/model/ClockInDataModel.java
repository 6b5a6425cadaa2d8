/*
 * Check-in summary with gold, keepdays and two flags, notice and todayclockin.
 */
package evrovia.app.model;

public class ClockInDataModel {

    public int gold;
    public int keepdays;
    public boolean notice;
    public boolean todayclockin;
}
