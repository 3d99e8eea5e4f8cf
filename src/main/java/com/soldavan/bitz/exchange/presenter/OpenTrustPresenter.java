/*
 * Loads the user's open entrust orders and cancels them one at a time or in bulk, reporting each
 * outcome to the TrustOrderView supplied at construction. Results come back through observer
 * callbacks. The variants that take a FragmentActivity use a ProgressObserver bound to that
 * activity. Bulk cancel starts in cancelAll, which builds a comma-separated id string and asks for
 * confirmation before cancelAllTrust sends it.
 */
package com.soldavan.bitz.exchange.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.base.MessageDialog;
import com.soldavan.bitz.model.OrderTrustVo;

import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;
import app.trade.order.TrustOrderPresenter;
import app.trade.order.TrustOrderView;
import app.util.ClickDebouncer;

import java.util.List;

public class OpenTrustPresenter extends BasePresenter implements TrustOrderPresenter {

    public TrustOrderView view;

    public OpenTrustPresenter(TrustOrderView view) {
        this.view = view;
    }

    @Override
    public void loadOpenTrust(String key) {
        // An empty key requests the list with three arguments. Otherwise the key is split on
        // underscores, and its first two parts become the two request arguments; for example,
        // "btc_usdt" gives "btc" and "usdt".
        if (key.isEmpty()) {
            ApiServices.service.getUserNowEntrustSheet("", "", "0")
                    .subscribe(new PresenterObserver<OrderTrustVo>(this) {
                        @Override
                        public void onResult(OrderTrustVo object) {
                            view.onOpenTrustSuccess(object.getData());
                        }

                        // This override is empty and does not call super, so a failed load leaves
                        // the view untouched and skips the observer's default error handling.
                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } else {
            String[] s = key.split("_");
            ApiServices.service.getUserNowEntrustSheet(s[0], s[1])
                    .subscribe(new PresenterObserver<OrderTrustVo>(this) {
                        @Override
                        public void onResult(OrderTrustVo object) {
                            view.onOpenTrustSuccess(object.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }


    }

    @Override
    public void loadOpenTrust(String symbol, String side, String price, FragmentActivity activity) {
        // Unlike the key-based overload, this one is bound to the activity through a
        // ProgressObserver and keeps the observer's default error handling.
        ApiServices.service.getUserNowEntrustSheet(symbol, side, price)
                .subscribe(new ProgressObserver<OrderTrustVo>(this, activity) {
                    @Override
                    public void onResult(OrderTrustVo object) {
                        view.onOpenTrustSuccess(object.getData());
                    }
                });
    }

    @Override
    public void cancelTrust(String id, FragmentActivity activity) {
        // On success the view is only told that a cancel finished; the order list itself is not
        // reloaded here.
        ApiServices.service.cancelEntrustSheet(id)
                .subscribe(new ProgressObserver<Object>(this, activity) {
                    @Override
                    public void onResult(Object object) {
                        view.onCancelTransSuccess();
                    }
                });
    }

    @Override
    public void cancelAllTrust(FragmentActivity activity, String idStr) {
        // idStr arrives exactly as cancelAll built it, with every id followed by a comma.
        ApiServices.service.cancelAllEntrustSheet(idStr)
                .subscribe(new ProgressObserver<Object>(this, activity) {
                    @Override
                    public void onResult(Object object) {
                        view.onCancelAllSuccess();
                    }
                });
    }

    @Override
    public void cancelAll(List<OrderTrustVo.OrderVo> data, FragmentActivity activity) {
        // When ClickDebouncer reports a rapid click, the method returns before building ids or
        // showing a dialog.
        if (ClickDebouncer.isRapidClick()) return;
        // A null or empty list means there is nothing to cancel, so no dialog is shown.
        if (data == null || data.size() == 0) {
            return;
        }

        // Each id is followed by a comma, so the string keeps a trailing comma; ids 5 and 9 give
        // "5,9,".
        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            idStr.append(data.get(i).getId());
            idStr.append(",");
        }

        // The dialog is not cancelable. The bulk cancel request is sent only from the ok listener,
        // which is wired to the right-hand button.
        new MessageDialog.Builder(activity)
                .setCancelable(false)
                .hideTitle()
                .setMessage("order_cancle_all_tip")
                .setRightButtonText("ok")
                .setLeftButtonText("Cancel")
                .setOkListener((dialog, button) -> {
                    // The dialog closes before the request starts. idStr is the builder captured
                    // from the enclosing call.
                    dialog.dismiss();
                    cancelAllTrust(activity, idStr.toString());
                }).show();

    }
}
