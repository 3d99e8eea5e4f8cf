package com.rd.animation.type;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.rd.animation.controller.ValueController;

/**
 * Stand-in for the PageIndicatorView library (not served): the base of its animations, which
 * the in-tree DropAnimation extends and uses: animationDuration (duration in ms),
 * listener (told the values), animator, createAnimator(), duration(long), progress(float).
 */
public abstract class BaseAnimation<T extends Animator> {

    public static final int DEFAULT_ANIMATION_TIME = 350;

    public long animationDuration = DEFAULT_ANIMATION_TIME;
    public ValueController.UpdateListener listener;
    public T animator;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
        this.animator = createAnimator();
    }

    /** Creates the animator. */
    public abstract T createAnimator();

    /** Sets the duration (a ValueAnimator takes it directly; a set keeps its children's). */
    public BaseAnimation duration(long duration) {
        this.animationDuration = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
        return this;
    }

    /** Moves the animation to the given progress (0..1) without running it. */
    public abstract BaseAnimation progress(float progress);

    public void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    public void end() {
        if (animator != null && animator.isStarted()) {
            animator.end();
        }
    }
}
