package order.dialog.listener;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.otc.ui.activity.OtcAddPaymentMethodActivity;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderSellDialog;

/**
 * Confirm button of the sell dialog's "bind this payment method" prompt: opens the add screen for
 * the payment type the user tapped, in "otc" mode because the user has not bound it yet.
 */
public class AddPaymentClickListener implements DialogInterface.OnClickListener {

    private final OtcAdvPlaceOrderSellDialog sellDialog;
    private final String paymentId;

    public AddPaymentClickListener(OtcAdvPlaceOrderSellDialog sellDialog, String paymentId) {
        this.sellDialog = sellDialog;
        this.paymentId = paymentId;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Nothing opens once the sell dialog has left its activity.
        if (sellDialog.getActivity() != null) {
            OtcAddPaymentMethodActivity.launch(sellDialog.getActivity(), "otc", paymentId);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
