/*
 * Holds pid, gskuid and number; the only constructor takes all three, so there is no no-arg
 * construction.
 */
package evrovia.app.model;

public class GskuidUploadModel {

    public GskuidUploadModel(int pid, int gskuid, int number) {
        this.pid=pid;
        this.gskuid=gskuid;
        this.number = number;
    }


    public int pid;
    public int gskuid;
    public int number;
}
