/*
 * Lets the user pick a coin from a searchable indexed list and returns the choice to the launching
 * activity as a result. launchForResult passes a chooseType extra. initWidget builds the adapter
 * and presenter and starts the first load, and each edit in the search box asks the same presenter
 * to filter. A tap goes to returnSelectedCoin, which sets the result and finishes only when the
 * current mode accepts that coin. The presenter is created in initWidget, so the text callbacks
 * depend on initWidget having run first.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.app.Activity;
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
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.bitz.account.funds.presenter.SelectCoinPresenter;

import app.trade.adapter.CoinSelectAdapter;
import app.funds.contract.CoinListView;

import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCoinActivity extends BaseActivity implements CoinListView, TextWatcher {

    @BindView(R.id.indexableLayout)
    public IndexableLayout indexableLayout;

    @BindView(R.id.et_search)
    public EditText et_search;

    public CoinSelectAdapter coinAdapter;

    public SelectCoinPresenter presenter;

    /**
     * Starts the picker with request code 45. The caller matches that code in its onActivityResult
     * and reads the coinName and coinDetailName extras that returnSelectedCoin sets.
     */
    public static void launchForResult(Activity activity, int chooseType) {
        Intent intent = new Intent(activity, SelectCoinActivity.class);
        intent.putExtra("chooseType", chooseType);
        activity.startActivityForResult(intent, 45);
    }

    @Override
    public void showCoins(List<CoinTable> coins) {
        // An empty list hides the index view but does not clear the adapter, so earlier rows stay
        // loaded. INVISIBLE keeps the view's space in the layout.
        if (coins.size() > 0) {
            indexableLayout.setVisibility(View.VISIBLE);
            coinAdapter.setDatas(coins);
        } else {
            indexableLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initWidget() {
        // Defaults to 0 when the extra is missing. It is final so the click lambda below can
        // capture it.
        final int chooseType = getIntent().getIntExtra("chooseType", 0); // 0:充币,1:提币,2:选择币种

        et_search.addTextChangedListener(this);
        setTitleFormatted("chooseCoin");
        indexableLayout.setStickyEnable(false);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        coinAdapter = new CoinSelectAdapter(this, chooseType);
        indexableLayout.setAdapter(coinAdapter);

        indexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.main_color));//快速索引条 MD风格
        indexableLayout.setCompareMode(1);

        coinAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            // Only rows with a non-negative original position lead to a selection.
            if (originalPosition >= 0) {
                returnSelectedCoin(chooseType, entity);
            }
        });
        presenter = new SelectCoinPresenter(this);
        // The presenter is registered as a lifecycle observer before loadCoins starts its first
        // load.
        getLifecycle().addObserver(presenter);
        presenter.loadCoins();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change, deletions included, filters again on the whole current text. showCoins is
        // the view method this activity exposes for the results.
        presenter.filterCoins(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectcoin;
    }

    public final void returnSelectedCoin(int chooseType, CoinTable entity) {
        Intent mIntent = new Intent();
        mIntent.putExtra("coinName", entity.getName());
        mIntent.putExtra("coinDetailName", entity.getDisplay());
        // Modes 0 and 1 return only when the coin's in_status or out_status, respectively, equals
        // "0". Otherwise the tap does nothing and the picker stays open. For example, mode 1 with
        // out_status "1" leaves the screen as it is. Mode 2 always returns, and any other mode is
        // ignored.
        switch (chooseType) {
            // 0:充币
            case 0:
                if (entity.getIn_status().equals("0")) {
                    setResult(Constants.SELECTCOIN_RESULTCODE, mIntent);
                    finish();
                }
                break;
            // 1:提币
            case 1:
                if (entity.getOut_status().equals("0")) {
                    setResult(Constants.SELECTCOIN_RESULTCODE, mIntent);
                    finish();
                }
                break;
            // 2:选择币种
            case 2:
                setResult(Constants.SELECTCOIN_RESULTCODE, mIntent);
                finish();
                break;
            default:
                break;
        }
    }

}
