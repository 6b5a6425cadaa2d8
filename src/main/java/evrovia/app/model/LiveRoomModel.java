package evrovia.app.model;

import java.io.Serializable;

/**
 * Serializable, so any field added here must itself be serializable or serializing the whole
 * object fails.
 */
public class LiveRoomModel implements Serializable {
        /**
         * id : 2
         * pv : 32
         * username : 本域名测试议 v
         * title : 直播间主题v
         * price : 2000
         * introduction : 简介
         * description : 带货v
         * type : 1
         * saleprice : 500
         * warmimg : null
         * appointmentstatus : true
         * appointmentnum : 2
         * screentype : 0
         * estimatedstarttime :
         */

        public int id;
        public String pv;
        public String username;
        public String title;
        /**
         * Prices are strings. Parse them before comparing price with saleprice.
         */
        public String price;
        public String avatar;
        public String introduction;
        public String description;
        public String photo;
        public int type;
        public String saleprice;
        public String warmimg;
        public boolean appointmentstatus;
        public String appointmentnum;
        public int screentype;
        public String estimatedstarttime;
        public int status;
}
