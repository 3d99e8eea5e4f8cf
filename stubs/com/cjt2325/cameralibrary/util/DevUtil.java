// Stand-in for the CJT CameraLibrary (not served): only the members this app calls.
package com.cjt2325.cameralibrary.util;

import android.os.Build;

public class DevUtil {

    private DevUtil() {
    }

    /**
     * True on Huawei Honor ("Rongyao") phones, whose encoders need a lower video bit rate.
     */
    public static boolean isHuaWeiRongyao() {
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return "honor".equalsIgnoreCase(brand) || model.toLowerCase().contains("honor");
    }
}
