package order.dialog.listener;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderSellDialog;

/**
 * Cancel button of the sell dialog's "bind this payment method" prompt: closes the prompt only,
 * the sell dialog under it stays open.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    private final OtcAdvPlaceOrderSellDialog sellDialog;

    public DismissClickListener(OtcAdvPlaceOrderSellDialog sellDialog) {
        this.sellDialog = sellDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
