/*
 * Display callback that receives the list of AreaVo entries, bound to AreaContract via BaseView.
 */
package app.account;

import app.rx.observer.BaseView;
import com.soldavan.bitz.model.AreaVo;

import java.util.List;

public interface AreaView extends BaseView<AreaContract> {

    void showAreas(List<AreaVo> areaVos);
}
