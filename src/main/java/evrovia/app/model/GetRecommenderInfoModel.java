/*
 * Holds recommender info: names, photo, id and whether a binding exists.
 */
package evrovia.app.model;

public class GetRecommenderInfoModel {



    public String name;
    public String realname;
    public String myrecommendername;
    public String photo;
    public int id;
    public boolean isbind;
}
