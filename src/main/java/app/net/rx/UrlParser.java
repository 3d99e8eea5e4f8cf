/*
 * Decodes URL-encoded strings as UTF-8 and splits a query string into a map of decoded names to
 * decoded values.
 */
package app.net.rx;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class UrlParser {

  public static String decode(String str) {
    try {
      return URLDecoder.decode(str, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Reached only if UTF-8 decoding is unsupported.
    return "";
  }

  public static HashMap<String, String> parseQuery(String query) {
    HashMap<String, String> queryMap = new HashMap<>();
    if (!TextUtils.isEmpty(query)) {
      String[] queryArray = query.split("&");
      for (String q : queryArray) {
        // A bare "=" splits to an empty array, so it is skipped before tmp[0] is read.
        if ("=".equals(q.trim())) {
          continue;
        }
        // Trailing empty parts are dropped, so "a=" gives ["a"] and maps to "". "a=b=c" keeps only
        // "b", "=x" maps "" to "x", and a repeated name keeps its last value.
        String[] tmp = q.split("=");
        try {
          if (tmp.length == 1) {
            queryMap.put(decode(tmp[0]), "");
          } else {
            queryMap.put(decode(tmp[0]), decode(tmp[1]));
          }
        } catch (IllegalArgumentException e) {
          // Malformed % escape: skip this pair.
        }
      }
    }
    return queryMap;
  }
}
