/*
 * Hosts the real-name verification choice screen. start() puts the isCN flag into the launch
 * intent, and the injected field receives it. createFragment then ignores pageIndex and hands that
 * flag to a new SelectWayFragment.
 */
package com.soldavan.bitz.account.kyc.lv2;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.soldavan.android.common.base.BaseNToolBarAct;

import app.i18n.StringResolver;

import me.sauce.InjectExtra;

public class SelectWayActivity extends BaseNToolBarAct {

    @InjectExtra("isCN")
    public boolean isCN;

    /**
     * Callers choose isCN here. It decides whether the liveness option appears and is forwarded on
     * to PictureAct.
     */
    public static void start(Context context, boolean isCN){
        Intent intent = new Intent(context, SelectWayActivity.class);
        intent.putExtra("isCN", isCN);
        context.startActivity(intent);
    }

    @Override
    public CharSequence getTitleText() {
        return StringResolver.translate("kyc_realNameAuth");
    }

    @Override
    public Fragment createFragment(int pageIndex) {
        return SelectWayFragment.newInstance(isCN);
    }
}
