/*
 * Starts a sync of all static data from a callback handed to ApiHostConfig and records whether the
 * sync worked. On success it sets connected and sends event 19 with true on the event bus. On
 * error it only clears the flag.
 */
package com.soldavan.bitz.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.rx.observer.Callbacks;
import app.event.EventBus;
import app.trade.ApiHostConfig;
import app.data.sync.StaticDataSyncer;

public class NetworkEnvService extends Service {

    public boolean connected;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new ApiHostConfig(() -> {

            envChecker.syncAllStatic();

        });
        // 3 is START_REDELIVER_INTENT, so if the system kills the service it restarts it and
        // redelivers the last intent.
        return 3;
    }

    public StaticDataSyncer envChecker = new StaticDataSyncer(new Callbacks.ResultCallback() {
        @Override
        public void onError() {
            connected = false;
        }

        @Override
        public void onSuccess() {
            connected = true;
            broadcastConnected();
        }
    });

    public final void broadcastConnected() {
        if (connected)
            EventBus.getInstance().send(19, true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
