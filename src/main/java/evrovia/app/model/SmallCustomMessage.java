/*
 * Four string fields; type starts as an empty string rather than null.
 */
package evrovia.app.model;

public class SmallCustomMessage {
    public String giftId;
    public String userHeader;
    public String type = "";
    public String giftNum;

}
