package app.funds.contract;

import com.soldavan.android.otc.model.AssetsVo;
import com.soldavan.android.otc.model.OtcSingleAssetVo;

import app.rx.observer.BaseView;

import java.util.List;

/**
 * 资金主页view
 */
public interface AssetsView extends BaseView<AssetsContract> {

    void showSingleAssets(List<OtcSingleAssetVo> assetsVos);

    void showAssets(AssetsVo assetsVo);

    /**
     * Takes the finished transfer's type; the other two calls deliver asset data.
     */
    void onTransferDone(int type);
}
