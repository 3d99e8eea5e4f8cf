/*
 * Builds AlertDialog.Builder objects but never shows them, so callers must call show() or create()
 * themselves. The variants differ in which strings pass through StringResolver.translate:
 * createHtmlConfirmDialog, createOkDialog and createTitledDialog treat their message as a key,
 * createConfirmDialog translates only the button labels, and createFullDialog and
 * createTitledConfirmDialog use every string as given.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;

import app.i18n.StringResolver;

public class DialogUtil {

    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static AlertDialog.Builder createHtmlConfirmDialog(Context context, String messageKey, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder builder = createDialogBuilder(context);
        // The translated text is parsed as HTML, so markup in the string shows as formatting.
        builder.setMessage(Html.fromHtml(StringResolver.translate(messageKey)));
        builder.setPositiveButton(StringResolver.translate("ok"), onPositiveClickListener);
        builder.setNegativeButton(StringResolver.translate("CancelItem"), onNegativeClickListener);
        return builder;
    }

    public static AlertDialog.Builder createMessageDialog(Context context, String messageKey) {
        // A null listener leaves the OK button only dismissing the dialog.
        return createOkDialog(context, messageKey, null);
    }

    public static AlertDialog.Builder createOkDialog(Context context, String messageKey, DialogInterface.OnClickListener onPositiveClickListener) {
        AlertDialog.Builder builder = createDialogBuilder(context);
        // Not cancelable, so Back and outside touches do not close it; OK is the only way out.
        builder.setCancelable(false);
        builder.setMessage(StringResolver.translate(messageKey));
        builder.setPositiveButton(StringResolver.translate("ok"), onPositiveClickListener);
        return builder;
    }

    public static AlertDialog.Builder createTitledDialog(Context context, String title, String messageKey, String positiveStr, String negativeStr, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder builder = createDialogBuilder(context);
        // A null or empty title leaves the dialog without a title; a non-empty one is treated as a
        // key.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(StringResolver.translate(title));
        }
        builder.setMessage(StringResolver.translate(messageKey));
        builder.setPositiveButton(StringResolver.translate(positiveStr), onPositiveClickListener);
        builder.setNegativeButton(StringResolver.translate(negativeStr), onNegativeClickListener);
        return builder;
    }

    public static AlertDialog.Builder createConfirmDialog(Context context, String messageKey, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder builder = createDialogBuilder(context);
        // The message is shown exactly as passed, without translation, even though the buttons are
        // translated.
        builder.setMessage(messageKey);
        builder.setPositiveButton(StringResolver.translate("ok"), onPositiveClickListener);
        builder.setNegativeButton(StringResolver.translate("CancelItem"), onNegativeClickListener);
        return builder;
    }

    public static AlertDialog.Builder createFullDialog(Context context, String title, String message, String positiveStr, String negativeStr, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder builder = createDialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            // Nothing here is translated; title, message and labels must already be display text.
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveStr, onPositiveClickListener);
        builder.setNegativeButton(negativeStr, onNegativeClickListener);
        return builder;
    }

    public static AlertDialog.Builder createTitledConfirmDialog(Context context, String messageKey, String positiveStr, String negativeStr, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        // The empty title makes createFullDialog skip setTitle, giving an untitled dialog with
        // untranslated text.
        return createFullDialog(context, "", messageKey, positiveStr, negativeStr, onPositiveClickListener, onNegativeClickListener);
    }

}
