package com.rd.animation.type;

/**
 * Stand-in for the PageIndicatorView library (not served): the indicator animations this app
 * uses (NONE: the selected dot just moves; DROP: it drops over to the new dot).
 */
public enum AnimationType {
    NONE, DROP
}
