/*
 * Contract for OtcOpenCoinListVo rows: findAllOpenCoins reads them all, and insertAll stores a
 * batch and returns the row IDs.
 */
package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;

import java.util.List;

public interface OtcOpenCoinListDao {
    /**
     * 获取已开通的币
     */
    List<OtcOpenCoinListVo> findAllOpenCoins();

    List<Long> insertAll(List<OtcOpenCoinListVo> list);
}
