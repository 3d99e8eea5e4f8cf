/*
 * Copies the isCN argument into the fragment's field. With no arguments or no isCN key, the field
 * keeps its current value.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import android.os.Bundle;

import java.io.Serializable;

public class PictureLauncherFragment_ExtraBinding implements Serializable {

    public PictureLauncherFragment_ExtraBinding(PictureLauncherFragment host) {
        Bundle bundle = host.getArguments();
        if (bundle == null) {
            return;
        }
        Object obj = bundle.get("isCN");
        if (obj != null) {
            host.isCN = (boolean) obj;
        }

    }
}
