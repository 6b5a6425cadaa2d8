/*
 * Holds one article class name and its id, both as text.
 */
package evrovia.app.model;

public class GetarticleclasslistModel {


    public String classcname;
    public String id;
}
