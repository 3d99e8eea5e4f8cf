/*
 * Declares batch insertion of error records and lookup of one record by key.
 */
package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.ErrorVo;

import java.util.List;

/**
 * 错误信息的dao
 */
public interface ErrorDao {

    List<Long> insertAll(List<ErrorVo> users);

    ErrorVo getErrorByKey(String key);
}
