/*
 * Sets up the application process. It stores a weak static reference to itself, then runs
 * per-process initialization chosen by ProcessUtils. The main process gets the activity stack, the
 * DPAPI instance, crash reporting, AppInitializer, a login listener that offers quick unlock,
 * analytics, the logger and push. The upload process gets only analytics, AppInitializer and the
 * logger. Every process installs the RxJava error handler, and configuration changes re-apply the
 * locale in the main process only.
 */
package com.soldavan.bitz;

import android.content.Context;
import android.content.res.Configuration;

import cn.jpush.android.api.JPushInterface;

import com.geetest.deepknow.DPAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.soldavan.android.common.BaseApplication;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.bitz.account.other.activity.StartQuickLoginActivity;
import com.soldavan.bitz.account.personalCenter.activity.FingerVerifActivity;
import com.soldavan.bitz.account.personalCenter.activity.GestureVerifyActivity;

import app.logging.Logger;
import app.logging.LoggerConfig;
import app.logging.printer.LogPrinter;
import app.channel.ChannelHelper;
import app.util.ActivityStack;
import app.account.setup.AppInitializer;
import app.account.session.AppConfig;
import app.account.session.LoginListener;
import app.account.session.UserSession;
import app.ui.ProcessUtils;
import app.locale.LocaleManager;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BitZApplication extends BaseApplication {

    static {
        new HashMap<>();
    }

    /**
     * Held weakly, so readers must handle a cleared reference. It is set at the start of onCreate,
     * before any initializer runs.
     */
    public static WeakReference<BitZApplication> instance2;

    @Override
    public void onCreate() {
        super.onCreate();

        instance2 = new WeakReference<>(this);

        if (ProcessUtils.isMainProcess(this)) {
            BaseApplication.setSessionKey("Acme-X");
            ActivityStack.getInstance().init(this, Arrays.asList(NMainActivity.class, LauncherActivity.class, FingerVerifActivity.class, GestureVerifyActivity.class));
            //初始化极验
            DPAPI.getInstance(this, null);
            initCrashReport();
            // init application
            AppInitializer.init(this);
            // After a log-in, offer fingerprint or gesture unlock when neither is on for the user.
            UserSession.getInstance().addListener(new LoginListener() {
                @Override
                public void onLogin(Context context, LoginVo vo) {
                    // The uid comes from the LoginVo of the account that just logged in.
                    if (!AppConfig.getInstance().isFinger(vo.getUid()) && !AppConfig.getInstance().isGesture(vo.getUid())) {
                        StartQuickLoginActivity.start(context);
                    }
                }

                @Override
                public void logout() {
                }
            });

            initSensorsAnalytics();

            initHttpClient();

            initJPush();
        }
        // This is a separate check rather than an else, so a process matching neither check gets
        // only the error handler below.
        if (ProcessUtils.isUploadProcess(this)) {
            initSensorsAnalytics();
            AppInitializer.init(this);
            initHttpClient();
        }
        initErrorHandler();
    }


    public final void initCrashReport() {
        // bugly crash report
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
        // getChannel is given "normal" here as in initSensorsAnalytics, so crash reports and
        // analytics use the same channel value.
        userStrategy.setAppChannel(ChannelHelper.getChannel(this, "normal"));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, userStrategy);
    }

    public final void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Configures only the Logger: no length limit, a border, five method lines, no thread info,
     * and output through LogPrinter.
     */
    public final void initHttpClient() {
        //定制log print
        LoggerConfig.Builder loggerConfigBuilder = new LoggerConfig.Builder();
        loggerConfigBuilder.setLimit(Integer.MAX_VALUE);
        loggerConfigBuilder.setTag("======");
        loggerConfigBuilder.enableBorder();
        loggerConfigBuilder.setMethodCount(5);
        loggerConfigBuilder.hideThreadInfo();

        Logger.init(loggerConfigBuilder.build(), new LogPrinter());//log
    }

    public final void initErrorHandler() {
        // Replaces RxJava's global error handler. Any type not matched below reaches the end of
        // the lambda and is dropped silently.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                // Unwrapping lets the type checks see the real error. If the cause is null, every
                // check fails and the error is dropped.
                e = e.getCause();
            }
            // network errors and interruptions are ignored
            if ((e instanceof IOException)) {
                return;
            }
            if (e instanceof InterruptedException) {
                return;
            }
            // these are passed on to the thread's uncaught exception handler
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }

        });
    }

    public final void initSensorsAnalytics() {
        // This call creates the shared instance, so it must come first. Each later no-argument
        // sharedInstance() call in this method returns that instance.
        SensorsDataAPI.sharedInstance(this,
                "https://analytics.example/sa?project=production",
                SensorsDataAPI.DebugMode.DEBUG_OFF);

        try {
            JSONObject properties = new JSONObject();
            // A channel equal to "normal" reports Android_Normal, and any other channel reports
            // the second platform type.
            if (ChannelHelper.getChannel(this, "normal").equals("normal")) {
                properties.put("PlatformType", "Android_Normal");
            } else {
                properties.put("PlatformType", "Android_GooglePlay");//Android_Normal/Android_GooglePlay
            }
            // As super properties, these values are attached to every event tracked afterwards.
            properties.put("PlatformSource", "acmex");
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A failure while enabling auto tracking is only printed, so it does not stop
            // start-up.
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance()
                .trackFragmentAppViewScreen();

        SensorsDataAPI.sharedInstance()
                .enableHeatMap();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sets the locale that LocaleManager already holds again after each configuration change.
        if (ProcessUtils.isMainProcess(this)) {
            LocaleManager.getInstance().setLocale(LocaleManager.getInstance().getLocale());
        }
    }
}
