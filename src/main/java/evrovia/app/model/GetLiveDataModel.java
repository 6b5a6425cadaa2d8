/*
 * Holds pv and uv counts with a duration kept as text.
 */
package evrovia.app.model;

public class GetLiveDataModel {


    public int pv;
    public int uv;
    public String duration;
}
