/*
 * Stores a list as one JSON string in a private SharedPreferences file and reads it back as a list
 * of MarketsDetailVo; a null context leaves prefs and editor null, so every method does nothing or
 * returns an empty list.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import java.util.ArrayList;
import java.util.List;

public class SharedPrefsHelper {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SharedPrefsHelper(Context context, String prefName) {
        if (context != null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    public <T> void saveList(String key, List<T> list) {
        // A null or empty list writes nothing and keeps what was stored.
        if (list != null && list.size() > 0) {
            String jsonStr = GsonUtil.toJson2(list);
            if (editor != null) {
                // clear() wipes every key in the file before the new one is put, so only this key
                // remains after commit, which writes synchronously.
                editor.clear();
                editor.putString(key, jsonStr);
                editor.commit();
            }
        }
    }

    public void clearAll() {
        if (editor != null) {
            editor.clear();
            editor.commit();
        }
    }

    public List<MarketsDetailVo> loadList(String key) {
        List<MarketsDetailVo> list = new ArrayList<>();
        if (prefs != null) {
            String cache = prefs.getString(key, null);
            if (cache == null) {
                return list;
            }
            // The JSON is read as MarketsDetailVo whatever type was saved.
            list = (List<MarketsDetailVo>) GsonUtil.fromJson2(cache, new TypeToken<List<MarketsDetailVo>>() {
            }.getType());
        }
        return list;
    }

}
