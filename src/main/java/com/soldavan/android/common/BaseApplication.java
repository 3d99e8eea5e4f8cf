/*
 * Initializes app helpers at startup and publishes the running Application through static fields.
 * onCreate calls AppHelper.init, constructs NetworkUtils only on API 21 or newer, and then sets
 * both references, so getInstance returns null until onCreate has run.
 */
package com.soldavan.android.common;

import app.helper.AppHelper;

import android.app.Application;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import app.i18n.BrandConstants;
import app.util.NetworkUtils;

import java.lang.ref.WeakReference;

public class BaseApplication extends MultiDexApplication {

    public static WeakReference<Application> instanceRef;

    public static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.init(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            new NetworkUtils(this);

        instanceRef = new WeakReference<Application>(this);
        instance = this;

    }


    public static void setSessionKey(String brand){
        BrandConstants.appName=brand;
    }

}
