package app.logging;

/**
 * How Logger prints: the tag, the longest message printed (longer ones are cut), a border around
 * each entry, how many caller stack frames to show, and whether to show the thread.
 */
public class LoggerConfig {

    public final String tag;
    public final int limit;
    public final boolean border;
    public final int methodCount;
    public final boolean showThreadInfo;

    public LoggerConfig(Builder builder) {
        this.tag = builder.tag;
        this.limit = builder.limit;
        this.border = builder.border;
        this.methodCount = builder.methodCount;
        this.showThreadInfo = builder.showThreadInfo;
    }

    public static class Builder {

        public String tag = "Logger";
        public int limit = 4000;
        public boolean border = false;
        public int methodCount = 0;
        public boolean showThreadInfo = true;

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder enableBorder() {
            this.border = true;
            return this;
        }

        public Builder setMethodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder hideThreadInfo() {
            this.showThreadInfo = false;
            return this;
        }

        public LoggerConfig build() {
            return new LoggerConfig(this);
        }
    }
}
