/*
 * Holds one family member entry with sex, age, name and id, all as text.
 */
package evrovia.app.model;

public class GetMyFamilyListModel {


    public String sex;
    public String age;
    public String childenname;
    public String id;
}
