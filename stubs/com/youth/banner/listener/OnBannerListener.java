package com.youth.banner.listener;

/**
 * Stand-in for the Youth Banner library (not served): its page-click listener.
 */
public interface OnBannerListener {

    /** A click on the banner page at position (0-based, in the order of the image list). */
    void OnBannerClick(int position);
}
