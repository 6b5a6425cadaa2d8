/*
 * Study card record using boxed types, so price, amount and status can be null and need checks
 * before unboxing.
 */
package evrovia.app.model;

public class PromotionStudyCardModel {
    /**
     * title : 是否在组合包中
     * price : 150000
     * amount : 10
     * starttime : 2019-01-01 00:00:00
     * endtime : 2019-01-01 00:00:00
     * status : 1
     */

    public String title;
    public Double price;
    public Integer amount;
    public String starttime;
    public String endtime;
    public Integer status;
}
