/*
 * Holds a code and a password; the empty constructor leaves both null.
 */
package evrovia.app.model;

public class StudyCardOrderModel {
    public StudyCardOrderModel(String code, String password) {
        this.code = code;
        this.password = password;
    }

    /**
     * code :
     * password :
     */

    public String code;
    public String password;
    public StudyCardOrderModel() {
    }
}
