/*
 * Fetches a user's deposit address for a coin and decides how to show it. A coin listed in the
 * "special_coin_address" setting gets its address and memo shown as text. Any other coin gets a QR
 * code image, which is kept so it can be saved to the gallery later. Saving first asks for storage
 * permission and, on denial, offers to open the app's system settings.
 */
package com.soldavan.bitz.account.funds.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.bitz.model.CoinAddressVo;

import app.funds.contract.DepositAddressContract;
import app.funds.contract.DepositAddressView;
import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.permission.PermissionRequest;
import app.util.DialogUtil;
import app.util.ImageUtil;
import app.util.QrCodeUtils;

public class DepositPresenter extends BasePresenter implements DepositAddressContract {

    public DepositAddressView view;
    /**
     * Holds the last QR code built by loadAddress. It stays null until a non-special address has
     * loaded.
     */
    public Bitmap qrCode;
    /**
     * loadAddress resets this to false, then sets it to true for a special coin.
     */
    public Boolean special = false;

    public DepositPresenter(DepositAddressView view) {
        this.view = view;
    }

    /**
     * Saves whichever qrCode is current when permission is granted. Both storage permissions are
     * requested together.
     */
    public void requestStoragePermission(Context context) {
        PermissionRequest.with(context)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(permission -> {
                    ImageUtil.saveBitmapToGallery(context, qrCode);
                })
                .onDenied(permission -> {
                    showSettingsDialog(context);
                })
                .start();
    }

    public void loadAddress(String coin, FragmentActivity host) {
        // The setting is read as plain text: either one coin name or a comma-separated list.
        String special_coins = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("special_coin_address").getValue();
        special = false;
        // Entries are compared exactly, with no trimming. "abc,def" marks "def" as special, but
        // "abc, def" does not, because of the leading space.
        if (special_coins.contains(",")) {
            String[] coins = special_coins.split(",");
            for (String x : coins) {
                if (coin.equals(x)) {
                    special = true;
                    break;
                }
            }
        } else {
            // Without a comma the whole value must equal the coin, so "abc" matches only "abc".
            if (coin.equals(special_coins)) {
                special = true;
            }
        }

        // special is read when the response arrives, not when the request starts. If loadAddress
        // is called again before the first reply, the newer flag decides how the earlier reply is
        // shown.
        ApiServices.INSTANCE.getUserInsideChargeAddress(coin).subscribe(new ProgressObserver<CoinAddressVo>(this,host) {
            @Override
            public void onResult(CoinAddressVo coinAddressVo) {
                // 特殊币种显示地址和备注，其余币种生成二维码
                if (special) {
                    view.setAddress(coinAddressVo.getWallet(), coinAddressVo.getMemo());
                } else {
                    // The image is 480 by 480 pixels and encodes only the wallet, not the memo.
                    qrCode = QrCodeUtils.createQrCode(coinAddressVo.getWallet(), 480, 480);
                    view.setQrCode(coinAddressVo.getWallet(), qrCode);
                }
            }
        });
    }


    /**
     * Confirming opens this app's details page in the system settings, where the user can grant
     * storage permission.
     */
    public final void showSettingsDialog(Context context) {
        DialogUtil.createHtmlConfirmDialog(context, "data_permissions_android", (dialog1, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }, null).show();
    }

}
