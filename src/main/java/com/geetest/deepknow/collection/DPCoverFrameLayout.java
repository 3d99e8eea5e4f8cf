/*
 * Inserts this FrameLayout between a parent ViewGroup and the parent's first child, so that
 * touches aimed at that child pass through this layout's onInterceptTouchEvent first.
 */
package com.geetest.deepknow.collection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public class DPCoverFrameLayout extends FrameLayout {
    public final String tag = DPCoverFrameLayout.class.getSimpleName();
    public final Context context;
    public DPCoverFrameLayout(Context context, ViewGroup mParentView) {
        super(context);
        this.context = context;
        // The parent must already have a child at index 0; otherwise getChildAt returns null and
        // the findFocus call throws.
        View mTarget = mParentView.getChildAt(0);
        View preFocused = mTarget.findFocus();
        // The child has to be detached from its old parent before addView, because a view that
        // still has a parent cannot be added to another one.
        mParentView.removeViewAt(0);
        addView(mTarget);

        ViewGroup parent = (ViewGroup) this.getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // Adding the wrapper back at index 0 puts it where the child was, and focus is requested
        // again afterwards because detaching the child loses it.
        mParentView.addView(this, 0);
        if (preFocused != null) {
            preFocused.requestFocus();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The returned boolean decides whether touch events are taken away from the wrapped child;
        // the body is a single call passing this, the event and the fixed number 35.
        return com.bangcle.andJni.JniLib1535538660.cZ(this, ev, 35);
    }
}
