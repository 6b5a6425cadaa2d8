package evrovia.app.utils.transformation;

/**
 * Rounds all four corners with the given radius and inset margin, both in pixels.
 */
public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public RoundedCornersTransformation(int radius, int margin) {
        super(radius, margin);
    }
}
