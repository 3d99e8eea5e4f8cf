/*
 * Callbacks a view implements to receive home-page static data: news and banner lists, a map of
 * rates keyed by string, and a list of markets.
 */
package app.data.staticdata;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.model.BannerVo;
import com.soldavan.bitz.model.NewsVo;
import com.soldavan.bitz.model.RateVo;

import app.rx.observer.BaseView;

import java.util.List;
import java.util.Map;

public interface StaticDataView extends BaseView<StaticDataContract> {
    void onNewsSuccess(List<NewsVo> newsVoList);

    void onBannerSuccess(List<BannerVo> newsVoList);

    void onCoinRateSuccess(Map<String, RateVo> coinRateList);

    void onNewstCoinListSuccess(List<MarketsDetailVo> newsCoinList);

}
