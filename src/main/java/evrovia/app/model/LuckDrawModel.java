/*
 * Pairs a name with an int value held in drawable.
 */
package evrovia.app.model;

public class LuckDrawModel {
    public String name;
    public int drawable;
}
