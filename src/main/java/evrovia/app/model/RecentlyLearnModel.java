/*
 * Learning summary: three int time totals and a list of TeachClassModel entries. None of the
 * totals is derived from the list; each value is stored as received, so a total can be zero while
 * entries show learncount above zero.
 */
package evrovia.app.model;

import java.util.List;

public class RecentlyLearnModel {
    /**
     * todaylearntime : 0
     * totallearntime : 0
     * keeplearntime : 0
     * learns : [{"picurl":"","title":"本域名测试\n","amount":10,"ptype":0,"classcount":2,"id":"7","learncount":0},{"picurl":"","title":"禁止删除","amount":99,"ptype":0,"classcount":85,"id":"1","learncount":0},{"picurl":"","title":"测试v4.0","amount":3,"ptype":0,"classcount":1,"id":"8","learncount":1},{"picurl":"","title":"水电费的","amount":0,"ptype":0,"classcount":0,"id":"18","learncount":0},{"picurl":"","title":"asdf123","amount":0,"ptype":0,"classcount":0,"id":"21","learncount":0},{"picurl":"","title":"tgrdfx","amount":20003,"ptype":0,"classcount":5,"id":"20","learncount":0},{"picurl":"","title":"basdf","amount":3445,"ptype":0,"classcount":5,"id":"22","learncount":1},{"picurl":"","title":"vcxzre","amount":19999,"ptype":0,"classcount":8,"id":"31","learncount":1},{"picurl":"","title":"文本","amount":0,"ptype":5,"classcount":1,"id":"40","learncount":0},{"picurl":"","title":"学习卡","amount":1800,"ptype":0,"classcount":387,"id":"55","learncount":88}]
     */

    public int todaylearntime;
    public int totallearntime;
    public int keeplearntime;
    /**
     * TeachClassModel uses boxed fields, so amount, ptype, classcount and learncount may be null
     * in any entry and need a null check before unboxing. The list itself is null when unset.
     */
    public List<TeachClassModel> learns;
}
