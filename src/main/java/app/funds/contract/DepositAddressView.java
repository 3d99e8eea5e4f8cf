/*
 * View that shows a deposit address with its memo and QR code.
 */
package app.funds.contract;

import android.graphics.Bitmap;

import app.rx.observer.BaseView;

/**
 * 充币接口
 */

public interface DepositAddressView extends BaseView<DepositAddressContract> {

    void setAddress(String address,String memo);

    void setQrCode(String address,Bitmap bitmap);
}
