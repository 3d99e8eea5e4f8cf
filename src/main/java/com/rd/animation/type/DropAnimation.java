package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;

import d.n.b.c.b.b_2;
import d.n.b.d.a_2;

/**
 * Drop effect built as an AnimatorSet. It is rebuilt only when b() receives a width, height or
 * radius differing from the values stored in d to h.
 */
public class DropAnimation extends a_2<AnimatorSet> {

    public b_2 i = new b_2();

    public int d;
    public int e;

    public int f;
    public int g;

    public int h;

    public DropAnimation(d.n.b.b.b_2.a_2 listener) {
        super(listener);
    }

    /**
     * Returns this without rebuilding when every argument matches the stored values, so repeated
     * calls with the same sizes keep the current set.
     */
    public DropAnimation b(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        if (a(widthFrom, widthTo, heightFrom, heightTo, radius)) {

            c = a();

            d = widthFrom;
            e = widthTo;

            f = heightFrom;
            g = heightTo;

            h = radius;

            // Radius shrinks to two thirds, truncated: radius 12 gives 8, radius 10 gives 6.
            int circularRadius = (int) (radius / 1.5);

            // Width runs the full a; each height or radius phase runs half of it. With a = 350 the
            // phases take 175 each.
            long bigDuration = a;
            long smallDuration = a / 2;

            ValueAnimator widthAnimation = a(widthFrom, widthTo, bigDuration, AnimationType.Width);
            ValueAnimator heightAnimation = a(heightFrom, heightTo, smallDuration, AnimationType.Height);
            ValueAnimator radiusAnimation = a(radius, circularRadius, smallDuration, AnimationType.Radius);

            ValueAnimator reverseHeightAnimation = a(heightTo, heightFrom, smallDuration, AnimationType.Height);
            ValueAnimator reverseRadiusAnimation = a(circularRadius, radius, smallDuration, AnimationType.Radius);

            // Height, radius and width start together. Both reverse animations start once
            // heightAnimation ends, so they run during the second half of width.
            c.play(heightAnimation).with(radiusAnimation).with(widthAnimation).before(reverseHeightAnimation).before(reverseRadiusAnimation);
        }

        return this;
    }

    @NonNull
    @Override
    public AnimatorSet a() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    @Override
    public DropAnimation a(float progress) {
        if (c != null) {
            long playTime = (long) (a * progress);

            int index = 0;
            for (Animator child : c.getChildAnimations()) {
                ValueAnimator animator = (ValueAnimator) child;
                long time = animator.getDuration();
                long currentPlayTime = playTime;

                if (index != 0) {
                    currentPlayTime = playTime - time;
                }

                // A child that has not started yet is skipped and keeps its last value.
                if (currentPlayTime < 0) {
                    continue;
                }

                if (currentPlayTime >= time) {
                    currentPlayTime = time;
                }

                PropertyValuesHolder[] values = animator.getValues();

                if (values != null && values.length > 0) {
                    animator.setCurrentPlayTime(currentPlayTime);
                }

                if (index == 0 && time >= a) {
                    index = 1;
                }
            }
        }

        return this;
    }

    @NonNull
    @Override
    public DropAnimation a(long duration) {
        super.a(duration);
        return this;
    }

    @NonNull
    public final ValueAnimator a(int from, int to, long duration, @NonNull final AnimationType type) {

        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                a(valueAnimator, type);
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
     * Every update writes into the same i instance, then passes it to b_4 if one is set.
     */
    public final void a(@NonNull ValueAnimator valueAnimator, @NonNull AnimationType type) {
        int value = (int) valueAnimator.getAnimatedValue();

        switch (type) {
            case Width:
                i.c(value);
                break;

            case Height:
                i.a(value);
                break;

            case Radius:
                i.b(value);
                break;
        }

        if (b_4 != null) {
            b_4.a(i);
        }
    }

    /**
     * True when any argument differs from the stored d, e, f, g or h.
     */
    public final boolean a(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        if (d != widthFrom) {
            return true;
        }

        if (e != widthTo) {
            return true;
        }

        if (f != heightFrom) {
            return true;
        }

        if (g != heightTo) {
            return true;
        }

        return h != radius;
    }
}
