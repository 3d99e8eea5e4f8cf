/*
 * Data access for otccurrencyn, sharing the passed-in RoomDatabase across all methods and building
 * its prepared insert once in the constructor. findAll maps every row into a list,
 * findCurrencyById maps the first matching row, and getAbbreviateById reads a single column. Each
 * query binds into a pooled RoomSQLiteQuery, then closes the cursor and releases the query in
 * finally. insertAll writes the whole list inside one transaction.
 */
package app.database.dao.otc;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries on otccurrencyn, which insertAll fills when the table is synced. Lookups by ID return
 * the first match, or null when none matches.
 */
public class OtcCurrencyDaoImpl implements OtcCurrencyDao {
  public final RoomDatabase __db;

  /**
   * Raw-typed insert adapter, reused by every insertAll call.
   */
  public final EntityInsertionAdapter __insertionAdapterOfOtcCurrencynVo;

  public OtcCurrencyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds 5 columns in the order of createQuery's list. isSelector is written as 1 or 0, and the
    // readers turn it back with != 0.
    this.__insertionAdapterOfOtcCurrencynVo = new EntityInsertionAdapter<OtcCurrencynVo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a synced currency that conflicts on a key or unique column overwrites
        // the stored row instead of aborting the batch.
        return "INSERT OR REPLACE INTO `otccurrencyn`(`s_currency_id`,`name`,`abbreviate`,`logic_name`,`isSelector`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtcCurrencynVo value) {
        // The four string fields bind NULL when absent, so null getters are accepted.
        if (value.getS_currency_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getS_currency_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAbbreviate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbreviate());
        }
        if (value.getLogic_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogic_name());
        }
        final int _tmp;
        _tmp = value.isSelector() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    new EntityDeletionOrUpdateAdapter<OtcCurrencynVo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `otccurrencyn` WHERE `s_currency_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtcCurrencynVo value) {
        if (value.getS_currency_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getS_currency_id());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM otccurrencyn";
        return _query;
      }
    };
  }

  @Override
  public List<OtcCurrencynVo> findAll() {
    // The bind count is 0 because the query has no arguments. There is no ORDER BY, so the list
    // order follows SQLite's table scan.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM otccurrencyn", 0);
    final Cursor _cursor = __db.query(_sql);
    try {
      // Indices are resolved by name once, so a column missing from the result throws before any
      // row is read.
      final int _cursorIndexOfSCurrencyId = _cursor.getColumnIndexOrThrow("s_currency_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAbbreviate = _cursor.getColumnIndexOrThrow("abbreviate");
      final int _cursorIndexOfLogicName = _cursor.getColumnIndexOrThrow("logic_name");
      final int _cursorIndexOfIsSelector = _cursor.getColumnIndexOrThrow("isSelector");
      // The list capacity is preset from the row count. moveToNext starts before the first row, so
      // each row is visited once, and an empty table gives an empty list, never null.
      final List<OtcCurrencynVo> _result = new ArrayList<OtcCurrencynVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OtcCurrencynVo _item;
        _item = new OtcCurrencynVo();
        _item.setS_currency_id(_cursor.getString(_cursorIndexOfSCurrencyId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAbbreviate(_cursor.getString(_cursorIndexOfAbbreviate));
        _item.setLogic_name(_cursor.getString(_cursorIndexOfLogicName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelector);
        _item.setSelector(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public String getAbbreviateById(String Id) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT abbreviate FROM otccurrencyn where s_currency_id= ?", 1);
    int _argIndex = 1;
    // A null Id binds NULL, which never equals a stored value, so the method returns null as it
    // does for an unknown ID.
    if (Id == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, Id);
    }
    final Cursor _cursor = __db.query(_sql);
    try {
      final String _result;
      // Only the first matching row is read. A stored NULL abbreviate also comes back as null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public OtcCurrencynVo findCurrencyById(String sCurrencyId) {
    // Maps the first row matching s_currency_id into a new OtcCurrencynVo by column name, or
    // returns null when nothing matches. A null ID never matches.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM otccurrencyn where s_currency_id= ?", 1);
    int _argIndex = 1;
    if (sCurrencyId == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, sCurrencyId);
    }
    final Cursor _cursor = __db.query(_sql);
    try {
      final int _cursorIndexOfSCurrencyId = _cursor.getColumnIndexOrThrow("s_currency_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAbbreviate = _cursor.getColumnIndexOrThrow("abbreviate");
      final int _cursorIndexOfLogicName = _cursor.getColumnIndexOrThrow("logic_name");
      final int _cursorIndexOfIsSelector = _cursor.getColumnIndexOrThrow("isSelector");
      final OtcCurrencynVo _result;
      if(_cursor.moveToFirst()) {
        _result = new OtcCurrencynVo();
        _result.setS_currency_id(_cursor.getString(_cursorIndexOfSCurrencyId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setAbbreviate(_cursor.getString(_cursorIndexOfAbbreviate));
        _result.setLogic_name(_cursor.getString(_cursorIndexOfLogicName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelector);
        // A stored 0 gives false, and any other value gives true.
        _result.setSelector(_tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public List<Long> insertAll(List<OtcCurrencynVo> list) {
    // The whole batch runs in one transaction. An exception skips setTransactionSuccessful, and
    // endTransaction then rolls back every row. On success it returns the row IDs in list order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfOtcCurrencynVo.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
