package app.logging.printer;

import android.util.Log;

import app.logging.Logger;
import app.logging.LoggerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes one log entry to android.util.Log: the thread and the calling stack frames if the config
 * asks for them, then the message (cut at the config's limit, split at line breaks and in pieces
 * Log accepts), all inside a border when enabled.
 */
public class LogPrinter {

    /**
     * Log truncates longer lines.
     */
    public static final int CHUNK = 4000;

    public void print(int priority, String message, LoggerConfig config) {
        String text = String.valueOf(message);
        if (text.length() > config.limit) {
            text = text.substring(0, config.limit);
        }
        List<String> lines = new ArrayList<>();
        if (config.showThreadInfo) {
            lines.add("Thread: " + Thread.currentThread().getName());
        }
        if (config.methodCount > 0) {
            for (StackTraceElement element : callerFrames(config.methodCount)) {
                lines.add(element.getClassName() + "." + element.getMethodName()
                        + " (" + element.getFileName() + ":" + element.getLineNumber() + ")");
            }
        }
        for (String line : text.split("\n")) {
            for (int start = 0; start < line.length() || start == 0; start += CHUNK) {
                lines.add(line.substring(start, Math.min(line.length(), start + CHUNK)));
            }
        }
        if (config.border) {
            Log.println(priority, config.tag, "+--------------------------------------------------");
            for (String line : lines) {
                Log.println(priority, config.tag, "| " + line);
            }
            Log.println(priority, config.tag, "+--------------------------------------------------");
        } else {
            for (String line : lines) {
                Log.println(priority, config.tag, line);
            }
        }
    }

    /**
     * Up to count frames, starting at the first one outside Logger and this printer.
     */
    public List<StackTraceElement> callerFrames(int count) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        List<StackTraceElement> frames = new ArrayList<>();
        boolean inLogger = true;
        for (StackTraceElement element : trace) {
            String name = element.getClassName();
            if (inLogger && (name.equals(LogPrinter.class.getName()) || name.equals(Logger.class.getName()))) {
                continue;
            }
            inLogger = false;
            frames.add(element);
            if (frames.size() == count) {
                break;
            }
        }
        return frames;
    }
}
