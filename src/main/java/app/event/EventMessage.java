package app.event;

/**
 * What the bus delivers: the int code a subscriber switches on, and the values posted with it.
 * getData() is the first value (null when none was posted), getArgs() all of them in order.
 */
public class EventMessage {

    public final int code;

    public final Object[] args;

    public EventMessage(int code, Object... args) {
        this.code = code;
        this.args = args == null ? new Object[0] : args;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return args.length > 0 ? args[0] : null;
    }

    public Object[] getArgs() {
        return args;
    }
}
