package app.account;

import app.rx.observer.TypedPayload;
import com.soldavan.bitz.model.DistriVo;

public interface DistriPresenter extends TypedPayload<DistriView> {

    void showDistribution(DistriVo distriVo);
}
