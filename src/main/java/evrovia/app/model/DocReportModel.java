/*
 * Report record tied to an order by ordercode and orderdetailid. Its airdoc fields, ids and status
 * are all kept as Strings.
 */
package evrovia.app.model;

public class DocReportModel {

    public String ordercode;
    public String airdoch5;
    public String airdocuuid;
    public String airdocsn;
    public String airdocpdf;
    public String productname;
    public String producttype;
    public String airdocstarttime;
    public String airdocstatus;
    public String addtime;
    public String orderdetailid;
}
