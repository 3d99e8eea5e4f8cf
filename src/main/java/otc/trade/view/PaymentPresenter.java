package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

import java.io.File;

/**
 * Adds a payment method; PaymentBindView binds to BasePresenter2 rather than this type.
 */
public interface PaymentPresenter extends BaseContract {

    void uploadPaymentImage(FragmentActivity activity, File file);

    void addPaymentMethod(FragmentActivity activity, String paymentId, String pwd, String name, String bank, String subbranch, String account, String qrCodeUrl, String surname, String country, String city, String identityNo);

    void loadSelfPayments();
}
