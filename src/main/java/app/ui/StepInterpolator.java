/*
 * Holds the animated value at its end until input reaches exactly 1.0, which returns 0.
 */
package app.ui;

import android.view.animation.Interpolator;

public class StepInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        if (input == 1.0f) {
            return 0.0f;
        } else {
            return 1.0f;
        }
    }
}
