package com.bitmy.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as its host would: starts the manifest's launcher activity, lets the main looper
 * and the network threads run, and follows every activity the app starts.
 */
public final class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    public final Map<String, ServiceController<? extends android.app.Service>> services = new HashMap<>();
    /** Intents for activities outside the app (a gallery, a camera): a test answers them as the user would. */
    public final List<Intent> outside = new ArrayList<>();
    private final List<Activity> stopped = new ArrayList<>();
    /** For each activity started for a result: the activity that asked, and the intent. */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();

    /** The app's requests to the server (Retrofit calls) whose answers it has not handed on to its screens yet. */
    static final AtomicInteger unanswered = new AtomicInteger();

    static {
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            if (!(observable instanceof ObservableSubscribeOn)
                    || !((HasUpstreamObservableSource<?>) observable).source().getClass().getName().startsWith("retrofit2.")) {
                return observer;
            }
            unanswered.incrementAndGet();
            AtomicBoolean ended = new AtomicBoolean();
            Runnable end = () -> {
                if (ended.compareAndSet(false, true)) {
                    unanswered.decrementAndGet();
                }
            };
            @SuppressWarnings("unchecked")
            Observer<Object> next = (Observer<Object>) observer;
            return new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    next.onSubscribe(Disposables.fromAction(() -> {
                        d.dispose();
                        end.run();
                    }));
                }

                @Override
                public void onNext(Object value) {
                    next.onNext(value);
                }

                @Override
                public void onError(Throwable e) {
                    next.onError(e);
                    end.run();
                }

                @Override
                public void onComplete() {
                    next.onComplete();
                    end.run();
                }
            };
        });
    }

    /** The activity on top: the last one started that is not finished. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** Starts the app from its launcher entry, as the home screen does. */
    public Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Starts the activity on top of the current one, which is paused and stopped as the host does. */
    public Activity start(Intent intent) {
        if (services.isEmpty()) {
            offerBoundServices();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = controllerOf(top());
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            started.add(c);
            if (below != null) {
                below.stop();
                stopped.add(below.get());
            }
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : started) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    /**
     * As the host does when activities finish: a result goes to the activity (or fragment) that
     * asked for it, the finished ones are destroyed, and the one now on top is resumed.
     */
    private void closeFinished() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(started)) {
            Activity a = c.get();
            if (a.isFinishing() && !a.isDestroyed()) {
                if (!stopped.contains(a)) {
                    c.pause();
                }
                Object[] to = resultTo.remove(a);
                if (to != null && !((Activity) to[0]).isFinishing() && !((Activity) to[0]).isDestroyed()) {
                    shadowOf((Activity) to[0]).receiveResult((Intent) to[1], shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                c.close();
                stopped.remove(a);
            }
        }
        Activity top = top();
        if (top != null && stopped.remove(top)) {
            controllerOf(top).restart().resume();
        }
    }

    /**
     * Runs the app for about the given time: main-looper tasks fall due as the clock moves, work on
     * other threads runs in real time, and each activity the app starts is created and shown.
     */
    public void run(long millis) {
        long steps = Math.max(1, millis / 50);
        for (long i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            followStarted();
        }
        shadowOf(Looper.getMainLooper()).idle();
        followStarted();
    }

    /** Runs until an activity of this class is on top, for at most the given time. */
    public <T extends Activity> T runUntil(Class<T> cls, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            run(100);
            Activity top = top();
            if (cls.isInstance(top)) {
                return cls.cast(top);
            }
        }
        throw new AssertionError("never reached " + cls.getSimpleName() + "; on top: " + top());
    }

    /**
     * The host creates a service when the app binds it: each service of the manifest that hands out
     * a binder is created and its binder offered, so bindService connects to the real service.
     */
    private void offerBoundServices() {
        try {
            ServiceInfo[] infos = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : infos == null ? new ServiceInfo[0] : infos) {
                Intent intent = new Intent().setClassName(app, info.name);
                ServiceController<? extends android.app.Service> c = service(info.name, intent);
                IBinder binder = c.get().onBind(intent);
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, info.name), binder);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private ServiceController<? extends android.app.Service> service(String name, Intent intent) {
        ServiceController<? extends android.app.Service> c = services.get(name);
        if (c == null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(name);
                c = Robolectric.buildService(cls, intent).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            services.put(name, c);
        }
        return c;
    }

    private void followStarted() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            service(started.getComponent().getClassName(), started).withIntent(started).startCommand(0, 1);
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Activity from = null;
            for (ActivityController<? extends Activity> c : this.started) {
                if (!c.get().isDestroyed()) {
                    from = c.get();
                }
            }
            ShadowActivity.IntentForResult forResult = from == null ? null : shadowOf(from).getNextStartedActivityForResult();
            if (next.getComponent() == null) {
                next.setComponent(next.resolveActivity(app.getPackageManager()));
            }
            if (next.getComponent() == null) {
                outside.add(next);
            } else {
                Activity a = start(next);
                if (forResult != null && forResult.requestCode >= 0) {
                    resultTo.put(a, new Object[]{from, next});
                }
            }
        }
        closeFinished();
    }

    /** Runs until the condition holds, for at most the given time. */
    public void runUntil(String what, BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("never happened: " + what + "; on top: " + top());
            }
            run(100);
        }
    }

    /** Runs until the app has handled the answer to every request it sent, as a screen that has finished loading. */
    public void runUntilAnswered(long maxMillis) {
        runUntil("the answers to the app's requests", () -> unanswered.get() == 0, maxMillis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs until the value is the expected one, for at most the given time, then asserts it: a
     * failure shows what was there instead.
     */
    public <T> void runUntilEquals(T expected, Supplier<T> value, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!Objects.equals(expected, value.get()) && System.currentTimeMillis() <= end) {
            run(100);
        }
        assertEquals(expected, value.get());
    }

    /** Ends the run as the host does when the app's task goes: its activities and services are destroyed. */
    public void close() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends android.app.Service> c : services.values()) {
            c.destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every shown TextView of the activity, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The text of every shown TextView in the view and its children, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The shown view with this id in the newest window holding one (a popup, a dialog, an activity), or null. */
    public static View shownView(int id) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            View v = root == null ? null : root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/name.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
