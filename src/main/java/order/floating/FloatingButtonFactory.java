package order.floating;

import android.widget.FrameLayout;

/**
 * Puts a floating button of a type (FloatingButton.TYPE_*) on a FrameLayout. Each parent holds at
 * most one button per type: asking again returns the one already there, shown again.
 */
public class FloatingButtonFactory {

    public static FloatingButton create(int type, FrameLayout parent) {
        FrameLayout buttonView = parent.findViewWithTag(FloatingButton.viewTag(type));
        if (buttonView == null) {
            buttonView = FloatingButton.createView(parent.getContext(), type);
            parent.addView(buttonView);
        }
        buttonView.setVisibility(android.view.View.VISIBLE);
        return new FloatingButton(type, buttonView);
    }
}
