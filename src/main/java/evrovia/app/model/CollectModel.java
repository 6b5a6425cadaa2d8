/*
 * Collected item record with ids, counts, a cover URL and an embedded AuthorBean, which is null
 * when absent.
 */
package evrovia.app.model;

public class CollectModel {

    public int id;
    public int pid;
    public int ptype;
    public String title;
    public boolean ischapter;
    public int productcount;
    public int learnerscount;
    public int childproductcount;
    public String coverimgfileurl;
    public AuthorBean author;
    public String introduction;

}
