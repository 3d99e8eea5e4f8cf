/*
 * Drives a payment-method binding screen: uploading a payment image, saving a payment method and
 * listing the user's own methods, with results sent to a PaymentBindView. Uploading makes no
 * network call here. It builds a multipart form and posts it on the event bus under a numeric
 * code, so no upload result comes back through this presenter.
 */
package com.soldavan.android.otc.presenter;

import android.support.v4.app.FragmentActivity;

import app.event.EventBus;
import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.model.OtcVo;

import otc.trade.api.OtcApiFactory;
import otc.trade.view.PaymentBindView;
import otc.trade.view.PaymentPresenter;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OtcAddPaymentMethodPresenter extends BasePresenter implements PaymentPresenter {

    public PaymentBindView view;

    public OtcAddPaymentMethodPresenter(PaymentBindView view) {
        this.view = view;
    }


    /**
     * 图片上传: posts the multipart body on the event bus
     */
    @Override
    public void uploadPaymentImage(FragmentActivity activity, File file) {

        // The file is declared as image/jpeg whatever its extension.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form carries a "type" field of "2" and the file under "file" with its own file name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", "2")
                .addFormDataPart("file", file.getName(), requestFile)
                .build();
        // Whoever subscribes to this code receives the body. This method neither waits for nor
        // reports any outcome.
        EventBus.getInstance().post(100000058, body);
    }

    @Override
    public void addPaymentMethod(FragmentActivity activity,String paymentId, String pwd,
                                 String name, String bank, String subbranch, String account, String qrCodeUrl,
                                 String surname, String country, String city, String identityNo ) {

        // All fields are sent as given, followed by a constant 1. ProgressObserver is bound to the
        // activity, and since onError is not overridden, the view gets no error callback.
        OtcApiFactory.api.savePayment(paymentId, pwd, name, bank, subbranch, account, qrCodeUrl, surname, country, city, identityNo, 1)
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onResult(OtcVo otcVo) {

                        view.showBindSelfPayment(otcVo);
                    }
                });
    }


    @Override
    public void loadSelfPayments() {
        OtcApiFactory.api.getSelfPayment()
                .subscribe(new PresenterObserver<List<OtcAdvDealVo.SelfPaymentBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // The view gets only showError, with no error detail.
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(List<OtcAdvDealVo.SelfPaymentBean> otcAdvDealVo) {
                        view.showSelfPaymentMethod(otcAdvDealVo);
                    }
                });
    }



}
