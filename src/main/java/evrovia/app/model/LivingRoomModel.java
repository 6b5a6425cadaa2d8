/*
 * Wraps a single room id string, set once by the constructor.
 */
package evrovia.app.model;

public class LivingRoomModel {
    public String roomid;
    public LivingRoomModel(String roomid){
        this.roomid = roomid;
    }
}
