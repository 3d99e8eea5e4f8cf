/*
 * Binds the scan activity's title bar and camera view fields from the inflated view, and clears
 * them again on unbind. findRequiredViewAsType fails at once if either id is missing or has
 * another type.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.cjt2325.cameralibrary.view.CardCameraView;
import com.soldavan.android.common.widget.CommonTitleBar;

public class CertificationLv2ScanActivity_ViewBinding implements Unbinder {
    public CertificationLv2ScanActivity target;

    public CertificationLv2ScanActivity_ViewBinding(CertificationLv2ScanActivity target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.cardCameraView = Utils.findRequiredViewAsType(source, R.id.jCameraView, "field 'cardCameraView'", CardCameraView.class);
    }

    /**
     * Can run only once: the target is nulled first, so a second call finds null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        CertificationLv2ScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonTitleBar = null;
        target.cardCameraView = null;
    }
}
