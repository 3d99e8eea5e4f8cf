package app.event;

/**
 * The app's event bus: one process-wide bus over greenrobot EventBus. Every post carries an
 * {@link EventMessage} (an int code plus the posted values), so subscribers declare
 * {@code @Subscribe public void x(EventMessage m)} and switch on {@link EventMessage#getCode()}.
 * Delivery follows greenrobot's rules: POSTING subscribers get the message during post, on the
 * poster's thread; MAIN ones on the main thread.
 */
public class EventBus {

    public static final EventBus instance = new EventBus();

    public final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .build();

    public static EventBus getInstance() {
        return instance;
    }

    /**
     * The subscriber must declare at least one @Subscribe method (greenrobot throws otherwise).
     */
    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    /**
     * Posts code with the given values; the first value is the message's data.
     */
    public void post(int code, Object... args) {
        bus.post(new EventMessage(code, args));
    }

    /**
     * Posts code with the given values as a state: it is also kept and delivered to sticky
     * subscribers that register later (the base screens' handlers), until the next send.
     */
    public void send(int code, Object... args) {
        bus.postSticky(new EventMessage(code, args));
    }
}
