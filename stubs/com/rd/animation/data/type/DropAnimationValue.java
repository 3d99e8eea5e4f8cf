package com.rd.animation.data.type;

/**
 * Stand-in for the PageIndicatorView library (not served): the animated values of the drop
 * animation, set by the in-tree DropAnimation: the drop's centre x
 * ("width"), its centre y ("height") and its radius.
 */
public class DropAnimationValue {

    private int width;
    private int height;
    private int radius;

    /** Centre y of the drop. */
    public void setHeight(int height) {
        this.height = height;
    }

    /** Radius of the drop. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Centre x of the drop. */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }
}
