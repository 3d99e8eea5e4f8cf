package app.util2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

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
        // Nothing is shown once the activity is finishing.
        if (!context.isFinishing()) {
            DeleteAddressDialog deleteAddressDialog = new DeleteAddressDialog();
            // The bundle has to be attached before show so the dialog has its arguments when it is
            // created.
            deleteAddressDialog.setArguments(bundle);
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
            outCoinCheckDialog.show(context.getSupportFragmentManager().beginTransaction(), "deleteAddressDialog");
        }
    }

}
