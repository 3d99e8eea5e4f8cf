/*
 * Implements the app settings DAO directly against a Room database. insertAll writes settings in
 * one transaction through a reusable INSERT OR REPLACE, and the two lookups run a one-parameter
 * SELECT on the key column and read at most one row. Every method uses the RoomDatabase held in
 * __db. Each lookup closes its cursor and returns its pooled query object in a finally block, so a
 * thrown exception leaves neither open.
 */
package app.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.AppSettingVo;

import java.util.List;

@SuppressWarnings("unchecked")
public class AppSettingDaoImpl implements AppSettingDao {
  public final RoomDatabase __db;

  /**
   * Prepared INSERT reused by insertAll; its bind method fills the four placeholders from one
   * AppSettingVo at a time.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAppSettingVo;

  public AppSettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettingVo = new EntityInsertionAdapter<AppSettingVo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n binds the nth listed column, so this column list and bind must change
        // together; a row that conflicts on a unique or primary key is replaced rather than
        // rejected.
        return "INSERT OR REPLACE INTO `appsetting`(`s_api_settings_id`,`key`,`value`,`explain`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettingVo value) {
        // bindString does not take null, so each nullable getter is checked and stored as SQL NULL
        // instead.
        if (value.getS_api_settings_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getS_api_settings_id());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getExplain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExplain());
        }
      }
    };

  }

  @Override
  public List<Long> insertAll(List<AppSettingVo> settings) {
    // setTransactionSuccessful() is reached only if the batch insert returns normally;
    // endTransaction() in finally runs either way.
    __db.beginTransaction();
    try {
      // Yields one row ID per setting, in the order of the input list.
      List<Long> _result = __insertionAdapterOfAppSettingVo.insertAndReturnIdsList(settings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppSettingVo getSettingByKey(String key) {
    final String _sql = "SELECT * FROM appsetting where `key` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and `key` == NULL is never true in SQL, so the lookup then finds
    // nothing and returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSApiSettingsId = _cursor.getColumnIndexOrThrow("s_api_settings_id");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfExplain = _cursor.getColumnIndexOrThrow("explain");
      final AppSettingVo _result;
      // If several rows share the key, only the first one SQLite returns is read.
      if(_cursor.moveToFirst()) {
        _result = new AppSettingVo();
        _result.setS_api_settings_id(_cursor.getString(_cursorIndexOfSApiSettingsId));
        _result.setKey(_cursor.getString(_cursorIndexOfKey));
        _result.setValue(_cursor.getString(_cursorIndexOfValue));
        _result.setExplain(_cursor.getString(_cursorIndexOfExplain));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getValueByKey(String key) {
    final String _sql = "SELECT value FROM appsetting where `key` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is value; null here means either no matching row or a row whose value is NULL.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
