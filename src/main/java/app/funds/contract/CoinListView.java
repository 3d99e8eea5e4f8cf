/*
 * View that receives the coin rows stored in the local database.
 */
package app.funds.contract;

import com.soldavan.android.common.data.local.database.bean.CoinTable;

import app.rx.observer.BaseView;

import java.util.List;

public interface CoinListView extends BaseView<CoinListContract> {

    void showCoins(List<CoinTable> coins);
}
