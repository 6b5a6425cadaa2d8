/*
 * Holds one invited user's nickname, registration time, id and head image.
 */
package evrovia.app.model;

public class InviteModel {


    public String nickname;
    public String regtime;
    public int id;
    public String headurl;
}
