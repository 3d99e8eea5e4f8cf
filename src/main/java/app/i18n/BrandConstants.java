/*
 * Holds the brand name that StringResolver.replaceBrand writes into translated text.
 */
package app.i18n;

public class BrandConstants {

    public static String appName = "Acme-Ex";

}
