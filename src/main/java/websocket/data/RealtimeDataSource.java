/*
 * Keeps the latest value of type T for one coin pair and pushes it to listeners on the main
 * thread. The value comes from two feeds: a socket subscription and an HTTP poll every five
 * seconds. The first socket message that passes the filters sets hasSocketCallBack, and the poll
 * then stops itself after its next result. A socket close, closing or failure clears the flag and
 * restarts polling. Listeners can be bound to an activity; the shared ActivityTracker pulls them
 * from the live set on pause, restores them and replays data on resume, and drops the activity's
 * entry on destroy. Subclasses supply the type tag, id, HTTP request, JSON conversion and merge
 * rule.
 */
package websocket.data;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldavan.android.common.BaseApplication;
import com.soldavan.android.common.data.remote.ws.base.bean.SocketRequestFactory;

import websocket.WebSocketListener;
import websocket.WebSocketManager;
import app.event.EventBus;
import app.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

public abstract class RealtimeDataSource<T> {

    /**
     * Called from onDataChange on the main looper, but setListener and refreshData call it
     * directly on the caller's thread.
     */
    public interface DataListener<T> {
        void onDataChanged(T data);
    }

    /**
     * Null until the first setCoinPair, which uses that to tell a first call from a pair switch;
     * the poll reads it on each tick from RxJava's computation thread.
     */
    public volatile String coinPair;
    /**
     * Listeners that receive pushes; an activity's listeners leave this set while it is paused but
     * stay in mListenerListMap so resume can add them back.
     */
    public Set<DataListener<T>> mListenerList = new ArraySet<>();
    /**
     * Per-activity listener lists; entries are removed only when the activity is destroyed.
     */
    public Map<Activity, List<DataListener<T>>> mListenerListMap = new ArrayMap<>();
    public final WebSocketManager wsManager;
    public JsonParser parser = new JsonParser();
    public T data;
    /**
     * While true, init skips starting the poll, and a running poll disposes itself after its next
     * result.
     */
    public volatile boolean hasSocketCallBack = false;
    /**
     * A non-disposed value means a poll is running, which checkConnect uses to avoid starting a
     * second one.
     */
    public Disposable httpDisposable;
    /**
     * One-shot flag: the next poll result is still delivered, then polling stops and the flag
     * resets.
     */
    public boolean isHardHttp = false;

