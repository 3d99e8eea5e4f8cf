/*
 * Copies the "isCN" boolean from a SelectWayFragment's arguments into its field. With no arguments
 * bundle, or no value under that key, the field keeps its current value.
 */
package com.soldavan.bitz.account.kyc.lv2;

import android.os.Bundle;

import java.io.Serializable;

public class SelectWayFragment_ExtraBinding implements Serializable {

    public SelectWayFragment_ExtraBinding(SelectWayFragment targetObj) {
        Bundle bundle = targetObj.getArguments();
        if (bundle == null)
            return;

        Object obj;
        obj = bundle.get("isCN");
        if (obj!=null){targetObj.isCN = (boolean) obj;}

    }
}
