/*
 * Settings screen with a logout button and an entry to language settings. Logout is confirmed
 * through a dialog first. The logout request then runs, and once its result arrives the local
 * session is cleared and the screen closes.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

import app.account.session.UserSession;
import app.net.rx.DialogObserver;
import app.util.DialogUtil;
import app.net.api2.ApiServices;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.btn_logout)
    public Button mBtnLogout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        // Sets the inherited immersive flag to false as a side effect of supplying the layout.
        this.immersive = false;
        return R.layout.activity_setting;
    }


    public final void logout() {
        ApiServices.api.logout().subscribe(new DialogObserver<LoginVo>(this) {
            @Override
            public void onResult(LoginVo loginVo) {
                // The local session is cleared only after the server call returns a result, not at
                // the moment the dialog is confirmed.
                UserSession.getInstance().logout();
                finish();
            }
        });
    }

    @Override
    public void initWidget() {
        // With an empty session token the logout button is hidden, leaving only the language entry
        // usable.
        if (UserSession.getInstance().getToken().equals("")) {
            mBtnLogout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_logout,R.id.ll_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                DialogUtil.createHtmlConfirmDialog(this, "logout", (dialog, which) -> {
                    logout();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }, null).show();
                break;
            case R.id.ll_language:
                LanguageSettingActivity.start(this);
                break;
        }
    }
}
