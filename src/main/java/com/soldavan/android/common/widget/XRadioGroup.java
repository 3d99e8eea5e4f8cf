/*
 * Joins every RadioButton under this layout, however deeply nested, into one exclusive group.
 * hookRadioButtons walks the view tree at inflation and for each added child, giving each button
 * the shared childListener and noting any button already checked. When a button turns checked,
 * childListener passes its id to setCheckedId, which records it, unchecks all other buttons in the
 * tree, then tells the listener. No callback fires for the checked state found at inflation.
 */
package com.soldavan.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit in nested layouts (rows of a date filter): checking one
 * unchecks the others, and the listener hears the id of the checked one.
 */
public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    public OnCheckedChangeListener onCheckedChangeListener;
    public int checkedId = View.NO_ID;
    /**
     * True only while setCheckedId unchecks the others, so childListener ignores the state changes
     * that causes.
     */
    public boolean protectFromCheckedChange;

    public final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // An unchecked event never changes the selection; only a button becoming checked does.
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(button.getId());
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookRadioButtons(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        hookRadioButtons(child);
    }

    public final void hookRadioButtons(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            if (((RadioButton) view).isChecked()) {
                // If several buttons start checked, the last one reached depth-first wins.
                checkedId = view.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookRadioButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * Does not check the button with this id itself; callers pass the id of a button already
     * checked, as childListener does.
     */
    public final void setCheckedId(int id) {
        checkedId = id;
        protectFromCheckedChange = true;
        uncheckOthers(this, id);
        protectFromCheckedChange = false;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public final void uncheckOthers(View view, int id) {
        if (view instanceof RadioButton) {
            if (view.getId() != id) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), id);
            }
        }
    }
}
