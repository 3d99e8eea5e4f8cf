/*
 * Returns the device brand and model as Base64 text; Base64.DEFAULT wraps lines, so each result
 * ends with a newline.
 */
package app.util;

import android.os.Build;
import android.util.Base64;

public class DeviceInfoUtil {

    public static String getBrandBase64() {
        return new String(Base64.encode(Build.BRAND.getBytes(), Base64.DEFAULT));
    }

    public static String getModelBase64() {
        return new String(Base64.encode(Build.MODEL.getBytes(), Base64.DEFAULT));
    }
}
