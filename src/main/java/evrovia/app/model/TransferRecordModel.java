package evrovia.app.model;

public class TransferRecordModel {
    /**
     * uname : 哈哈
     * number : 1
     * ucode : 详细商品
     * addtime : 2018-11-21 10:55:05
     * touserid : 4
     */

    public String uname;
    /**
     * number and touserid are strings, though the sample values are numeric.
     */
    public String number;
    public String ucode;
    public String addtime;
    public String touserid;
}
