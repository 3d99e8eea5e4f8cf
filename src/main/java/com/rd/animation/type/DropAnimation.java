/*
 * Builds a drop-shaped indicator animation and drives it by hand. with() turns five size values
 * into an AnimatorSet of five integer ValueAnimators, and progress() seeks those children from a
 * 0..1 fraction. Every child frame lands in onAnimatorUpdate, which writes width, height or radius
 * into the one shared value object and passes it to listener. Call duration() before with():
 * hasChanges compares only the five sizes, so a later duration change alone does not rebuild the
 * children.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.type.DropAnimationValue;

/**
 * Drop effect built as an AnimatorSet. It is rebuilt only when with() receives a width, height or
 * radius differing from the values stored in widthStart to radius.
 */
public class DropAnimation extends BaseAnimation<AnimatorSet> {

    /**
     * onAnimatorUpdate writes every frame into this one instance, so listeners receive the same
     * object each time.
     */
    public DropAnimationValue value = new DropAnimationValue();

    public int widthStart;
    public int widthEnd;

    public int heightStart;
    public int heightEnd;

    public int radius;

    public DropAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    public DropAnimation with(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        // Equal arguments keep the existing animator. On a new instance the stored fields are all
        // 0, so a first call passing only zeros builds nothing.
        if (hasChanges(widthFrom, widthTo, heightFrom, heightTo, radius)) {

            animator = createAnimator();

            widthStart = widthFrom;
            widthEnd = widthTo;

            heightStart = heightFrom;
            heightEnd = heightTo;

            this.radius = radius;

            // Radius shrinks to two thirds, truncated: 12 gives 8, and 10 gives 6.
            int circularRadius = (int) (radius / 1.5);

            // Width runs the full animationDuration; each height or radius phase runs half of it. With
            // animationDuration = 350 the phases take 175 each.
            long bigDuration = animationDuration;
            long smallDuration = animationDuration / 2;

            ValueAnimator widthAnimation = createValueAnimation(widthFrom, widthTo, bigDuration, AnimationType.Width);
            ValueAnimator heightAnimation = createValueAnimation(heightFrom, heightTo, smallDuration, AnimationType.Height);
            ValueAnimator radiusAnimation = createValueAnimation(radius, circularRadius, smallDuration, AnimationType.Radius);

            ValueAnimator reverseHeightAnimation = createValueAnimation(heightTo, heightFrom, smallDuration, AnimationType.Height);
            ValueAnimator reverseRadiusAnimation = createValueAnimation(circularRadius, radius, smallDuration, AnimationType.Radius);

            // Height, radius and width start together at 0. Both before() calls attach to the
            // play() animation, so the reverse height and radius start when the forward height
            // ends at smallDuration and finish with width at the full duration.
            animator.play(heightAnimation).with(radiusAnimation).with(widthAnimation).before(reverseHeightAnimation).before(reverseRadiusAnimation);
        }

        return this;
    }

    @NonNull
    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * Children met before the first one at least animationDuration long are driven from playTime;
     * those after it use playTime minus their own duration. With duration 350 and progress 0.8,
     * playTime is 280: a 175 child before the switch clamps to 175, and one after it gets 105. At
     * progress 0.3 the latter gets -70 and is left untouched.
     */
    @Override
    public DropAnimation progress(float progress) {
        if (animator != null) {
            long playTime = (long) (animationDuration * progress);

            int index = 0;
            for (Animator child : animator.getChildAnimations()) {
                ValueAnimator animator = (ValueAnimator) child;
                long time = animator.getDuration();
                long currentPlayTime = playTime;

                if (index != 0) {
                    currentPlayTime = playTime - time;
                }

                if (currentPlayTime < 0) {
                    continue;
                }

                if (currentPlayTime >= time) {
                    currentPlayTime = time;
                }

                PropertyValuesHolder[] values = animator.getValues();

                if (values != null && values.length > 0) {
                    // setCurrentPlayTime fires the update listener, so each seek reaches
                    // onAnimatorUpdate and listener.
                    animator.setCurrentPlayTime(currentPlayTime);
                }

                if (index == 0 && time >= animationDuration) {
                    index = 1;
                }
            }
        }

        return this;
    }

    @NonNull
    @Override
    public DropAnimation duration(long duration) {
        super.duration(duration);
        return this;
    }

    /**
     * Each child keeps its own type in the listener closure, so one update path serves all five
     * animators.
     */
    @NonNull
    public final ValueAnimator createValueAnimation(int from, int to, long duration, @NonNull final AnimationType type) {

        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                onAnimatorUpdate(valueAnimator, type);
            }
        });

        return animator;
    }

    public enum AnimationType {
        Width,
        Height,
        Radius
    }

    /**
     * Every update writes into the same value instance, then passes it to listener if one is set.
     */
    public final void onAnimatorUpdate(@NonNull ValueAnimator valueAnimator, @NonNull AnimationType type) {
        // The cast unboxes an Integer, which holds because every child comes from
        // ValueAnimator.ofInt.
        int frameValue = (int) valueAnimator.getAnimatedValue();

        switch (type) {
            case Width:
                value.setWidth(frameValue);
                break;

            case Height:
                value.setHeight(frameValue);
                break;

            case Radius:
                value.setRadius(frameValue);
                break;
        }

        if (listener != null) {
            listener.onValueAnimation(value);
        }
    }

    /**
     * True when any argument differs from the stored widthStart, widthEnd, heightStart, heightEnd or radius.
     */
    public final boolean hasChanges(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        if (widthStart != widthFrom) {
            return true;
        }

        if (widthEnd != widthTo) {
            return true;
        }

        if (heightStart != heightFrom) {
            return true;
        }

        if (heightEnd != heightTo) {
            return true;
        }

        return this.radius != radius;
    }
}
