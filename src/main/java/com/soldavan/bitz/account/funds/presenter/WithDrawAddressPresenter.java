/*
 * Loads a coin's saved withdrawal addresses and adds new ones through the remote API, handing
 * results to the view, and reorders address lists so coins active in the local pair database come
 * first. Both requests use a ProgressObserver built from this presenter and the calling activity:
 * loadAddresses passes the received list unchanged to showAddresses, and addAddress calls
 * onAddressAdded once the request succeeds. sortAddresses reuses the two list fields as working
 * storage, so each call clears and refills them and returns the otherAddresses list object itself,
 * which the next call overwrites.
 */
package com.soldavan.bitz.account.funds.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.bitz.model.WithDrawAddressVo;

import app.net.rx.ProgressObserver;
import app.funds.contract.WithdrawAddressContract;
import app.funds.contract.WithdrawAddressView;
import app.net.api2.ApiServices;

import java.util.ArrayList;
import java.util.List;

public class WithDrawAddressPresenter extends BasePresenter implements WithdrawAddressContract {
    public WithdrawAddressView view;
    /**
     * Coins that are not in the active-name list; after sortAddresses it also holds the matched
     * addresses at its front and is the returned result.
     */
    public List<WithDrawAddressVo> otherAddresses = new ArrayList<>();
    /**
     * At most one address per active coin, in the order of the active names.
     */
    public List<WithDrawAddressVo> matchedAddresses = new ArrayList<>();

    public WithDrawAddressPresenter(WithdrawAddressView view) {
        this.view = view;
    }


    @Override
    public void loadAddresses(FragmentActivity activity, String coinName) {
        ApiServices.service.addressList(coinName)
                .subscribe(new ProgressObserver<List<WithDrawAddressVo>>(this, activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResult(List<WithDrawAddressVo> addressVos) {
                        view.showAddresses(addressVos);
                    }
                });
    }

    @Override
    public void addAddress(FragmentActivity activity, String coinName, String address, String remark, String tradePwd) {
        ApiServices.service.addAddress(coinName, address, remark, tradePwd)
                .subscribe(new ProgressObserver<Object>(this, activity) {
                    @Override
                    public void onResult(Object o) {
                        view.onAddressAdded();
                    }
                });
    }

    @Override
    public List<WithDrawAddressVo> sortAddresses(Context mContext, List<WithDrawAddressVo> addressVos) {
        // Both lists are emptied first because they are fields shared across calls; without this,
        // addresses from an earlier call would repeat in the result.
        otherAddresses.clear();
        matchedAddresses.clear();
        List<String> coinNames = BitZDataBase.getInstance().getPairQueueDao().getActiveNames();
        //从addressVos中取差集，分离otherAddresses
        for (WithDrawAddressVo vo : addressVos) {
            String coin = vo.getCoin();
            // Active names are compared upper-cased here, while the matching loop below expects
            // the address's coin in lower case.
            if (!coinNames.contains(coin.toUpperCase())) {
                otherAddresses.add(vo);
            }
        }
        //按coinNames的顺序取出每个币种匹配的第一个地址
        for (String coinName : coinNames) {
            for (WithDrawAddressVo vo : addressVos) {
                if (coinName.toLowerCase().equals(vo.getCoin())) {
                    matchedAddresses.add(vo);
                    break;
                }
            }
        }
        // Inserting at index 0 puts the matched addresses, in active-name order, ahead of the
        // others, giving [btc#1, eth, usdt] for the example above.
        otherAddresses.addAll(0, matchedAddresses);
        return otherAddresses;
    }
}
