/*
 * Dialog with a single bound title text view, built from the dialog_tips layout.
 */
package com.soldavan.android.common.widget;

import android.widget.TextView;

import butterknife.BindView;

import com.soldavan.android.common.R;
import com.soldavan.android.common.R2;
import com.soldavan.android.common.base.BaseDialog;

public class TipsDialog extends BaseDialog {
    /**
     * Assigned by the generated view binding from the inflated layout.
     */
    @BindView(R2.id.tv_title)
    public TextView tvTips;

    @Override public void init() {

    }

    @Override public int getLayout() {
        return R.layout.dialog_tips;
    }
}
