/*
 * Describes a prize type with activity id, name, creation time, counts and image.
 */
package evrovia.app.model;

public class GetPrizeTypeModel {


    public int id;
    public int typeid;
    public int activity_id;
    public String name;
    public String create_time;
    public double counts;
    public String PrizeCount;
    public String Img;
}
