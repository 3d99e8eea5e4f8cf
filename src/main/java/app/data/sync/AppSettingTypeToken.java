/*
 * Gson type token that captures List of AppSettingVo, so app-settings JSON can be parsed into that
 * generic list.
 */
package app.data.sync;

import com.google.gson.reflect.TypeToken;
import com.soldavan.android.common.data.local.database.bean.AppSettingVo;

import java.util.List;

public class AppSettingTypeToken extends TypeToken<List<AppSettingVo>>{
    public AppSettingTypeToken(StaticDataSyncer syncer) {
    }
}
