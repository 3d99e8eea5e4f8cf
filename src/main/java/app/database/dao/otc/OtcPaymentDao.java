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

    /**
     * Every row, as loadAll.
     */
    List<OtcPaymentVo> getAll();

    List<OtcPaymentVo> queryAll();

    OtcPaymentVo getPayment(String s_payment_id);

    /**
     * The payment's name, as findNameById.
     */
    String query(String s_payment_id);

    String queryPaymentName(String s_payment_id);

    String getPaymentName(String s_payment_id);

    String getPaymentTypeName(String s_payment_id);
}
