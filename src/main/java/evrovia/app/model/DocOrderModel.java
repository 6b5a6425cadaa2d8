/*
 * Order entry whose fields, including totalamount, are all Strings, so none of them is parsed as a
 * number.
 */
package evrovia.app.model;

public class DocOrderModel {

    public String id;
    public String title;
    public String ordercode;
    public String addtime;
    public String poststatusname;
    public String totalamount;
    public String coverimgfileurl;
    public String introduction;
}
