/*
 * Carries an int fileName and a string id, both set together.
 */
package evrovia.app.model;

public class MeiYanEventModel {
    public int fileName;
    public String id;

    public MeiYanEventModel(int fileName, String id) {
        this.fileName = fileName;
        this.id = id;
    }
}
