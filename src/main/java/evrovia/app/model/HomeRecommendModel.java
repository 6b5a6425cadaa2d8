/*
 * Holds an id and title for one recommendation entry.
 */
package evrovia.app.model;

public class HomeRecommendModel {



    public int id;
    public String title;
}
