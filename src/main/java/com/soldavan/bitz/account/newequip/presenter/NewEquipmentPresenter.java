/*
 * Polls a device-auth check with a ticket until the server reports status 1, then hands the view a
 * type worked out from the login's Google, mobile and email flags, and can ask the server to
 * resend the auth email. attachTicket stores the ticket and starts the poll. The lifecycle hooks
 * restart it on resume and stop it on pause, so it runs only while the owner is resumed and a
 * ticket is set. The shared loopDisposable ties together the loop, the observer that ends it on
 * the first accepted result, and stopLooper.
 */
package com.soldavan.bitz.account.newequip.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import app.net.api2.ApiServices;
import app.settings.NewEquipmentView;
import app.settings.NewEquipmentContract;
import app.net.rx.PresenterObserver;
import app.util.DeviceInfoUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NewEquipmentPresenter extends BasePresenter implements NewEquipmentContract {

    public NewEquipmentView view;
    /**
     * Set by attachTicket; while it is null, startLoop does nothing, so an ON_RESUME before a
     * ticket arrives starts no poll.
     */
    public String ticket;
    /**
     * Handle of the running poll, set in onSubscribe. Null or disposed means no poll is running,
     * and only then may startLoop start another.
     */
    public Disposable loopDisposable;
    /**
     * Its flags are read afresh on each status-1 reply to choose the type.
     */
    public final LoginVo loginInfo;

    public NewEquipmentPresenter(NewEquipmentView view, LoginVo loginInfo) {
        this.view = view;
        this.loginInfo = loginInfo;
    }

    public void attachTicket(String ticket) {
        this.ticket = ticket;
        // Starts at once rather than waiting for the next ON_RESUME; if a loop is already live,
        // the guard in startLoop keeps it from being doubled.
        startLoop();
    }

    // Polls the auth status every 5 seconds and reports which verification the account offers
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startLoop() {
        // Keeps one loop at a time: for example, an ON_RESUME after attachTicket has started a
        // loop finds loopDisposable live and returns.
        if (ticket != null && (loopDisposable == null || loopDisposable.isDisposed())) {
            // interval fires first at 0 s and then every 5 s. Each tick reads the ticket field
            // again, so a new ticket set while the loop runs is used on the next tick. flatMap
            // does not cancel earlier requests, so slow replies can overlap.
            Observable.interval(0, 5, TimeUnit.SECONDS)
                    .map(aLong -> ticket)
                    .flatMap(ticket -> ApiServices.apiService.checkAuthDevice(ticket))
                    .map(authVo -> {
                        // Only auth_status 1 gives a type: Google only → 0, mobile only → 1, both
                        // → 2, otherwise email → 3, and with none of these → 4. Every other case
                        // gives -1, which the filter drops, so polling goes on.
                        if (authVo.getAuth_status() == 1) {
                            // Flags are compared with exactly 0 and 1, so a value such as 2 in
                            // google or mobile falls through to the email check.
                            if (loginInfo.getGoogle() == 1 && loginInfo.getMobile() == 0) {
                                return 0;
                            } else if (loginInfo.getGoogle() == 0 && loginInfo.getMobile() == 1){
                                return 1;
                            } else if (loginInfo.getGoogle() == 1 && loginInfo.getMobile() == 1) {
                                return 2;
                            } else if (loginInfo.getEmail() == 1) {
                                return 3;
                            }
                            return 4;
                        }
                        return -1;
                    })
                    .filter(integer -> integer >= 0)
                    .subscribe(new AuthLooperObserver());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopLooper() {
        // Disposing leaves the field set; the next startLoop sees isDisposed() and starts a fresh
        // loop.
        if (loopDisposable != null && !loopDisposable.isDisposed()) {
            loopDisposable.dispose();
        }
    }

    public class AuthLooperObserver extends LoadingObserver<Integer> {

        public AuthLooperObserver() {
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Also handed to the base presenter's addDisposable, besides being kept in
            // loopDisposable for stopLooper and onNext.
            NewEquipmentPresenter.this.addDisposable(d);
            // onSubscribe runs before any onNext, so onNext can read this field without a null
            // check.
            loopDisposable = d;
        }

        @Override
        public void onNext(Integer type) {
            // The first accepted type ends polling, so navigateByLoginType runs once per loop.
            if (!loopDisposable.isDisposed()) {
                loopDisposable.dispose();
            }
            view.navigateByLoginType(type);
        }
    }

    /**
     * Brand and model are sent as the Base64 strings DeviceInfoUtil returns. The view is told
     * only on a successful result.
     */
    public void resendAuthEmail(String token, String account) {
        // Anonymous analytics id, sent with the request alongside the encoded device strings.
        String sensorID = SensorsDataAPI.sharedInstance().getAnonymousId();
        String brand = DeviceInfoUtil.getBrandBase64();
        String model = DeviceInfoUtil.getModelBase64();
        ApiServices.apiService.reSendAuthDeviceEmail(token, sensorID, brand, model, account)
                .subscribe(new PresenterObserver<Object>(this) {
                    @Override
                    public void onResult(Object o) {
                        view.onAuthEmailResent();
                    }
                });
    }
}
