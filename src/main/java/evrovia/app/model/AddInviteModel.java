/*
 * Holds a single gold value, kept as a String rather than a number.
 */
package evrovia.app.model;

public class AddInviteModel {

    public String gold;
}
