/*
 * Immutable pair of an area label and its code. Both are set in the constructor and are only
 * exposed through getters.
 */
package evrovia.app.model;

public class AreaCodeModel {
    private String mArea;
    private String mCode;

    public AreaCodeModel(String area, String code) {
        mArea = area;
        mCode = code;
    }

    public String getArea() {
        return mArea;
    }

    public String getCode() {
        return mCode;
    }
}
