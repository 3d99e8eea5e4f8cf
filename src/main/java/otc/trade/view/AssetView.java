/*
 * Callbacks that an AssetPresenter drives. They receive the single-currency price (the type
 * getMarketRateOne emits), per-coin assets (the type getOtcCoinAssets emits), a paged ad list
 * together with its page and page size (the type getTradeAdList emits), buy and sell codes with
 * their formatted errors, and the unprocessed-order state from getOrderState.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcAdVo;
import com.soldavan.android.otc.model.OtcCurrentAssetVo;
import com.soldavan.android.otc.model.OtcOrderStateVo;
import com.soldavan.android.otc.model.OtcSingleAssetVo;

import java.util.List;

public interface AssetView extends BaseView<AssetPresenter> {


    void showCurrentAssets(OtcCurrentAssetVo bean);

    void showSingleAsset(List<OtcSingleAssetVo> bean);

    void showError();

    void showListDataSuccess(int page, int pageSize, OtcAdVo otcAdVo);

    void showToSell(int code);

    void showToBuy(int code);
    void showToBuyError(String code, Object... args);
    void showToSellError(String code, Object... args);

    void showOrderState(OtcOrderStateVo bean);

}
