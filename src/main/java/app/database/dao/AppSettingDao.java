/*
 * Declares batch insertion of app settings and lookup of either a whole setting or only its value
 * by key.
 */
package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.AppSettingVo;

import java.util.List;

/**
 * app配置的dao
 */
public interface AppSettingDao {

    List<Long> insertAll(List<AppSettingVo> settings);

    AppSettingVo getSettingByKey(String key);

    String getValueByKey(String key);
}
