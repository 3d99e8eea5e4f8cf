/*
 * Gson TypeToken subclass that fixes the generic type as List<AreaVo>, so Gson can deserialize an
 * area array into that list type.
 */
package app.area;

import com.google.gson.reflect.TypeToken;
import com.soldavan.bitz.account.other.presenter.SelectAreaPresenter;
import com.soldavan.bitz.model.AreaVo;

import java.util.List;

public class AreaTypeToken extends TypeToken<List<AreaVo>> {

    public AreaTypeToken(SelectAreaPresenter presenter) {
        super();
    }
}
