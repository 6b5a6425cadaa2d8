/*
 * Card page payload: a status, an int card balance and a list of CardListBean rows. In each row
 * times is a String while vipday, saleStatus and status are ints, so times needs parsing before
 * arithmetic.
 */
package evrovia.app.model;

import java.util.List;

public class StudyCardPageListModel {
    /**
     * status : 3
     * cardbalance : 0
     * cardlist : [{"times":8,"touname":"","uname":"本人","addtime":"2018-11-15 12:02:18","code":"交换机1","vipday":0,"saleStatus":3,"status":0,"password":""},{"times":1,"touname":"无","uname":"本人","addtime":"2018-11-19 17:28:12","code":"ceshi1","vipday":0,"saleStatus":0,"status":0,"password":""},{"times":1,"touname":"无","uname":"本人","addtime":"2018-11-19 17:28:15","code":"ceshi2","vipday":0,"saleStatus":0,"status":0,"password":""},{"times":12,"touname":"无","uname":"本人","addtime":"2019-03-14 11:12:26","code":"","vipday":10,"saleStatus":0,"status":0,"password":""},{"times":12,"touname":"无","uname":"本人","addtime":"2019-04-15 09:46:29","code":"","vipday":10,"saleStatus":0,"status":0,"password":""}]
     */

    public int status;
    public int cardbalance;
    /**
     * Null until assigned, so check it before iterating.
     */
    public List<CardListBean> cardlist;

    public static class CardListBean {
        /**
         * times : 8
         * touname :
         * uname : 本人
         * addtime : 2018-11-15 12:02:18
         * code : 交换机1
         * vipday : 0
         * saleStatus : 3
         * status : 0
         * password :
         */

        public String times;
        public String touname;
        public String uname;
        public String addtime;
        /**
         * Codes may be empty and shared by several rows, as two sample rows show, so code is not a
         * unique key.
         */
        public String code;
        public int vipday;
        /**
         * saleStatus is a separate int from status; one sample row has saleStatus 3 with status 0.
         */
        public int saleStatus;
        public int status;
        public String password;
    }
}
