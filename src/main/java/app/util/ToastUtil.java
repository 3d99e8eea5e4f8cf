/*
 * Shows centered short toasts from the toast_view layout, keeping the last one in the static toast
 * field. showToast and showFormattedToast always build a fresh Toast, while showToastWithView and
 * updateFormattedToast reuse the stored one once it exists. The formatted variants bind text by
 * key and arguments through SuperTextView.bindTextKey; the others take ready text.
 */
package app.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavan.android.common.BaseApplication;
import com.soldavan.android.common.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class ToastUtil {

    /**
     * Shared by all four methods; each replaces or reuses it, so the most recent toast is what the
     * reuse paths update.
     */
    public static Toast toast = null;

    public static void showToast(String message) {
        toast = new Toast(BaseApplication.instanceRef.get());
        View view1 = LayoutInflater.from(BaseApplication
                .instanceRef.get()).inflate(R.layout.toast_view, null);
        TextView text = (TextView) view1
                .findViewById(R.id.tv_message_toast);
        text.setText(message);
        toast.setView(view1);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static  void showToastWithView(String message) {
        View view = LayoutInflater.from(BaseApplication.instanceRef.get()).inflate(R.layout.toast_view, null);
        TextView text = (TextView) view.findViewById(R.id.tv_message_toast);
        // The first call creates the toast via makeText and then swaps in the inflated view; later
        // calls reuse the stored toast with a freshly inflated view.
        if (toast == null) {
            text.setText(message);
            toast = Toast.makeText(BaseApplication.instanceRef.get(), message, Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            text.setText(message);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showFormattedToast(String key, Object... args) {
        toast = new Toast(BaseApplication.instanceRef.get());
        View view1 = LayoutInflater.from(BaseApplication.instanceRef.get()).inflate(R.layout.toast_view, null);
        SuperTextView text = view1.findViewById(R.id.tv_message_toast);
        text.bindTextKey(key,args);
        toast.setView(view1);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void updateFormattedToast(String key, Object... args) {
        if (toast == null) {
            toast = new Toast(BaseApplication.instanceRef.get());
            View view1 = LayoutInflater.from(BaseApplication.instanceRef.get()).inflate(R.layout.toast_view, null);
            SuperTextView text = view1.findViewById(R.id.tv_message_toast);
            text.bindTextKey(key,args);
            toast.setView(view1);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            ((SuperTextView) toast.getView().findViewById(R.id.tv_message_toast)).bindTextKey(key,args);
        }
        toast.show();
    }

}
