/*
 * A MutableLiveData that hands its current non-null value to each new observer right away during
 * observe().
 */
package app.util;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

public class StickyLiveData<T> extends MutableLiveData<T> {

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        super.observe(owner,observer);
        if (getValue()!=null) {
            // The call runs synchronously on the caller's thread; LiveData may deliver the same
            // value again once the owner becomes active.
            observer.onChanged(getValue());
        }
    }

    public StickyLiveData() {
        super();
    }

    public StickyLiveData(T value) {
        super();
        setValue(value);
    }
}
