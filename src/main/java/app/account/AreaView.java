package app.account;

import app.rx.observer.TypedPayload;
import com.soldavan.bitz.model.AreaVo;

import java.util.List;

public interface AreaView extends TypedPayload<AreaContract> {

    void showAreas(List<AreaVo> areaVos);
}
