/*
 * Search entry that can also nest: products holds further SearchPageModel items, so one entry can
 * act as a group of child results.
 */
package evrovia.app.model;

import java.util.List;

public class SearchPageModel {
    public int id;
    public String name;
    public String title;
    public String introduction;
    public String coverimgfileurl;
    public double price;
    public double saleprice;
    public int views;
    public int sales;
    public int paytype;
    public int ptype;
    public int count;

    public List<SearchPageModel> products;

    /**
     * Sets only id and name; products stays null.
     */
    public SearchPageModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SearchPageModel() {
    }
}
