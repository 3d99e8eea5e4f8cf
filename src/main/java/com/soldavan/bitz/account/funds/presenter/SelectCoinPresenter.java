/*
 * Loads the catalog coins with status "0" and filters them by a search string against name and
 * display name. Each result is sent to the view.
 */
package com.soldavan.bitz.account.funds.presenter;

import android.text.TextUtils;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.bean.CoinTable;

import app.funds.contract.CoinListContract;
import app.funds.contract.CoinListView;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectCoinPresenter extends BasePresenter implements CoinListContract {

    public CoinListView view;
    /**
     * Full list from the last loadCoins. filterCoins searches this list, so it has to load first.
     */
    public List<CoinTable> allCoins = new ArrayList<>();
    /**
     * Reused for every search, so the view always gets this same list instance, refilled.
     */
    public List<CoinTable> filteredCoins = new ArrayList<>();

    public SelectCoinPresenter(CoinListView view) {
        this.view = view;
    }

    public void loadCoins() {
        // Cleared before the request so a reload replaces the list instead of adding to it.
        allCoins.clear();
        ApiServices.INSTANCE.getCoinList().subscribe(new PresenterObserver<List<CoinTable>>(this) {
            @Override
            public void onResult(List<CoinTable> coinTables) {
                for (CoinTable coinTable : coinTables) {
                    if (coinTable.getStatus().equals("0")) {
                        allCoins.add(coinTable);
                    }
                }
                view.showCoins(allCoins);
            }
        });
    }


    public void filterCoins(String name) {
        // A null or empty query restores the full list without filtering.
        if (TextUtils.isEmpty(name)) {
            view.showCoins(allCoins);
        } else {
            filteredCoins.clear();
            for (CoinTable coinTable : allCoins) {
                // The query is lower-cased. The name is matched as stored, while the display name
                // is lower-cased too. "Bt" becomes "bt" and matches a display name "BTX".
                if (coinTable.getName().contains(name.toLowerCase()) || coinTable.getDisplay().toLowerCase().contains(name.toLowerCase())) {
                    filteredCoins.add(coinTable);
                }
            }
            view.showCoins(filteredCoins);
        }
    }

}
