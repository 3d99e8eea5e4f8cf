package app.info;

import com.soldavan.bitz.model.InfoVo;

import app.rx.observer.TypedPayload;

/**
 * View that receives the loaded InfoVo, typed by InfoBaseView.
 */
public interface InfoView extends TypedPayload<InfoBaseView> {
    void onOnlyListSuccess(InfoVo infoVo);
}
