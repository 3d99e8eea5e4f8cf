package com.rd.animation.controller;

/**
 * Stand-in for the PageIndicatorView library (not served): holds the listener an animation
 * reports its values to.
 */
public class ValueController {

    /** Told every new animated value (for the drop animation, a DropAnimationValue). */
    public interface UpdateListener {
        void onValueAnimation(Object value);
    }
}
