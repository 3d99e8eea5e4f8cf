package app.info;

import com.soldavan.bitz.model.InfoVo;

import app.rx.observer.BaseView;

/**
 * View that receives the loaded InfoVo, typed by InfoContract.
 */
public interface InfoView extends BaseView<InfoContract> {
    void onOnlyListSuccess(InfoVo infoVo);
}
