package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;

import java.util.List;

/**
 * Queries on the otcpayment table, keyed by s_payment_id; insertAll fills it when it is synced.
 */
public interface OtcPaymentDao {

    List<OtcPaymentVo> loadAll();

    OtcPaymentVo findById(String s_payment_id);

    String findNameById(String s_payment_id);

    List<Long> insertAll(List<OtcPaymentVo> list);
}
