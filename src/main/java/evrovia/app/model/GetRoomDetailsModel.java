/*
 * Describes a live room: host, room and timing data, prices, goods link, push, play and playback
 * URLs, IM group id and rich-text details. Flags are mixed: some are booleans, while ismute,
 * iscollect and isattention are Strings.
 */
package evrovia.app.model;

import java.util.List;

public class GetRoomDetailsModel {


    public String number;
    /**
     * Kept as a String, so checks need string comparison rather than a boolean test.
     */
    public String ismute;
    public String iscollect;
    public String storename;
    public int type;
    public boolean isbuy;
    public String goodsimgurl;
    public String title;
    public String price;
    public String saleprice;
    public String isattention;
    public boolean issellgoods;
    public String goodslinkurl;
    public String appointmentnum;
    public String introduction;
    public String estimatedstarttime;
    public String photo;
    public int status;
    public String userid;
    public String username;
    public String addtime;
    public String warmimg;
    public int roomid;
    public boolean islivemute;
    public String imgroupid;
    public int screenype;
    public String pushurl;
    public boolean appointmentstatus;
    public String description;
    public String playbackurl;
    public String playurl;
    public boolean isselflive;
    public List<RichTextModel> livedetail;
    public boolean isassistant;
}
