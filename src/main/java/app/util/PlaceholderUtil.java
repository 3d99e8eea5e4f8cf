/*
 * Offers one static method that accepts a string and does nothing with it.
 */
package app.util;

public class PlaceholderUtil {

    public static void ignore(String string) {
    }

}
