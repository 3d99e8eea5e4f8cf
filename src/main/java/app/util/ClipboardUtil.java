/*
 * Small text helpers: joining stored pair names from the local database, building colored HTML
 * from translated strings, recoloring hint markup, and copying text to the system clipboard with a
 * confirmation toast.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.soldavan.android.common.BaseApplication;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;

import app.i18n.StringResolver;

import java.util.List;

public class ClipboardUtil {

    /**
     * Runs a findAll query on the calling thread and appends each pair name followed by "-", so
     * rows "A" and "B" give "A-B-" and an empty table gives "".
     */
    public static String joinPairNames() {
        List<OnlyVo> onlyVos = BitZDataBase.getInstance().getOnlyDao().findAll();
        String[] pairs = new String[onlyVos.size()];
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < onlyVos.size(); i++) {
            pairs[i] = onlyVos.get(i).getPairName() + "-";
            stringBuilder.append(pairs[i]);
        }
        return stringBuilder.toString();
    }

    public static CharSequence formatColoredHtml(String resKey, int color, Object... args) {
        for (int i = 0; i < args.length; i++) {
            // The mask drops the alpha byte, so 0xFFFF0000 becomes "#FF0000"; each caller argument
            // is replaced in place in the args array.
            args[i] = "<font color='#" + String.format("%06X", 0xFFFFFF & color) + "'>" + args[i] + "</font>";
        }
        // Html.fromHtml ignores plain newlines, so they become <br> to keep the line breaks.
        String key = StringResolver.translate(resKey, args).replace("\n", "<br>");
        return Html.fromHtml(key);
    }

    public static String setHintColor(String text, int color) {
        // Only the opening of the attribute is rewritten: "class='hint'" becomes "style='color:
        // #FF0000'" for red, keeping the closing quote.
        return text.replace("class='hint", "style='color: " + String.format("#%06X", (0xFFFFFF & color)));
    }

    public static void copyToClipboard(String text) {
        // Null or empty text copies nothing and shows no toast; the clip gets a null label.
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                //noinspection ConstantConditions
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                ToastUtil.showToast(StringResolver.translate("copySuccess") + "\n" + text);
            }
        }
    }

}
