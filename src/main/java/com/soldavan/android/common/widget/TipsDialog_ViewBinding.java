/*
 * View binding for TipsDialog: the constructor looks up the title text view and assigns it, and
 * unbind clears it exactly once.
 */
package com.soldavan.android.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.common.R;

public class TipsDialog_ViewBinding implements Unbinder {
    public TipsDialog target;

    public TipsDialog_ViewBinding(TipsDialog target, View source) {
        this.target = target;

        // Throws, naming the field, if the view is missing or has another type.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        TipsDialog target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTips = null;
    }
}
