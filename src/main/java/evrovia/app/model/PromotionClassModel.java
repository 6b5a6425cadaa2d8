package evrovia.app.model;

/**
 * One promotion activity. Every field is boxed, so any of them may be null. The sample shows tlid
 * as null.
 */
public class PromotionClassModel {
    /**
     * "id": 9, //促销id
     * "productcount": 1, //产品数量
     * "learnerscount": 1, //学习数量
     * "childproductcount": 1, //子级推广课程数量
     * "shareurl": "",//H5链接
     * "commission": 0.9900, //推广红利
     * "tlid": null, //老师id
     * "producttitle": "哈哈哈", //推广活动标题
     * "title": "哈哈哈", //推广活动标题
     * "introduction": "手动阀手动阀",
     * "ischapter": true,
     * "ptype": 0,
     * "coverimgfileurl": "http",
     * "addtime": "2019-08-01T17:35:18.21",
     * "price": 999.4300,
     * "saleprice": 99.0000
     */
    public Integer id;
    public Integer productcount;
    public Integer learnerscount;
    public Integer childproductcount;
    public String shareurl;
    /**
     * A Double with four decimals in the sample, 0.9900, alongside price 999.4300 and saleprice
     * 99.0000.
     */
    public Double commission;
    public Integer tlid;
    public String producttitle;
    public String title;
    public String introduction;
    public Boolean ischapter;
    public Integer ptype;
    public String coverimgfileurl;
    public String addtime;
    public Double price;
    public Double saleprice;
}
