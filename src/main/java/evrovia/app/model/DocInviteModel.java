/*
 * Invited user record. Its status and level fields are boxed Integers, so any of them may be null.
 */
package evrovia.app.model;

public class DocInviteModel {

    public Integer id;
    public String headurl;
    public String nickname;
    public String regtime;
    public Integer uviphourse;
    public Integer uvipstar;
    public Integer uvipstatus;
    public Integer teammanagerstatus;
    public String utype;
    public String ucode;

}
