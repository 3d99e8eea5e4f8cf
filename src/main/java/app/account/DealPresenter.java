package app.account;

import app.rx.observer.TypedPayload;
import com.soldavan.bitz.model.DealHisVo;

public interface DealPresenter extends TypedPayload<DealView> {
    void showDealHistory(DealHisVo dealHisVo);
}
