package evrovia.app.model;

public class UnsoldCardModel {
    /**
     * status : 0
     * endtime : 2020-08-17
     * code : 测试0001
     * starttime : 2018-08-17
     * password :
     */

    public String status;
    public String endtime;
    public String code;
    public String starttime;
    public String password;
}