    public WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            // Sends the subscribe request (true, as opposed to the false used for the old pair in
            // setCoinPair) each time the socket opens, so a reopened socket resumes the current
            // pair's feed.
            wsManager.send(SocketRequestFactory.getMessage(true, coinPair,
                    getType(), getResolution(), getCDID()));
        }

        @Override
        public void onClosed(int code, String msg) {
            super.onClosed(code, msg);
            // Cleared before initHttp so the new poll keeps running instead of disposing itself
            // after one result.
            hasSocketCallBack = false;
            initHttp();
        }

        @Override
        public void onFailure(Throwable e, Response response) {
            super.onFailure(e, response);
            hasSocketCallBack = false;
            initHttp();
        }

        @Override
        public void onClosing(int code, String msg) {
            super.onClosing(code, msg);
            hasSocketCallBack = false;
            initHttp();
        }

        @Override
        public void onMessage(String data) {
            super.onMessage(data);
            // Expects a JSON object with a data member and an integer msgId, plus a params object
            // for non-market types.
            JsonObject object = parser.parse(data).getAsJsonObject();
            // Only non-market types filter by pair and resolution, dropping messages for other
            // pairs that arrive on the same connection.
            if (!getType().equals("market")) {//资产不匹配币种
                JsonElement coinPair = object.get("params").getAsJsonObject().get("symbol");
                // Substring match: a symbol btcusdt passes for coinPair btc as well as btcusdt. A
                // message without a symbol passes.
                if (coinPair != null && !coinPair.getAsString().contains(RealtimeDataSource.this.coinPair)) {
                    return;
                }
                JsonElement resolution = object.get("params").getAsJsonObject().get("resolution");
                // Filters only when both this source and the message have a resolution; as a
                // substring test, a message resolution 15min would pass a source whose resolution
                // is 5min.
                if (!(getResolution() == null || resolution == null) && !resolution.getAsString().contains(getResolution())) {
                    return;
                }
            }

            // Set before delivery so the running poll sees it on its next result and stops.
            hasSocketCallBack = true;
            // msgId 0 merges the payload into current data through mergeList; any other id
            // replaces it.
            onDataChange(socketCover(object.get("data")), object.get("msgId").getAsInt() == 0);
        }
    };

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract String getCDID();

    /**
     * Sources that keep this default all get the same cached client from WebSocketManagerFactory.
     */
    public String url() {
        return "";
    }

    /**
     * Combines existing data with an incremental socket payload; the result becomes the new data.
     */
    public abstract T mergeList(T data1, T data2);

    /**
     * Null turns off resolution filtering in onMessage and leaves setCoinPair's same-pair shortcut
     * usable.
     */
    public String getResolution() {
        return null;
    }

    /**
     * url() is called from here, so an override runs before subclass fields are initialised. No
     * subscription or poll starts until setCoinPair or init is called.
     */
    public RealtimeDataSource() {
        EventBus.getInstance().register(this);
        wsManager = WebSocketManagerFactory.getInstance().getClient(url());
        ActivityTracker.register(ActivityTracker.INSTANCE, this);
    }

    /**
     * On resume of an activity with registered listeners, restarts both feeds when the socket is
     * down for a pair that already has data, unless a poll is already running.
     */
    private void checkConnect(Activity activity) {
        if (mListenerListMap.containsKey(activity) && !TextUtils.isEmpty(coinPair) && !wsManager.isConnected() && data != null) {
            if (httpDisposable != null && !httpDisposable.isDisposed()) {
                return;
            }
            // Cleared so init starts polling as well as re-subscribing.
            hasSocketCallBack = false;
            init();
        }
    }

    public T getData() {
        return data;
    }

    private void initSocket() {
        wsManager.subscribe(getType(), listener);
    }

    /**
     * Returning null makes onDataChange ignore the message.
     */
    public abstract T socketCover(JsonElement element);

    /**
     * Synchronized because the poll and socket callbacks both call it. The posted lambdas capture
     * t or t1, so a later change to data does not alter what a queued post delivers.
     */
    private synchronized void onDataChange(T t, boolean merge) {
        if (t == null) {
            return;
        }
        // With no data yet, even an incremental payload is stored as the whole value.
        if (merge && data != null) {
            T t1 = mergeList(data, t);
            data = t1;
            mainHandler.post(() -> {
                for (DataListener<T> listener : mListenerList) {
                    listener.onDataChanged(t1);
                }
            });
        } else {
            data = t;
            mainHandler.post(() -> {
                for (DataListener<T> listener : mListenerList) {
                    listener.onDataChanged(t);
                }
            });
        }
    }

    /**
     * The map keeps the removed listeners so resumePush can restore them.
     */
    private void pausedPush(Activity activity) {
        List<DataListener<T>> dataListenerList = mListenerListMap.get(activity);
        if (dataListenerList != null) {
            mListenerList.removeAll(dataListenerList);
        }
    }

    private void resumePush(Activity activity) {
        List<DataListener<T>> dataListenerList = mListenerListMap.get(activity);
        if (dataListenerList != null) {
            // refreshData then replays to every live listener, not only this activity's, or starts
            // polling if there is no data.
            mListenerList.addAll(dataListenerList);
            refreshData();
        }
    }

    /**
     * Starts the poll only while no socket message has arrived, then subscribes the socket
     * listener.
     */
    public void init() {
        if (!hasSocketCallBack) {
            initHttp();
        }
        initSocket();
    }

    public void initHttp() {
        if (httpDisposable != null && !httpDisposable.isDisposed()) {
            httpDisposable.dispose();
        }
        // Replaces any running poll: the first request goes out at once, then every 5 seconds,
        // each reading the current coinPair. retry(5) resubscribes after an error up to five
        // times, restarting the interval; a sixth error reaches onError and ends polling.
        httpDisposable = Flowable.interval(0, 5, TimeUnit.SECONDS)
                .flatMap(c -> httpRequest(coinPair)).retry(5)
                .subscribeWith(new DisposableSubscriber<T>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(T s) {
                        // Stops polling once the socket delivers or a hard poll was requested, but
                        // this result is still delivered below.
                        if (hasSocketCallBack || isHardHttp) {
                            isHardHttp = false;
                            httpDisposable.dispose();
                        }
                        // Poll results always replace data, never merge.
                        onDataChange(s, false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public abstract Flowable<T> httpRequest(String coin);

    /**
     * Called when event code 19 arrives with data true; does nothing by default.
     */
    public void databaseComplete() {

    }

    public abstract String getType();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkStatusComing(EventMessage event) {
        // 网络状态变化
        if (event.getCode() == 100000061) {
            // Code 100000061 restarts the poll.
            initHttp();
        } else if (event.getCode() == 100000061) {
            hasSocketCallBack = false;
        }
        // 数据库加载完成
        if (event.getCode() == 19 && (Boolean) event.getData()) {
            databaseComplete();
        }
    }

    private void removeListenerFromMap(Activity activity) {
        // Listeners were already taken out of the live set when the activity paused.
        mListenerListMap.remove(activity);
    }

    public void refreshData() {
        if (data != null) {
            // Replays synchronously on the caller's thread and returns without touching the feeds.
            for (DataListener<T> listener : mListenerList) {
                listener.onDataChanged(data);
            }
            return;
        } else {
            initHttp();
        }
        if (TextUtils.isEmpty(coinPair) || wsManager.isConnected() || data == null) {
            return;
        }
        if (httpDisposable != null && !httpDisposable.isDisposed()) {
            return;
        }
        hasSocketCallBack = false;
        init();
    }

    /**
     * Only the live set is changed, so a listener bound to an activity is added back from
     * mListenerListMap on its next resume.
     */
    public synchronized void removeListener(DataListener<T> l) {
        mListenerList.remove(l);
    }

    public synchronized void setCoinPair(String coinPair) {
        // The shortcut applies only without a resolution, so sources that override getResolution
        // always resubscribe, even to the same pair.
        if (!TextUtils.isEmpty(this.coinPair) && this.coinPair.equals(coinPair) && TextUtils.isEmpty(getResolution())
                && data != null) {
            for (DataListener<T> listener : mListenerList) {
                listener.onDataChanged(data);
            }
            return;
        }
        String oldCoinPair = this.coinPair;
        // Set before initHttp, so the restarted poll requests the new pair.
        this.coinPair = coinPair;
        // A null old pair marks the first call; init subscribes the socket listener.
        if (oldCoinPair == null) {
            init();
        }
        // On a switch, or with no data yet, the poll restarts so the new pair is requested at once
        // rather than after the 5 second delay.
        if (data == null || oldCoinPair != null) {
            initHttp();
        }
        if (oldCoinPair != null && wsManager.isConnected()) {
            wsManager.send(SocketRequestFactory.getMessage(false, oldCoinPair,
                    getType(), getResolution(), getCDID()));
        }
        // Drops the old pair's value so the first msgId 0 payload for the new pair is stored
        // whole, not merged into it.
        data = null;
        // The result of send is ignored; onOpen sends the same request again when the socket
        // opens.
        wsManager.send(SocketRequestFactory.getMessage(true, coinPair, getType(),
                getResolution(), getCDID()));
    }

    public void setHardHttp(boolean flag) {
        isHardHttp = flag;
    }


    /**
     * 设置监听
     */
    public synchronized void setListener(DataListener<T> l) {
        mListenerList.add(l);
        if (data != null) {
            l.onDataChanged(data);
        }
    }

    /**
     * 随activity生命周期自动管理的监听器
     */
    public synchronized void setListener(DataListener<T> l, Activity activity) {
        // A null or finishing activity registers nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<DataListener<T>> dataListenerList = mListenerListMap.get(activity);
        if (dataListenerList == null) {
            dataListenerList = new CopyOnWriteArrayList<>();
            mListenerListMap.put(activity, dataListenerList);
        }
        // Adding the same listener twice puts it twice in the activity list but only once in the
        // live ArraySet.
        dataListenerList.add(l);
        mListenerList.add(l);
        if (data != null) {
            l.onDataChanged(data);
        }
    }

    /**
     * One lifecycle hook for the whole process, forwarding resume, pause and destroy to every
     * registered source; sources are never removed from caches. Creating INSTANCE calls
     * BaseApplication.getInstance(), so the application instance must exist first.
     */
    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        public List<RealtimeDataSource> caches = new CopyOnWriteArrayList<>();

        public static final ActivityTracker INSTANCE = new ActivityTracker();

        public static void register(ActivityTracker instance, RealtimeDataSource realtimeDataSource) {
            instance.addCache(realtimeDataSource);
        }

        public ActivityTracker() {
            BaseApplication.getInstance().registerActivityLifecycleCallbacks(this);
        }

        public final void addCache(RealtimeDataSource realtimeDataSource) {
            caches.add(realtimeDataSource);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (RealtimeDataSource realtimeDataSource : caches) {
                // Each source first restarts its feeds if needed, then re-adds this activity's
                // listeners and replays data.
                realtimeDataSource.checkConnect(activity);
                realtimeDataSource.resumePush(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (RealtimeDataSource realtimeDataSource : caches) {
                realtimeDataSource.pausedPush(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (RealtimeDataSource realtimeDataSource : caches) {
                realtimeDataSource.removeListenerFromMap(activity);
            }
        }
    }

    public JsonParser getParser() {
        return parser;
    }
}
