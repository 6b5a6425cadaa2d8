/*
 * Media list with two int counts. Each RadioModel holds server fields plus index, isPlay and
 * isLastPlay. Those three do not appear in the sample data, so they start as null and false unless
 * other code sets them.
 */
package evrovia.app.model;

import java.util.List;

public class RadioListModel {
    /**
     * radiocount : 2
     * usercount : 2
     * list : [{"radiourl":"https://media.w3.org/2010/05/sintel/trailer_hd.mp4","time":0,"id":4,"title":"嗨房","viewur":0,"imgurl":"/Resources/Upload/File/201703/20170310162350554.jpg","datetime":"2018年12月11日 13:44:36"},{"radiourl":"http://vod.spriteapp.com/userCover/62ff92f2a5d048a2b05011042d0066c3.mp4","time":11,"id":5,"title":"转氨酶","viewur":0,"imgurl":"","datetime":"2018年12月19日 18:19:29"}]
     */

    public int radiocount;
    public int usercount;
    public List<RadioModel> list;

    public static class RadioModel {
        /**
         * radiourl : https://media.w3.org/2010/05/sintel/trailer_hd.mp4
         * time : 0
         * id : 4
         * title : 嗨房
         * viewur : 0
         * imgurl : /Resources/Upload/File/201703/20170310162350554.jpg
         * datetime : 2018年12月11日 13:44:36
         */

        public String radiourl;
        /**
         * An int; the sample holds 0 and 11.
         */
        public int time;
        public int id;
        public String title;
        public int viewur;
        public String imgurl;
        public String datetime;
        /**
         * index is a String, so numeric ordering needs parsing; "10" sorts before "9" as text.
         */
        public String index;
        public boolean isPlay;
        public boolean isLastPlay;
    }
}
