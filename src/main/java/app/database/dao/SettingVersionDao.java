package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.SettingVersion;

/**
 * Storage contract for SettingVersion entries, looked up by string key.
 * Stores and reads one version string per table name in table_setting_version.
 */
public interface SettingVersionDao {

    /**
     * 插入版本号
     */
    Long saveVersion(SettingVersion temp);

    /**
     * 查询版本表的版本号
     */
    String queryVersion(String key);
}
