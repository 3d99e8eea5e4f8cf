package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.otc.model.OtcAdvDealVo;

import app.rx.observer.BaseContract;

/**
 * Places an order on an ad; OrderGenerateView binds to BasePresenter2, not this type.
 */
public interface OrderGeneratePresenter extends BaseContract {

    void loadAdvDetail(FragmentActivity activity, String id);

    void loadOverNum(OtcAdvDealVo otcAdvDealVo);

    void loadPaymentMethods(OtcAdvDealVo otcAdvDealVo);

    void createSellOrder(FragmentActivity activity, String adId, String amountMoney, String number, String paymentIds, String precisionMoney);
}
