/*
 * Presenter side of the withdraw-address screen: loads a coin's saved addresses, adds a new one,
 * and orders a list of them for display.
 */
package app.funds.contract;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.soldavan.bitz.model.WithDrawAddressVo;

import app.rx.observer.BaseContract;

import java.util.List;

/**
 * 提币地址base view
 */

public interface WithdrawAddressContract extends BaseContract {

    void loadAddresses(FragmentActivity activity, String coinName);

    /**
     * The remark and trade password are sent along with the new address for the named coin.
     */
    void addAddress(FragmentActivity activity, String coinName, String address, String remark, String tradePwd);

    /**
     * Returns the addresses ordered for display.
     */
    List<WithDrawAddressVo> sortAddresses(Context mContext, List<WithDrawAddressVo> addressVos);
}
