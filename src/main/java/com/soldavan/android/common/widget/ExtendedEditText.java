/*
 * An edit text that records every watcher registered through it, so that clearTextWatchers can
 * detach all of them at once; add and remove keep this record and the view's own listeners in
 * step.
 */
package com.soldavan.android.common.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.soldavan.android.common.widget.superView.SuperEditText;

import java.util.ArrayList;

public class ExtendedEditText extends SuperEditText{
    /**
     * Created on the first add and reset to null on clear, so null means no recorded watchers.
     */
    public ArrayList<TextWatcher> textWatchers = null;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearTextWatchers() {
        if (null != this.textWatchers) {
            for (TextWatcher textWatcher : this.textWatchers) {
                // Calls super directly, because the overridden remove would change the list while
                // this loop iterates it.
                super.removeTextChangedListener(textWatcher);
            }

            this.textWatchers.clear();
            this.textWatchers = null;
        }

    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (null == this.textWatchers) {
            this.textWatchers = new ArrayList<>();
        }

        this.textWatchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        if (null != this.textWatchers) {
            // Only the first matching entry is dropped, so a watcher added twice stays recorded
            // once after one removal.
            int i = this.textWatchers.indexOf(watcher);
            if (i >= 0) {
                this.textWatchers.remove(i);
            }
        }

        // Runs even when the watcher was never recorded, so the view still detaches it.
        super.removeTextChangedListener(watcher);
    }
}
