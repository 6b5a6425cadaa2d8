/*
 * Describes one task record with photo, name, text, amount, type and new-user flag.
 */
package evrovia.app.model;

public class GetRecordListModel {



    public String photo;
    public String taskname;
    public String tasktext;
    public String amount;
    public int tasktype;
    public int id;
    public boolean isnewuser;
}
