/*
 * Banner record. JPushCustomReceiver also parses push payloads into this class and hands the whole
 * model to BannerLinkHelper.
 */
package evrovia.app.model;

public class BannerModel {

    public Integer id;
    public Integer classid;
    public String title;
    public String remark;
    public String backcolor;
    public Integer img_urlfileid;
    public String img_urlfileurl;
    public int linktype;
    public String jump_url;
    public Integer bigimg_urlfileid;
    public String bigimg_urlfileurl;
    public Integer sort;
    public Integer status;
    public String addtime;
    public String updatetime;
    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives, such as a String or a
     * Double.
     */
    public Object starttime;
    public Object endtime;

    public boolean isChecked;
}
