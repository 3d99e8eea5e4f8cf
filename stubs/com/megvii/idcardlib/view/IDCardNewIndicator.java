// Stand-in for the Megvii Face++ ID-card scan views (not served): only the members this app calls.
package com.megvii.idcardlib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The indicator for scanning in landscape: the same card frame, drawn larger.
 */
public class IDCardNewIndicator extends IDCardIndicator {

    public IDCardNewIndicator(Context context) {
        super(context);
    }

    public IDCardNewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IDCardNewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    float frameScale() {
        return 0.9f;
    }
}
