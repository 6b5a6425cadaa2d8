/*
 * Describes a past live room: host, title, images, prices, counts, timing, screen type and
 * appointment state.
 */
package evrovia.app.model;

public class GetPastLiveRoomModel {


    public String username;
    public String title;
    public String photo;
    public String introduction;
    public String price;
    public String saleprice;
    public String pv;
    public String appointmentnum;
    public int status;
    public String estimatedstarttime;
    public String warmimg;
    public int screentype;
    public int type;
    public boolean appointmentstatus;
    public String description;
    /**
     * A long, so ids beyond the int range still fit.
     */
    public long id;
    public int duration;
}
