/*
 * Contract for the otccurrencyn table: list every currency, fetch one currency or its abbreviation
 * by ID, and store a batch.
 */
package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;

import java.util.List;

public interface OtcCurrencyDao {
    // 全查询
    List<OtcCurrencynVo> findAll();

    // 根据ID查对象
    OtcCurrencynVo findCurrencyById(String Id);

    /**
     * 获取一个ID对应的交易币缩写
     */
    String getAbbreviateById(String Id);

    List<Long> insertAll(List<OtcCurrencynVo> list);
}
