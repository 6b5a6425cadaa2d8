/*
 * Holds one listed user's photo, name and id, all as text.
 */
package evrovia.app.model;

public class GetShutteduinListModel {



    public String photo;
    public String username;
    public String userid;
}
