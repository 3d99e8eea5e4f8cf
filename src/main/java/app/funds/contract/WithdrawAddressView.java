package app.funds.contract;

import com.soldavan.bitz.model.WithDrawAddressVo;

import app.rx.observer.BaseView;

import java.util.List;

/**
 * 提币地址列表
 */
public interface WithdrawAddressView extends BaseView<WithdrawAddressContract> {

    /**
     * An added address has its own call apart from showAddresses.
     */
    void onAddressAdded();

    void showAddresses(List<WithDrawAddressVo> addressVos);
}
