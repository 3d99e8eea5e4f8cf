package app.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.OneShotEventSource;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's bus: a post reaches every registered @Subscribe method as an EventMessage with its
 * code and values; MAIN subscribers (the base screens) get it on the main thread; and the
 * request/reply handshake OneShotEventSource makes with LoopService (100000053 / 100000054).
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /** Subscribes as the base activities and fragments do. */
    public static class Screen {
        public final List<EventMessage> received = new ArrayList<>();
        public final List<Thread> threads = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onEventMainThread(EventMessage eventMessage) {
            received.add(eventMessage);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void aPostReachesRegisteredSubscribersWithItsCodeAndValues() throws Exception {
        EventBus bus = EventBus.getInstance();
        Screen screen = new Screen();
        bus.register(screen);
        assertTrue(bus.isRegistered(screen));

        bus.post(19, false);
        bus.post(100000059, "file.png", 1);
        bus.post(100000044);
        assertEquals(3, screen.received.size());
        assertEquals(19, screen.received.get(0).getCode());
        assertEquals(false, screen.received.get(0).getData());
        assertArrayEquals(new Object[]{"file.png", 1}, screen.received.get(1).getArgs());
        assertNull(screen.received.get(2).getData());
        assertEquals(0, screen.received.get(2).getArgs().length);

        // Posted from a worker thread, a MAIN subscriber gets it once the main looper runs.
        Thread worker = new Thread(() -> EventBus.getInstance().post(100000061));
        worker.start();
        worker.join();
        assertEquals(3, screen.received.size());
        ShadowLooper.idleMainLooper();
        assertEquals(4, screen.received.size());
        assertEquals(100000061, screen.received.get(3).getCode());
        assertSame(Looper.getMainLooper().getThread(), screen.threads.get(3));

        bus.unregister(screen);
        assertFalse(bus.isRegistered(screen));
        bus.post(19, true);
        assertEquals(4, screen.received.size());
    }

    @Test
    public void aOneShotSourceAsksTakesTheFirstReplyAndLetsGo() {
        EventBus bus = EventBus.getInstance();
        Screen loopService = new Screen();
        bus.register(loopService);

        OneShotEventSource<String> source = new OneShotEventSource<>(100000053, 100000054);
        TestObserver<String> user = source.asObservable().test();
        assertEquals(100000053, loopService.received.get(0).getCode());
        user.assertEmpty();

        // The answer comes later (LoopService replies once the user info has loaded).
        bus.post(100000054, "user");
        user.assertValue("user").assertComplete();
        assertFalse(bus.isRegistered(source));
        bus.post(100000054, "second");
        user.assertValueCount(1);

        // A reply without data (LoopService's failure) ends the stream with an error.
        TestObserver<String> failed = new OneShotEventSource<String>(100000053, 100000054).asObservable().test();
        bus.post(100000055, "another code");
        failed.assertEmpty();
        bus.post(100000054);
        failed.assertNoValues().assertError(RuntimeException.class);
        bus.unregister(loopService);
    }
}
