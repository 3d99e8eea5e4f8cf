package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.Payload;

import java.io.File;

/**
 * Adds a payment method; PaymentBindView binds to BasePresenter2 rather than this type.
 */
public interface PaymentPresenter extends Payload {

    void uploadPaymentImage(FragmentActivity activity, File file);

    void addPaymentMethod(FragmentActivity activity, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11);

    void loadSelfPayments();
}
