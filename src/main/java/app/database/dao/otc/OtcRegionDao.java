/*
 * Loads all stored OtcRegionVo rows and inserts lists of them in bulk.
 */
package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcRegionVo;

import java.util.List;

public interface OtcRegionDao {

    List<OtcRegionVo> loadAll();

    List<Long> insertAll(List<OtcRegionVo> list);
}
