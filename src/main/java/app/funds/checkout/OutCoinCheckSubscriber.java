/*
 * A dialog-bound observer for a withdraw check. On a result it posts event 100000034 on the app
 * EventBus, carrying the response's eid as an Integer and its email, and then dismisses the dialog
 * it was given.
 */
package app.funds.checkout;

import android.support.v4.app.FragmentActivity;

import com.soldavan.bitz.account.funds.ui.dialog.OutCoinCheckDialog;
import com.soldavan.bitz.model.WithDrawOutCoinVo;

import app.net.rx.DialogObserver;
import app.event.EventBus;

public class OutCoinCheckSubscriber extends DialogObserver<WithDrawOutCoinVo> {

    public final OutCoinCheckDialog dialog2;

    public OutCoinCheckSubscriber(OutCoinCheckDialog dialog, FragmentActivity activity) {
        super(activity);
        dialog2 = dialog;
    }

    @Override
    public void onResult(WithDrawOutCoinVo response) {
        EventBus.getInstance().post(100000034, Integer.valueOf(response.getEid()), response.getEmail());
        dialog2.dismiss();
    }

}
