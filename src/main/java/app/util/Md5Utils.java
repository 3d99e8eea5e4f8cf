/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes. On any exception, including a null
 * input, it prints the stack trace and returns an empty string.
 */
package app.util;

import java.security.MessageDigest;
import java.util.Locale;

public class Md5Utils {

    public static String md5(String txt) {
        try {
            StringBuilder hexValue = new StringBuilder();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(txt.getBytes("UTF-8"));
            byte[] md5Bytes = md5.digest();
            for (byte md5Byte : md5Bytes) {
                // The mask turns a signed byte into 0 to 255, so -1 prints as "FF" and not as
                // eight hex digits.
                int val = ((int) md5Byte) & 0xff;
                hexValue.append(String.format(Locale.CHINA,"%02X", val));
            }
            return hexValue.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
