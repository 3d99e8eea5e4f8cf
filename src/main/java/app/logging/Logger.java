package app.logging;

import android.util.Log;

import app.logging.printer.LogPrinter;

/**
 * Static logging to android.util.Log, printed as init's config says (a plain config until init
 * runs). log writes at DEBUG level, error at ERROR.
 */
public class Logger {

    public static LoggerConfig config = new LoggerConfig.Builder().build();

    public static LogPrinter printer = new LogPrinter();

    public static void init(LoggerConfig loggerConfig, LogPrinter logPrinter) {
        config = loggerConfig;
        printer = logPrinter;
    }

    public static void log(String message) {
        printer.print(Log.DEBUG, message, config);
    }

    public static void error(String message) {
        printer.print(Log.ERROR, message, config);
    }
}
