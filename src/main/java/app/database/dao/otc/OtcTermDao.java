/*
 * Looks up one stored OtcTermVo by its id and bulk-inserts lists of them.
 */
package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcTermVo;

import java.util.List;

public interface OtcTermDao {

    OtcTermVo findById(String s_term_id);

    List<Long> insertAll(List<OtcTermVo> list);
}
