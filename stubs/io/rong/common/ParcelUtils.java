// Stand-in for the RongCloud IM SDK (not served): only the members this app calls.
package io.rong.common;

import android.os.Parcel;

/**
 * Writes a string with a presence flag in front, so null survives the round trip.
 */
public class ParcelUtils {
    private static final int EXIST_SEPARATOR = 1;
    private static final int NON_SEPARATOR = 0;

    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeString(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static String readFromParcel(Parcel in) {
        int flag = in.readInt();
        if (flag == EXIST_SEPARATOR) {
            return in.readString();
        }
        return null;
    }
}
