/*
 * Spins a view one full turn about its vertical axis, taking one second and slowing toward the
 * end.
 */
package evrovia.app.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class Flip3dAnimation extends Animation {
    Camera camera = new Camera();
    int pivotX;
    int pivotY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transfomation) {
        Matrix matrix = transfomation.getMatrix();
        // save and restore keep each frame's rotation from building up on the shared Camera;
        // interpolatedTime 0.5 gives 180 degrees, showing the back.
        this.camera.save();
        this.camera.rotateY(interpolatedTime * 360.0f);
        this.camera.getMatrix(matrix);
        // Shifting by minus the pivot before the camera matrix and back after makes the spin turn
        // about the view's centre, e.g. a 200-pixel-wide view turns about x 100, not its left
        // edge.
        matrix.preTranslate((float) (-this.pivotX), (float) (-this.pivotY));
        matrix.postTranslate((float) this.pivotX, (float) this.pivotY);
        this.camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.pivotX = width / 2;
        this.pivotY = height / 2;
        setDuration(1000);
        setInterpolator(new DecelerateInterpolator());
    }
}
