/*
 * Screen for picking a trading pair. start opens it for a result with the current pair name, and
 * initWidget hosts a MarketsFragment in exchange mode seeded with that name. The screen closes
 * with RESULT_OK in one of two ways: finishWithResult returns the chosen MarketsDetailVo under the
 * key marketDetailVo, or a search screen started with REQUEST_SEARCH_FROM_EXCHANGE succeeds and
 * its result Intent is passed back unchanged.
 */
package com.soldavan.bitz.exchange.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.market.MarketsFragment;

public class SelectPairActivity extends BaseActivity {
    public static void start(Activity activity, String pairName) {
        Intent intent = new Intent(activity, SelectPairActivity.class);
        intent.putExtra("pairName", pairName);
        // The caller must match Constants.REQUEST_SELECT_PAIR in its own onActivityResult to
        // receive the chosen pair.
        activity.startActivityForResult(intent, Constants.REQUEST_SELECT_PAIR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectpair;
    }


    @Override
    public void initWidget() {
        setTransparentStatusBar();
        MarketsFragment fragment = MarketsFragment.newInstance(Constants.FROM_EXCHANGE,getIntent().getStringExtra("pairName"));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.fl_contains, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Constants.REQUEST_SEARCH_FROM_EXCHANGE && resultCode == RESULT_OK){
            // Any other request code, or a search that did not return RESULT_OK, leaves this
            // screen open.
            setResult(RESULT_OK,data);
            this.finish();
        }
    }

    /**
     * 返回数据
     */
    public void finishWithResult(MarketsDetailVo bean) {
        Intent intent = new Intent();
        intent.putExtra("marketDetailVo",bean);
        setResult(RESULT_OK,intent);
        this.finish();
    }
}
