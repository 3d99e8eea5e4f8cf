package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.SettingVersion;

/**
 * Storage contract for SettingVersion entries, looked up by string key.
 */
public interface SettingVersionDao {

    Long saveVersion(SettingVersion temp);

    String queryVersion(String key);
}
