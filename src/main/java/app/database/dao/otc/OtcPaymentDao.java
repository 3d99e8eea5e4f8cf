package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;

import java.util.List;

/**
 * Read-only queries on the otcpayment table, keyed by s_payment_id.
 */
public interface OtcPaymentDao {

    List<OtcPaymentVo> loadAll();

    OtcPaymentVo findById(String s_payment_id);

    String findNameById(String s_payment_id);

    List<Long> insertAll(List<OtcPaymentVo> list);
}
