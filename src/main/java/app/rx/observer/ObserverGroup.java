/*
 * Holds up to seven RxJava observers in public slots, so their subscriptions can be cancelled one
 * by one or all at once. Callers assign an observer to a slot. Each dispose method cancels its
 * slot only when that slot is set and not yet disposed.
 */
package app.rx.observer;

import io.reactivex.observers.DisposableObserver;

public class ObserverGroup {

    public DisposableObserver firstObserver;
    public DisposableObserver secondObserver;
    public DisposableObserver thirdObserver;
    public DisposableObserver fourthObserver;
    public DisposableObserver fifthObserver;
    public DisposableObserver sixthObserver;
    public DisposableObserver seventhObserver;

    /**
     * Disposing does not clear the slot, so the field keeps the disposed observer until a new one
     * is assigned.
     */
    public void disposeFirst() {
        if (firstObserver != null && !firstObserver.isDisposed()) {
            firstObserver.dispose();
        }
    }

    public void disposeSeventh() {
        if (seventhObserver != null && !seventhObserver.isDisposed()) {
            seventhObserver.dispose();
        }
    }

    public void disposeSecond() {
        if (secondObserver != null && !secondObserver.isDisposed()) {
            secondObserver.dispose();
        }
    }

    public void disposeThird() {
        if (thirdObserver != null && !thirdObserver.isDisposed()) {
            thirdObserver.dispose();
        }
    }

    public void disposeFourth() {
        if (fourthObserver != null && !fourthObserver.isDisposed()) {
            fourthObserver.dispose();
        }
    }

    public void disposeFifth() {
        if (fifthObserver != null && !fifthObserver.isDisposed()) {
            fifthObserver.dispose();
        }
    }

    public void disposeSixth() {
        if (sixthObserver != null && !sixthObserver.isDisposed()) {
            sixthObserver.dispose();
        }
    }

    /**
     * The order does not matter because each slot is handled on its own; calling this again, or
     * with empty slots, does nothing.
     */
    public void disposeAll() {
        disposeFirst();
        disposeSeventh();
        disposeSecond();
        disposeThird();
        disposeFourth();
        disposeFifth();
        disposeSixth();
    }
}
