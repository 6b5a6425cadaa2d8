/*
 * Holds ucode, id, nickname, head image URL and mobile for one user.
 */
package evrovia.app.model;

public class InfoByCodeModel {


    public String ucode;
    public int id;
    public String nickname;
    public String headurl;
    public String mobile;
}
