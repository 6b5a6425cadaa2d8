package evrovia.app.model;

public class Postaddress {
    /**
     * id : 1
     * userid : 3
     * alias : 土地公公
     * mobile :
     * tel :
     * areaid : 111111
     * address :
     * zippost :
     * addtime : 2019-05-31 18:04:21
     * isdefault:是否是默认地址
     */

    public int id;
    public int userid;
    public String alias;
    public String mobile;
    public String tel;
    /**
     * An int area code, not text.
     */
    public int areaid;
    public String address;
    public String zippost;
    public String addtime;
    public String username;
    /**
     * Primitive, so a missing value reads as false, meaning not the default address.
     */
    public boolean isdefault;
}
