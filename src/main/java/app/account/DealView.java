/*
 * Display callback that receives one DealHisVo of deal history, bound to DealContract via
 * BaseView.
 */
package app.account;

import app.rx.observer.BaseView;
import com.soldavan.bitz.model.DealHisVo;

public interface DealView extends BaseView<DealContract> {
    void showDealHistory(DealHisVo dealHisVo);
}
