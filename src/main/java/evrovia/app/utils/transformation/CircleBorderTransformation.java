package evrovia.app.utils.transformation;

import android.content.Context;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import evrovia.app.utils.ImageUtils;

/**
 * Crops the image to a circle with a border; the border width is given in dp.
 */
public class CircleBorderTransformation extends CropCircleWithBorderTransformation {

    public CircleBorderTransformation(Context context, float borderWidth, int borderColor) {
        super(ImageUtils.dpToPx(context, borderWidth), borderColor);
    }
}
