package app.info;

import com.soldavan.bitz.model.InfoVo;

import app.rx.observer.TypedPayload;

/**
 * View that receives the loaded InfoVo, typed by InfoContract.
 */
public interface InfoView extends TypedPayload<InfoContract> {
    void onOnlyListSuccess(InfoVo infoVo);
}
