/*
 * Stores and reads a version string for each table name in table_setting_version. saveVersion
 * writes one row through an insert-or-replace statement inside its own transaction. queryVersion
 * returns the version column of the first row whose `table` matches, or null when no row matches.
 */
package app.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.SettingVersion;

public class SettingVersionDaoImpl implements SettingVersionDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<SettingVersion> __insertionAdapterOfSettingVersion;

  public SettingVersionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The prepared insert is built once, together with the database. bind must fill positions 1 to
    // 3 in the same order as the column list in createQuery: initial_version_id, table, version.
    this.__insertionAdapterOfSettingVersion = new EntityInsertionAdapter<SettingVersion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key or unique column overwrites the stored
        // row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `table_setting_version`(`initial_version_id`,`table`,`version`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingVersion value) {
        if (value.getInitial_version_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInitial_version_id());
        }
        if (value.getTable() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTable());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
      }
    };
  }

  @Override
  public Long saveVersion(SettingVersion settingVersion) {
    // setTransactionSuccessful has to run before endTransaction in finally, or the row is rolled
    // back. If the insert throws, that call is skipped and nothing is written.
    __db.beginTransaction();
    try {
      // The SQLite row ID of the inserted row, boxed to Long on return.
      long _result = __insertionAdapterOfSettingVersion.insertAndReturnId(settingVersion);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String queryVersion(String tableName) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT version FROM table_setting_version where `table` = ?", 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and `table` = NULL is never true, so the method returns null
    // just as it does for a missing row.
    if (tableName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, tableName);
    }
    final Cursor _cursor = __db.query(_sql);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on every path. Neither may be
      // used after this.
      _cursor.close();
      _sql.release();
    }
  }
}
