/*
 * Holds a single app-wide mutable Boolean switch, initially true.
 */
package app.trade;

public class AppFlags {
    public static Boolean enabled = true;
}
