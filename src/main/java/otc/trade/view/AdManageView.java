/*
 * Ad management callbacks: an OtcAdvManageVo list (the type getAdList emits), an OtcVo paired with
 * an int code, open-order codes, and buy or sell pre-check errors.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcAdvManageVo;
import com.soldavan.android.otc.model.OtcVo;

public interface AdManageView extends BaseView<BasePresenter2> {
    void showOtcAdvListData(OtcAdvManageVo data);
    void showOtcAdvTypeData(OtcVo data,int code);
    void showError();
    void openOrder(int code);
    void preBuyOpenError(String code, Object... args);
    void preSellOpenError(String code, Object... args);
}
