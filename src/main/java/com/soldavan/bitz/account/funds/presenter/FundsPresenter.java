/*
 * Builds the asset list shown on the funds screen in two chained requests. loadCoins rebuilds two
 * lists from the coin catalog: favourites, taken from the locally stored active names, and every
 * other coin with status "0". It then calls loadBalance, which copies balance fields onto matching
 * entries by name and sorts the non-favourites. The favourites are then placed in front and the
 * result is sent to the view inside the BalanceVo. loadSafeInfo is independent and only forwards
 * security info.
 */
package com.soldavan.bitz.account.funds.presenter;

import android.content.Context;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.bitz.model.BalanceVo;
import com.soldavan.bitz.model.SafeVo;

import app.funds.contract.FundsContract;
import app.funds.contract.FundsView;
import app.markets.manager.BalanceBtcComparator;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FundsPresenter extends BasePresenter implements FundsContract {

    public FundsView view;
    /**
     * Non-favourite coins, filled by loadCoins. After loadBalance it also holds the favourites at
     * its start.
     */
    public List<BalanceVo.InfoBean> coins = new ArrayList<>();
    /**
     * Favourite coins, in the same order as favoriteNames.
     */
    public List<BalanceVo.InfoBean> favoriteCoins = new ArrayList<>();
    /**
     * Upper-case names read from the local database. A coin name is upper-cased before it is
     * checked against these.
     */
    public List<String> favoriteNames;


    public FundsPresenter(FundsView view, Context context) {
        this.view = view;
    }

    public void loadCoins() {
        // Both lists are cleared before the request, so a reload does not append to the old
        // results.
        coins.clear();
        favoriteCoins.clear();
        favoriteNames = BitZDataBase.getInstance().getPairQueueDao().getActiveNames();
        ApiServices.INSTANCE.getCoinList().subscribe(new PresenterObserver<List<CoinTable>>(this) {
            @Override
            public void onResult(List<CoinTable> coinTables) {
                for (CoinTable coinTable : coinTables) {
                    BalanceVo.InfoBean coin = new BalanceVo.InfoBean();
                    coin.setDisplay(coinTable.getDisplay());
                    coin.setIn_status(coinTable.getIn_status());
                    coin.setOut_status(coinTable.getOut_status());
                    coin.setName(coinTable.getName());
                    coin.setStatus(coinTable.getStatus());
                    // Only coins with status "0" enter the main list, and a favourite never
                    // appears in both lists. With favorites ["ABC"], coin "abc" is skipped here
                    // and "def" is kept.
                    if (coin.getStatus().equals("0") && !favoriteNames.contains(coin.getName().toUpperCase())) {
                        coins.add(coin);
                    }
                }
                // This walks favoriteNames rather than the catalog, so favourites keep the stored
                // order. Status is not checked here, and the first catalog match wins.
                for (String name : favoriteNames) {
                    for (CoinTable coinTable : coinTables) {
                        if (name.toLowerCase().equals(coinTable.getName())) {
                            BalanceVo.InfoBean coin = new BalanceVo.InfoBean();
                            coin.setDisplay(coinTable.getDisplay());
                            coin.setIn_status(coinTable.getIn_status());
                            coin.setOut_status(coinTable.getOut_status());
                            coin.setName(coinTable.getName());
                            coin.setStatus(coinTable.getStatus());
                            favoriteCoins.add(coin);
                            break;
                        }
                    }
                }
                // Balances are fetched only after both lists exist, because loadBalance fills in
                // those same objects.
                loadBalance();
            }
        });
    }

    public final void loadBalance() {
        ApiServices.INSTANCE.getUserAssets().subscribe(new PresenterObserver<BalanceVo>(this) {

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the view gets the error message.
                super.onError(e);
                view.onFundsError(e.getMessage());
            }

            @Override
            public void onResult(BalanceVo balanceVo) {

                // Matching is by exact name. A coin with no balance entry keeps its unset fields,
                // and a balance entry for a coin in neither list is dropped.
                for (int i = 0; i < balanceVo.getInfo().size(); i++) {
                    for (int j = 0; j < coins.size(); j++) {
                        if (balanceVo.getInfo().get(i).getName().equals(coins.get(j).getName())) {
                            coins.get(j).setOver(balanceVo.getInfo().get(i).getOver());
                            coins.get(j).setLock(balanceVo.getInfo().get(i).getLock());
                            coins.get(j).setBtc(balanceVo.getInfo().get(i).getBtc());
                            coins.get(j).setCny(balanceVo.getInfo().get(i).getCny());
                            coins.get(j).setUsd(balanceVo.getInfo().get(i).getUsd());
                            break;
                        }
                    }
                    for (int j = 0; j < favoriteCoins.size(); j++) {
                        if (balanceVo.getInfo().get(i).getName().equals(favoriteCoins.get(j).getName())) {
                            favoriteCoins.get(j).setOver(balanceVo.getInfo().get(i).getOver());
                            favoriteCoins.get(j).setLock(balanceVo.getInfo().get(i).getLock());
                            favoriteCoins.get(j).setBtc(balanceVo.getInfo().get(i).getBtc());
                            favoriteCoins.get(j).setCny(balanceVo.getInfo().get(i).getCny());
                            favoriteCoins.get(j).setUsd(balanceVo.getInfo().get(i).getUsd());
                            break;
                        }
                    }
                }
                // Only the non-favourites are sorted. Favourites keep their stored order.
                Collections.sort(coins, new BalanceBtcComparator(false));
                // Continuing the example, coins [def] and favorites [abc] become [abc, def].
                coins.addAll(0, favoriteCoins);
                balanceVo.setInfo(coins);
                view.onFundsSuccess(balanceVo);
            }
        });
    }

    //更新安全认证信息
    public void loadSafeInfo() {

        ApiServices.INSTANCE.getAssetsInfo().subscribe(new PresenterObserver<SafeVo>(this) {
            @Override
            public void onResult(SafeVo safeVo) {
                view.onUpdateSafeSuccess(safeVo);
            }
        });
    }
}
