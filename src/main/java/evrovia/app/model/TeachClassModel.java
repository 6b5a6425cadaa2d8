package evrovia.app.model;

public class TeachClassModel {
    /**
     * id : 12
     * title : 音频加入购物车
     * amount : 1
     * ptype : 0
     * classcount : 4
     * learncount : 0
     * picurl :
     */

    public String id;
    public String title;
    public Double amount;
    public Integer ptype;
    public Integer classcount;
    public Integer learncount;
    public String picurl;
}
