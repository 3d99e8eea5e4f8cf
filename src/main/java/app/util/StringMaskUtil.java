/*
 * Masks parts of account strings for display and checks whether a string is all digits.
 */
package app.util;

import app.util2.PwdValidator;

public class StringMaskUtil {


    public static boolean isAllDigits(String val) {
        char ch;
        for (int i = 0; i < val.length(); ++i) {
            // Prints each character to standard output; an empty string returns true.
            System.out.println(val.charAt(i));
            if (!Character.isDigit(ch = val.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 中间隐藏6位
     */
    public static String maskMiddle(String str) {
        // Keeps the first and last three word characters with six stars between: "13812345678"
        // gives "138******678"; six characters or fewer come back unchanged.
        return str.length() > 6 ? str.replaceAll("(\\w{3})\\w*(\\w{3})", "$1******$2") : str;
    }

    public static String maskEmail(String email) {
        if (!PwdValidator.isEmail(email)) {
            return "";
        } else {
            StringBuilder all = new StringBuilder();
            int index = email.indexOf("@");
            String temp = email.substring(0, index);
            all.append(temp);
            if (temp.length() > 4) {
                all.replace(2, temp.length() - 2, "***");
            } else if (temp.length() > 2) {
                all.replace(2, temp.length(), "****");
            }

            all.append(email.substring(email.indexOf("@")));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                sb.append("*");
            }
            index = all.indexOf("@");
            all.replace((index + 1), all.lastIndexOf("."), sb.toString());
            return all.toString();
        }
    }

    public static String maskBytes(String str) {
        int i;
        byte[] strs = str.getBytes();
        StringBuilder sb = new StringBuilder();
        try {
            // Over 7 bytes the first 3 are kept, so "abc12345" gives "abc****345" and "abcd" gives
            // "****bcd"; under 3 bytes the index goes negative and the original string is
            // returned.
            if (strs.length > 7) {
                for (i = 0; i < 3; i++) {
                    sb.append((char) strs[i]);
                }
            }
            sb.append("****");
            for (i = strs.length - 3; i < strs.length; i++) {
                sb.append((char) strs[i]);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }
}
