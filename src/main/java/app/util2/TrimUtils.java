/*
 * Returns "" for null or blank input and the trimmed string otherwise, so callers never get null.
 */
package app.util2;

/**
 * 修剪 处理否为空白的情况,如果为空白右返回"",否则返回修剪后的String
 */
public class TrimUtils {
    public static String trimOrEmpty(String str) {
        return StringUtils.isBlank(str) ? "" : str.trim();
    }
}
