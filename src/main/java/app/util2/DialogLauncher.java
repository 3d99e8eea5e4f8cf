/*
 * Static helpers that each build a new dialog, attach the caller's Bundle as its arguments and
 * show it, doing nothing when the activity is finishing. Each call makes a new instance, so
 * calling a helper twice shows two dialogs. Most helpers show through a new fragment transaction
 * with a fixed tag; the delete-address helper uses a show overload that takes the activity.
 */
package app.util2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.soldavan.android.otc.ui.dialog.OtcAdvStatisticalDialog;
import com.soldavan.android.otc.ui.dialog.OtcOrderCancelDialog;
import com.soldavan.android.otc.ui.dialog.OtcOrderDetailedConfirmationPaymentDialog;
import com.soldavan.android.otc.ui.dialog.OtcOrderInputPasswordDialog;
import com.soldavan.android.otc.ui.dialog.OtcOrderQRCodeDialog;
import com.soldavan.android.otc.ui.dialog.OtcOrderStatisticalDialog;
import com.soldavan.android.otc.ui.dialog.OtcSearchDialog;
import com.soldavan.bitz.account.funds.ui.dialog.DeleteAddressDialog;
import com.soldavan.bitz.account.funds.ui.dialog.OutCoinCheckDialog;

public class DialogLauncher {

    /**
     * 显示删除地址弹框
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showDeleteAddressDialog(AppCompatActivity context, Bundle bundle) {
        // The isFinishing guard keeps a new dialog off an activity that is closing. The call then
        // does nothing, and the caller gets no signal that nothing was shown.
        if (!context.isFinishing()) {
            DeleteAddressDialog deleteAddressDialog = new DeleteAddressDialog();
            // The data goes in as fragment arguments, so the dialog reads it from there; the
            // helper adds no keys, so the caller's bundle must already hold everything the dialog
            // needs.
            deleteAddressDialog.setArguments(bundle);
            // Unlike the other helpers, this one passes the activity itself to show instead of a
            // transaction and a tag.
            deleteAddressDialog.show(context);
        }
    }

    /**
     * 显示提币确认框
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showOutCoinCheckDialog(AppCompatActivity context, Bundle bundle) {
        if (!context.isFinishing()) {
            OutCoinCheckDialog outCoinCheckDialog = new OutCoinCheckDialog();
            outCoinCheckDialog.setArguments(bundle);
            // The dialog is registered under the tag "deleteAddressDialog", so any lookup of this
            // dialog by tag must use that string.
            outCoinCheckDialog.show(context.getSupportFragmentManager().beginTransaction(), "deleteAddressDialog");
        }
    }

    /**
     * 显示OTC搜索条件选择框（type 选择列表种类）
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showSearchDialog(AppCompatActivity context, Bundle bundle) {
        if (!context.isFinishing()) {
            OtcSearchDialog otcSearchDialog = new OtcSearchDialog();
            otcSearchDialog.setArguments(bundle);
            // DialogFragment.show adds the dialog in the new transaction and commits it; the tag
            // lets the fragment manager find this instance later.
            otcSearchDialog.show(context.getSupportFragmentManager().beginTransaction(), "otcSearchDialog");
        }
    }

    /**
     * 显示订单统计结果框
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showOrderStatisticalDialog(AppCompatActivity context, Bundle bundle) {
        if (!context.isFinishing()) {
            OtcOrderStatisticalDialog otcOrderStatisticalDialog = new OtcOrderStatisticalDialog();
            otcOrderStatisticalDialog.setArguments(bundle);
            // As in the other helpers, the bundle can carry whatever the statistics dialog reads;
            // the helper passes it on untouched.
            otcOrderStatisticalDialog.show(context.getSupportFragmentManager().beginTransaction(), "otcOrderStatisticalDialog");
        }
    }

    /**
     * 显示广告统计框
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showAdvStatisticalDialog(AppCompatActivity context, Bundle bundle) {
        if (!context.isFinishing()) {
            OtcAdvStatisticalDialog otcAdvStatisticalDialog = new OtcAdvStatisticalDialog();
            otcAdvStatisticalDialog.setArguments(bundle);
            // Registered under "otcAdvStatisticalDialog"; a second call before the first closes
            // adds another fragment with the same tag.
            otcAdvStatisticalDialog.show(context.getSupportFragmentManager().beginTransaction(), "otcAdvStatisticalDialog");
        }
    }

    /**
     * 显示放币资金密码输入框
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showOrderInputPasswordDialog(AppCompatActivity context, Bundle bundle) {
        if (!context.isFinishing()) {
            OtcOrderInputPasswordDialog otcOrderInputPasswordDialog = new OtcOrderInputPasswordDialog();
            otcOrderInputPasswordDialog.setArguments(bundle);
            // The password dialog gets only the caller's bundle; no result comes back through this
            // helper, so any result must come from the dialog itself.
            otcOrderInputPasswordDialog.show(context.getSupportFragmentManager().beginTransaction(), "otcOrderInputPasswordDialog");
        }
    }

    /**
     * 显示取消订单确认框
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showOrderCancelDialog(AppCompatActivity context, Bundle bundle) {
        if (!context.isFinishing()) {
            OtcOrderCancelDialog otcOrderCancelDialog = new OtcOrderCancelDialog();
            otcOrderCancelDialog.setArguments(bundle);
            // Registered under "otcOrderCancelDialog"; the helper returns at once, before the user
            // confirms or cancels.
            otcOrderCancelDialog.show(context.getSupportFragmentManager().beginTransaction(), "otcOrderCancelDialog");
        }
    }

    /**
     * 显示收款二维码
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showOrderQRCodeDialog(AppCompatActivity context, Bundle bundle) {
        if (!context.isFinishing()) {
            OtcOrderQRCodeDialog otcOrderQRCodeDialog = new OtcOrderQRCodeDialog();
            otcOrderQRCodeDialog.setArguments(bundle);
            // The QR code dialog is shown with its own tag, "otcOrderQRCodeDialog", following the
            // same guard-then-show order as the others.
            otcOrderQRCodeDialog.show(context.getSupportFragmentManager().beginTransaction(), "otcOrderQRCodeDialog");
        }
    }

    /**
     * 显示确认付款框
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    public static void showOrderConfirmationPaymentDialog(AppCompatActivity context, Bundle bundle) {
        if (!context.isFinishing()) {
            OtcOrderDetailedConfirmationPaymentDialog confirmationPaymentDialog = new OtcOrderDetailedConfirmationPaymentDialog();
            confirmationPaymentDialog.setArguments(bundle);
            // The tag "otcOrderConfirmationPaymentDialog" differs from the class name, so a lookup
            // must use this tag and not the class name.
            confirmationPaymentDialog.show(context.getSupportFragmentManager().beginTransaction(), "otcOrderConfirmationPaymentDialog");
        }
    }

}
