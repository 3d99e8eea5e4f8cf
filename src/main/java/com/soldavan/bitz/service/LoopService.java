package com.soldavan.bitz.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.bitz.model.AuthenticationVo;
import com.soldavan.bitz.model.StationMsgVo;

import app.event.EventBus;
import app.event.EventMessage;
import app.account.session.UserSession;
import app.net.api2.ApiServices;
import app.net.rx.SimpleObserver;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class LoopService extends Service {

    public List<Disposable> disposables = new ArrayList<>();

    public int unreadCount = -1;
    public static int globalUnreadCount = -1;

    public UserVo user;

    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    togglePolling();
                    break;
                case 2:
                    cancelSubscriptions();
                    break;
            }
        }
    }

    public WeakReference<MessageHandler> handlerRef = new WeakReference<>(new MessageHandler());
    public Messenger messenger = new Messenger(handlerRef.get());

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        EventBus.getInstance().register(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        cancelSubscriptions();
    }

    @Subscribe
    public void onEventMainThread(EventMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 100000044:
                cancelSubscriptions();
                break;
            case 100000058:
                uploadOtcData(event);
                break;
            case 100000053:
                ApiServices.apiService.getTokenInfoSilent()
                        .flatMap(new Function<UserVo, Observable<AuthenticationVo>>() {
                            @Override
                            public Observable<AuthenticationVo> apply(UserVo userVo) throws Exception {
                                LoopService.this.user = userVo;
                                return ApiServices.apiService.getSecurityLevel();
                            }
                        })
                        .map(new Function<AuthenticationVo, UserVo>() {
                            @Override
                            public UserVo apply(AuthenticationVo userLimitVo) throws Exception {
                                if (null == LoopService.this.user) {
                                    throw new Exception();
                                }
                                LoopService.this.user.setLevel(userLimitVo.getLevel());
                                LoopService.this.user.setCoin_limit(userLimitVo.getCoin_limit());
                                LoopService.this.user.setStatus(userLimitVo.getStatus());
                                LoopService.this.user.setFirst_name(userLimitVo.getFirst_name());
                                UserSession.getInstance().saveUserInfo(LoopService.this.user);
                                return LoopService.this.user;
                            }
                        })
                        .subscribe(new SimpleObserver<UserVo>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                EventBus.getInstance().send(100000054);
                            }

                            @Override
                            public void onResult(UserVo userVo) {
                                EventBus.getInstance().send(100000054, userVo);
                            }
                        });
                break;

        }
    }

    public void cancelSubscriptions() {
        while (disposables.size() > 0) {
            Disposable dis = disposables.remove(0);
            if (!dis.isDisposed()) {
                dis.dispose();
            }
        }
    }

    public void togglePolling() {
        if (disposables.size() <= 0) {
            Disposable d = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .flatMap(new Function<Long, Observable<Long>>() {
                        @Override
                        public Observable<Long> apply(Long aLong) throws Exception {
                            if (UserSession.getInstance().isLoggedIn()) {
                                return Observable.just(aLong);
                            } else {
                                return Observable.error(new NullPointerException());
                            }
                        }
                    })
                    .concatMapDelayError(new Function<Long, ObservableSource<StationMsgVo>>() {
                        @Override
                        public ObservableSource<StationMsgVo> apply(Long aLong) throws Exception {
                            return ApiServices.apiService.loadUserMessageList(1, 15);
                        }
                    })
                    .subscribe(new Consumer<StationMsgVo>() {
                        @Override
                        public void accept(StationMsgVo res) {
                            if (res != null) {
                                unreadCount = res.getNo_read_count();

                                globalUnreadCount = unreadCount;

                                EventBus.getInstance().send(100000042, unreadCount);
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            cancelSubscriptions();
                        }
                    });
            disposables.add(d);
        } else {
            cancelSubscriptions();

        }
    }

    public void uploadOtcData(EventMessage event) {

        MultipartBody mBody = (MultipartBody) event.getData();
        ApiServices.apiService.pushPicture1(mBody)
                .subscribe(new SimpleObserver<OtcVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventBus.getInstance().post(100000059, null, 2);
                    }

                    @Override
                    public void onResult(OtcVo vo) {
                        EventBus.getInstance().post(100000059, vo, 1);
                    }
                });
    }
}
