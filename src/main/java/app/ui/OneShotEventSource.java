/*
 * Turns one request/reply exchange over the app EventBus into an Rx stream. The constructor
 * registers and then posts eventCode. The first EventMessage carrying requestCode unregisters the
 * source and emits its data then completes, or errors when the data is null. PublishSubject keeps
 * nothing, so subscribe via asObservable before the reply can arrive.
 */
package app.ui;

import app.event.EventBus;
import app.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class OneShotEventSource<T> {

    public final int requestCode;
    public final PublishSubject<T> subject;

    public OneShotEventSource(int eventCode, int requestCode) {
        this.subject = PublishSubject.create();
        this.requestCode = requestCode;
        // Registering before posting lets a reply delivered synchronously during post still be
        // caught.
        EventBus.getInstance().register(this);
        EventBus.getInstance().post(eventCode);
    }

    public Observable<T> asObservable() {
        return subject.toFlowable(BackpressureStrategy.LATEST).toObservable();
    }

    @Subscribe
    public void onEventComint(EventMessage eventMessage) {
        if (eventMessage.getCode() == requestCode) {
            // Unregistering first ensures later messages with the same code are ignored.
            EventBus.getInstance().unregister(this);
            if (eventMessage.getData() == null) {
                subject.onError(new RuntimeException(""));
            } else {
                subject.onNext((T) eventMessage.getData());
                subject.onComplete();
            }
        }
    }

}
