/*
 * Shows an about screen whose rows each open another screen: the fee page, the version page, or a
 * web page chosen by a fixed number. The rule row is bound and handled in onViewClicked, but
 * initWidget hides it. Each tap is dispatched by view id.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.WebViewActivity;

/**
 * Description：关于
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.ll_otcrule)
    public LinearLayout ll_otcRule;

    public static void start(Context context){
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Clears the inherited immersive flag for this screen only, before the layout id is handed
        // back.
        immersive = false;
        return R.layout.activity_about;
    }

    @Override
    public void initWidget() {
        // Hidden each time the screen is set up, so its click branch runs only if something makes
        // the row visible again.
        ll_otcRule.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_otcrule, R.id.ll_fee, R.id.ll_trems_use, R.id.ll_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_otcrule:
                 // The number and null go to WebViewActivity unchanged, and it decides which page
                 // to load.
                 WebViewActivity.start(AboutActivity.this, 6, null);
                break;
            case R.id.ll_fee:
                FeeActivity.start(AboutActivity.this);
                break;
            case R.id.ll_trems_use:
                WebViewActivity.start(AboutActivity.this, 2, null);
                break;
            case R.id.ll_version:
                VersionActivity.start(this);
                break;
        }
    }

}
