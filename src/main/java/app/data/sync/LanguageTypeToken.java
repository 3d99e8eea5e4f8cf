/*
 * Gson type token that captures List of LanguageVo, so language-table JSON can be parsed into that
 * generic list.
 */
package app.data.sync;

import com.google.gson.reflect.TypeToken;
import com.soldavan.android.common.data.local.database.bean.LanguageVo;

import java.util.List;

public class LanguageTypeToken extends TypeToken<List<LanguageVo>> {
    public LanguageTypeToken(StaticDataSyncer syncer) {
    }
}
