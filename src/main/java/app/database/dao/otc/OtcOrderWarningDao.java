/*
 * Saves OtcOrderWarningVo rows and counts the rows stored for an order id.
 */
package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcOrderWarningVo;

public interface OtcOrderWarningDao {

    Long insert(OtcOrderWarningVo otcOrderWarningVo);

    int countByOrderId(String orderId);
}
