package app.account;

import app.rx.observer.TypedPayload;
import com.soldavan.bitz.model.DistriVo;

public interface DistriView extends TypedPayload<DistriContract> {

    void showDistribution(DistriVo distriVo);
}
