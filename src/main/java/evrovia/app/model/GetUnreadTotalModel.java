/*
 * Holds an overall count and separate unread counts per message kind.
 */
package evrovia.app.model;

public class GetUnreadTotalModel {



    public int count;
    public int likes;
    public int comments;
    public int actions;
    public int activitycount;
    public int notice;
    public int message;
}
