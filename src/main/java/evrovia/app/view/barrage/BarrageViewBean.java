/*
 * Serializable value holding one scrolling item: the text shown, the sender's name and avatar URL
 * used by BarrageView, and the room and user ids used for the mute request.
 */
package evrovia.app.view.barrage;

import java.io.Serializable;

public class BarrageViewBean implements Serializable {
    private String content;//弹幕内容
    private String name;//用户名
    private String headPictureUrl;//头像路径
    private String roomId;//房间号
    /**
     * Compared with the current user's id to block muting oneself, and sent with roomId in the
     * mute request.
     */
    private String userid;

    /**
     * Takes every value as given; none is checked or required to be non-null.
     */
    public BarrageViewBean(String content,String name,String headPictureUrl,String roomId,String userid){
        this.content=content;
        this.name=name;
        this.headPictureUrl=headPictureUrl;
        this.roomId=roomId;
        this.userid=userid;
    }


    public String getContent() {
        return content;
    }

    public String getHeadPictureUrl() {
        return headPictureUrl;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadPictureUrl(String headPictureUrl) {
        this.headPictureUrl = headPictureUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
