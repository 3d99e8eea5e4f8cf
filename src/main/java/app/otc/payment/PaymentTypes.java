/*
 * Turns stored payment-method data into display text: parseValue reads the value field of a small
 * JSON object, and getPayTypeTitle looks up a method's stored name by id and maps it to a
 * translated title.
 */
package app.otc.payment;

import com.soldavan.android.common.data.local.database.BitZDataBase;

import app.i18n.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTypes {

    /**
     * 解析{"value":"微信"} 成微信
     */
    public static String parseValue(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.optString("value");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON ends here with an empty string, and optString also gives an empty string
        // when the value key is absent.
        return "";
    }

    public static String getPayTypeTitle(String info) {
        switch (BitZDataBase.getInstance().getOtcPaymentDao().findNameById(info)) {
            case "微信":
                return StringResolver.translate("pay_id_2_title");
            case "支付宝":
                return StringResolver.translate("pay_id_1_title");
            case "银行转账":
                return StringResolver.translate("pay_id_3_title");
            case "西联汇款":
                return StringResolver.translate("pay_id_4_title");
        }
        // Any name outside the four matched cases falls back to the same title key as the third
        // case.
        return StringResolver.translate("pay_id_3_title");
    }
}
