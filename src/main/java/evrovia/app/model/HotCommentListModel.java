/*
 * Holds one comment's photo, text, name, a state flag and a position.
 */
package evrovia.app.model;

public class HotCommentListModel {
    public String photo;
    public String text;
    public String name;
    public boolean state;
    public int position;
}
