/*
 * Holds a search keyword entry and its id, both as text.
 */
package evrovia.app.model;

public class HotAndHistorySearchModel {

    public String id;
    public String keywords;
}
