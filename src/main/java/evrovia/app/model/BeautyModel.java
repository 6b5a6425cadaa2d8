/*
 * Holds a style and three levels for a beauty effect. The only constructor sets all four at once,
 * so no no-argument form exists.
 */
package evrovia.app.model;

public class BeautyModel {

    public int style;
    public int beautyLevel;
    public int whiteningLevel;
    public int ruddyLevel;

    public BeautyModel(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        this.style = style;
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;   //美白
        this.ruddyLevel = ruddyLevel;
    }
}
