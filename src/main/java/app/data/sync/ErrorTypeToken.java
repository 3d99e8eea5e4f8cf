/*
 * Gson type token that captures List of ErrorVo, so error-table JSON can be parsed into that
 * generic list.
 */
package app.data.sync;

import com.google.gson.reflect.TypeToken;
import com.soldavan.android.common.data.local.database.bean.ErrorVo;

import java.util.List;

public class ErrorTypeToken extends TypeToken<List<ErrorVo>> {
    public ErrorTypeToken(StaticDataSyncer syncer) {
    }
}
