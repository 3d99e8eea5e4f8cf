/*
 * ButterKnife binder for ChoTestAcountPop. The constructor finds the required ll_test view in the
 * source view and assigns it to the target. unbind clears that field once and throws
 * IllegalStateException if it is called a second time.
 */
package com.soldavan.bitz.account.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ChoTestAcountPop_ViewBinding implements Unbinder {
    public ChoTestAcountPop target;

    public ChoTestAcountPop_ViewBinding(ChoTestAcountPop target, View source) {
        this.target = target;

        target.ll_test = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'll_test'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChoTestAcountPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_test = null;
    }
}
