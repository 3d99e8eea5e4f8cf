/*
 * Shows the open OTC coins stored in the local database in an indexed list and returns the tapped
 * coin to the caller. initWidget does everything in one pass: it sets up the adapter, installs the
 * click handler, and reads the coin list on the thread that runs it. Callers such as
 * TransRecordActivity get the name, description and coin id back as result extras.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;

import app.trade.adapter.OtcCoinAdapter;

import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectOtcCoinActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.indexableLayout)
    public IndexableLayout indexableLayout;

    @BindView(R.id.et_search)
    public EditText et_search;

    public OtcCoinAdapter coinAdapter;

    @Override
    public void initWidget() {

        et_search.addTextChangedListener(this);
        setTitleFormatted("chooseCoin");
        indexableLayout.setStickyEnable(false);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        coinAdapter = new OtcCoinAdapter(this);
        indexableLayout.setAdapter(coinAdapter);

        indexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.blue));//快速索引条 MD风格
        indexableLayout.setCompareMode(0);

        coinAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            // The full coin record is looked up by the row's s_otc_coin_id to get the name and
            // description, while s_coin_id comes from the row itself. The lookup runs before the
            // position check, so every tap performs it.
            OtcCoinListVo otcCoinListVo =
                    BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinListVoByOtcCoinId(entity.getS_otc_coin_id());
            if (originalPosition >= 0) {
                Intent mIntent = new Intent();
                mIntent.putExtra("coinName", otcCoinListVo.getCoin_name());
                mIntent.putExtra("coinDetailName", otcCoinListVo.getDescribe());
                mIntent.putExtra("s_coin_id", entity.getS_coin_id());
                // Uses the same result code as SelectCoinActivity and adds an s_coin_id extra,
                // which TransRecordActivity reads.
                setResult(Constants.SELECTCOIN_RESULTCODE, mIntent);
                finish();
            }
        });

        // The read happens directly here rather than through a presenter. An empty result hides
        // the list view.
        List<OtcOpenCoinListVo> list = BitZDataBase.getInstance().getOtcOpenCoinListDao().findAllOpenCoins();
        if (list.size() > 0) {
            indexableLayout.setVisibility(View.VISIBLE);
            coinAdapter.setDatas(list);
        } else {
            indexableLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectcoin;
    }

}
