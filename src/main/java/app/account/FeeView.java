/*
 * Display callbacks for fee data: trading-pair fees arrive as PairInfoVo rows and coin fees as
 * CoinTable rows, typed to FeeContract.
 */
package app.account;

import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;

import app.rx.observer.BaseView;

import java.util.List;

public interface FeeView  extends BaseView<FeeContract> {

    void showDealFee(List<PairInfoVo> vos);

    void showCoinFee(List<CoinTable> coinTables);
}
