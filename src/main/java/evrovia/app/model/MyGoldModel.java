package evrovia.app.model;

public class MyGoldModel {
    /**
     * gold : 0
     * title : 我的金币
     */

    public Integer gold;
    public String title;
}
