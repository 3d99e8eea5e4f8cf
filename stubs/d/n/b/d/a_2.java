package d.n.b.d;

import android.animation.Animator;
import android.animation.ValueAnimator;

import d.n.b.b.b_2;

/**
 * Stand-in for the PageIndicatorView library (not served): the base of its animations, under
 * the obfuscated names the in-tree DropAnimation extends and uses: a (duration in ms),
 * b_4 (listener told the values), c (the animator), a() (creates it), a(long), a(float).
 */
public abstract class a_2<T extends Animator> {

    public static final int DEFAULT_ANIMATION_TIME = 350;

    public long a = DEFAULT_ANIMATION_TIME;
    public b_2.a_2 b_4;
    public T c;

    public a_2(b_2.a_2 listener) {
        this.b_4 = listener;
        this.c = a();
    }

    /** Creates the animator. */
    public abstract T a();

    /** Sets the duration (a ValueAnimator takes it directly; a set keeps its children's). */
    public a_2 a(long duration) {
        this.a = duration;
        if (c instanceof ValueAnimator) {
            c.setDuration(duration);
        }
        return this;
    }

    /** Moves the animation to the given progress (0..1) without running it. */
    public abstract a_2 a(float progress);

    public void start() {
        if (c != null && !c.isRunning()) {
            c.start();
        }
    }

    public void end() {
        if (c != null && c.isStarted()) {
            c.end();
        }
    }
}
