/*
 * Menu entry of type, name and int drawable value; the empty constructor leaves name null and both
 * ints zero.
 */
package evrovia.app.model;

public class MyFragmengMenuModel {

    public int type;
    public String munuName;
    public int munuDrable;
    public MyFragmengMenuModel(int type,String munuName,int munuDrable) {
        this.type = type;
        this.munuName = munuName;
        this.munuDrable = munuDrable;
    }

    public MyFragmengMenuModel() {
    }
}
