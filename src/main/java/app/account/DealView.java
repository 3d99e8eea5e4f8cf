package app.account;

import app.rx.observer.TypedPayload;
import com.soldavan.bitz.model.DealHisVo;

public interface DealView extends TypedPayload<DealContract> {
    void showDealHistory(DealHisVo dealHisVo);
}
