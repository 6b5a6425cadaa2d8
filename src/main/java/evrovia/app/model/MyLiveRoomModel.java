/*
 * Plain record of one room entry. estimatedstarttime is a long because a 13-digit value like the
 * sample's exceeds the int maximum of 2,147,483,647.
 */
package evrovia.app.model;

public class MyLiveRoomModel {
    /**
     * none : false
     * appointmentnum : 0
     * title : 假老板又养老板v
     * id : 14
     * estimatedstarttime : 1554435791000
     * warmimg : /Resources/Upload/Album/201903/修复.png
     * status : 0
     */

    public int appointmentnum;
    public long estimatedstarttime;
    public int id;
    public String title;
    public String warmimg;
    public int status;
    public int paytype;
    public String liveinfo;
    public String statusinfo;
    public int screentype;
    public String viewpass;
}
