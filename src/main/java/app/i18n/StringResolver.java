/*
 * Resolves display text for a key. translate checks the in-memory cache, then the database
 * language table, caching any row it finds. When there is no row, or the chosen column is empty,
 * it falls back to an Android string resource of the same name. translateWith picks the column for
 * the LocaleManager language, fills placeholders through formatPlaceholders, then applies
 * replaceBrand.
 */
package app.i18n;

import android.text.TextUtils;

import com.soldavan.android.common.BaseApplication;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.LanguageVo;

import app.locale.LocaleManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * <p>按当前语言读取字符串：先查缓存和数据库，找不到时回退到strings.xml。</p>
 * <p>
 * 基础用法：<br>
 * translate，translateWith，translateAll<br>
 * <p>
 * 数组语言读取用法：<br>
 * translateArray<br>
 * 字符串结构化方法:<br>
 * getStringResource<br>
 */
public class StringResolver {

    /**
     * Holds whole LanguageVo rows keyed by mark code, and the language column is chosen at read
     * time. Entries stay valid after a language switch; only changed database rows need
     * clearCache.
     */
    public static Map<String, LanguageVo> languageCache = new TreeMap<>();

    public static void clearCache() {
        languageCache.clear();
    }

    /***
     * 从strings.xml获取语言元件信息
     */
    public static String getStringResource(String markCode, Object... args) {
        String translatedStr = markCode;
        // getIdentifier returns 0 for an unknown name, so getString throws and the catch returns
        // the key itself, without formatting or brand replacement.
        int resId = BaseApplication.getInstance().getResources().getIdentifier(markCode, "string", BaseApplication.getInstance().getPackageName());
        try {
            if (args != null && args.length != 0) {
                translatedStr = formatPlaceholders(BaseApplication.getInstance().getResources().getString(resId), args);
            } else {
                translatedStr = BaseApplication.getInstance().getResources().getString(resId);
            }
            translatedStr = replaceBrand(translatedStr);
        } catch (Exception ignore) {
        }
        return translatedStr;
    }


    /**
     * 修改语言方法
     *
     * @param sourceStr 源语言
     * @param args      参数
     * @return 修改完成后的语言纯文本命令
     */
    public static String formatPlaceholders(String sourceStr, Object... args) {

        // Any "%@" selects sequential filling, and then numbered tokens are left alone. "Pay %@ to
        // %@" with ("5","Bob") gives "Pay 5 to Bob"; "%2$@ of %1$@" with ("a","b") gives "b of a".
        // Each arg must be a String because of the casts below.
        if (sourceStr.contains("%@")) {
            //非有序数字类型
            return replaceSequential(sourceStr, 0, args.length, args);
        } else {
            //有序数字类型
            return replaceNumbered(sourceStr, args.length, args);
        }

    }

    /**
     * 通过命令健获取语言对应的元件信息。
     *
     * @param markCode 命令健
     * @param args     参数
     * @return 返回在对应的语言平台里读取该命令的字符串
     */
    public static String translate(String markCode, Object... args) {
        if (languageCache.containsKey(markCode) == true) {
            LanguageVo languageVo = languageCache.get(markCode);
            return translateWith(markCode, languageVo, args);

        } else {
            LanguageVo languageVo = BitZDataBase.getInstance().getLanguageDao().findByLangTag(markCode);
            if (languageVo != null) {
                // Only rows that were found are cached, so a key missing from the database is
                // queried again on every call.
                languageCache.put(markCode, languageVo);
                return translateWith(markCode, languageVo, args);
            } else {
                return getStringResource(markCode, args);
            }
        }
    }

    /***
     * 替换目标元件品牌信息
     * @param sourceStr 原文字符串
     * @return 替换后的字符串
     */
    public static String replaceBrand(String sourceStr) {
        // Besides the brand swap, turns each two-character backslash-n sequence into a real line
        // break.
        return sourceStr.replace("Acme-Ex", BrandConstants.appName).replace("\\n", "\n");
    }

    /**
     * 通过命令健获取对应的数据，并获得数据中的意思。
     *
     * @param markCodes 命令健
     * @return 返回在对应的语言平台里读取该命令的字符串
     */
    public static String[] translateAll(String... markCodes) {
        // Returns null, not an empty array, for null or empty input; each key is translated
        // without args.
        if (markCodes == null || markCodes.length == 0) {
            return null;
        }
        String[] arr = new String[markCodes.length];
        for (int i = 0, l = arr.length; i < l; i++) {
            arr[i] = translate(markCodes[i]);
        }
        return arr;
    }

    /***
     * 通过命令健获取对应的元素数组。
     * @param markCodes 获得要命令的数组。
     * @return 返回在对应的语言平台里读取该命令的字符串
     */
    public static String[] translateArray(String markCodes) {
        int arr_id = BaseApplication.getInstance().getResources().getIdentifier(markCodes, "array", BaseApplication.getInstance().getPackageName());
        try {
            // Every entry of the named string-array is itself treated as a key and translated.
            // When lookup fails, an array of null entries is returned instead of throwing.
            return translateAll(BaseApplication.getInstance().getResources().getStringArray(arr_id));
        } catch (Exception e) {
            return new String[markCodes.length()];
        }
    }

    /**
     * 具体翻译
     *
     * @param markCode   语言命令
     * @param languageVo 对应翻译列
     * @param args       参数
     * @return 格式化后的命令
     */
    public static String translateWith(String markCode, LanguageVo languageVo, Object... args) {
        String translatedStr = pickLanguageText(languageVo);
        // An empty text from both the locale column and English defers to the string resource,
        // which formats the args there.
        if (TextUtils.isEmpty(translatedStr)) {
            return getStringResource(markCode, args);
        }
        if (args != null && args.length != 0) {
            translatedStr = formatPlaceholders(translatedStr, args);
        }
        return replaceBrand(translatedStr);
    }

    public static String pickLanguageText(LanguageVo languageVo) {
        if (languageVo == null) {
            return "";
        }

        String localLanguage = LocaleManager.getInstance().getLanguage();
        String result;
        // Maps language codes to columns; "ko" reads getKr, and any unlisted code uses English.
        switch (localLanguage) {
            case "zh":
                result = languageVo.getZh();
                break;

            case "zh_HK":
                result = languageVo.getZh_HK();
                break;

            case "en":
                result = languageVo.getEn();
                break;

            case "ko":
                result = languageVo.getKr();
                break;

            default:
                result = languageVo.getEn();
                break;
        }

        // An empty column for a listed language also falls back to English.
        return TextUtils.isEmpty(result) ? languageVo.getEn() : result;
    }

    public static String replaceSequential(String sourceStr, int fromIndex, int max, Object... args) {
        if (fromIndex >= max) {
            return sourceStr;
        }
        // Fills one "%@" per call with args[fromIndex] and recurses. "%@/%@/%@" with ("a","b")
        // gives "a/b/%@": extra tokens stay once args run out.
        String result = sourceStr.replaceFirst("%@", (String) args[fromIndex]);
        if (result.contains("%@")) {
            return replaceSequential(result, fromIndex + 1, max, args);
        } else {
            return result;
        }
    }

    public static String replaceNumbered(String sourceStr, int max, Object... args) {
        String result = sourceStr;
        for (int i = 0; i < max; i++) {
            int toReplace = i + 1;
            if (result.contains("%" + toReplace + "$@")) {
                //字符串替换
                result = result.replaceAll("%" + toReplace + "\\$@", (String) args[i]);
            }
        }
        return result;
    }

}
