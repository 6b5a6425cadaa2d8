/*
 * Customer contact card: mobile numbers, real name, sex, head image, and a wechat id with its
 * image.
 */
package evrovia.app.model;

public class CustomerModel {

    public int id;
    public String mobile;
    public String defaultmobile;
    public String realname;
    public int sex;
    public String headimgurl;
    public String wechatno;
    public String wechatimgurl;
}
