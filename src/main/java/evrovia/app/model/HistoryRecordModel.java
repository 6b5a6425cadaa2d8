/*
 * Describes one browsing history entry with cover, title, times, counts and type.
 */
package evrovia.app.model;

public class HistoryRecordModel {

    public String coverimgfileurl;
    public String browserdate;
    public String title;
    public boolean ischapter;
    public int browserid;
    public int learnerscount;
    public String intotime;
    public int pid;
    public String browsertime;
    public int productcount;
    public int ptype;
    /**
     * Starts false for every new instance and marks whether the entry is checked.
     */
    public boolean isChecked = false;
}
