/*
 * Keeps a one-column only table of pair names in a Room database. Inserts and deletes each go
 * through an adapter that binds getPairName to the single parameter, and each runs in its own
 * transaction. findAll maps every row into a new OnlyVo. findByPairName maps the first row
 * matching a given name and returns null when none does.
 */
package app.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.OnlyVo;

import java.util.ArrayList;
import java.util.List;

public class OnlyDaoImpl implements OnlyDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfOnlyVo;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfOnlyVo;

  public OnlyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE turns a unique-key clash into replacing the old row rather than raising an
    // error.
    this.__insertionAdapterOfOnlyVo = new EntityInsertionAdapter<OnlyVo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `only`(`pairName`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlyVo value) {
        if (value.getPairName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPairName());
        }
      }
    };
    // Deletion matches on pairName only. A null name binds SQL NULL, and since pairName = NULL
    // never holds, nothing is deleted in that case.
    this.__deletionAdapterOfOnlyVo = new EntityDeletionOrUpdateAdapter<OnlyVo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `only` WHERE `pairName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlyVo value) {
        if (value.getPairName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPairName());
        }
      }
    };
  }

  @Override
  public int deleteOnly(OnlyVo onlyVo) {
    // handle returns the number of rows the DELETE affected, so the result is 0 when no row has
    // the given name. A failure before setTransactionSuccessful rolls the delete back.
    int _total = 0;
    __db.beginTransaction();
    try {
      int _tmp;
      _tmp = __deletionAdapterOfOnlyVo.handle(onlyVo);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertOnly(OnlyVo onlyVo) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row ID of the inserted row, which is boxed into Long
      // on return.
      long _result = __insertionAdapterOfOnlyVo.insertAndReturnId(onlyVo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OnlyVo> findAll() {
    final String _sql = "SELECT * FROM only";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPairName = _cursor.getColumnIndexOrThrow("pairName");
      // The list is sized from the row count up front. moveToNext starts before the first row, so
      // an empty table gives an empty list, never null.
      final List<OnlyVo> _result = new ArrayList<OnlyVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPairName;
        _tmpPairName = _cursor.getString(_cursorIndexOfPairName);
        final OnlyVo _item;
        _item = new OnlyVo(_tmpPairName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OnlyVo findByPairName(String key) {
    final String _sql = "SELECT * FROM only where pairName= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, which pairName= ? never matches, so the result is then null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPairName = _cursor.getColumnIndexOrThrow("pairName");
      final OnlyVo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPairName;
        _tmpPairName = _cursor.getString(_cursorIndexOfPairName);
        _result = new OnlyVo(_tmpPairName);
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
