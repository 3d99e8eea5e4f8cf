/*
 * Declares two loadOpenTrust overloads: one takes a single key, the other takes symbol, side and
 * price. It also declares three cancel forms: one id, an id string, or a list of orders.
 */
package app.trade.order;

import android.support.v4.app.FragmentActivity;

import com.soldavan.bitz.model.OrderTrustVo;

import app.rx.observer.BaseContract;

import java.util.List;

/**
 * Presenter type for open trust orders: loads, places and cancels them.
 */
public interface TrustOrderPresenter extends BaseContract {

    void loadOpenTrust(String key);

    void loadOpenTrust(String symbol, String side, String price, FragmentActivity activity);

    void cancelTrust(String id, FragmentActivity activity);

    void cancelAllTrust(FragmentActivity activity, String idStr);

    void cancelAll(List<OrderTrustVo.OrderVo> data, FragmentActivity activity);
}
