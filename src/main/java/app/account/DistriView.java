/*
 * Display callback that receives one DistriVo distribution, bound to DistriContract via BaseView.
 */
package app.account;

import app.rx.observer.BaseView;
import com.soldavan.bitz.model.DistriVo;

public interface DistriView extends BaseView<DistriContract> {

    void showDistribution(DistriVo distriVo);
}
