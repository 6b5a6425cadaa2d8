/*
 * Entry with a remark, a default picture, an add time, and an image list of id and URL pairs.
 */
package evrovia.app.model;

import java.util.List;

public class GetGrowListModel {

    public String id;
    public String remark;
    public String defaultpic;
    public String addtime;
    public List<ImglistBean> imglist;

    public static class ImglistBean {

        public String id;
        public String imgurl;
    }
}
