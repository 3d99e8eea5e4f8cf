/*
 * Stores and reads rows of the coinTable table through a Room database. Writes go inside a
 * transaction through one reusable INSERT OR REPLACE that binds all twenty columns as text. Reads
 * take a parameterised query from Room's pool and either map every cursor column onto CoinTable
 * setters or read a single column, then free the cursor and the pooled query in finally. Lookups
 * by name return the first matching row or null, while getAllCoins returns a list that is empty,
 * not null, for an empty table. All methods share the RoomDatabase held in __db.
 */
package app.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.CoinTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CoinDaoImpl implements CoinDao {
  /**
   * Database that every query and transaction in this class runs on; the insertion adapter is
   * bound to the same instance.
   */
  public final RoomDatabase __db;

  /**
   * Reusable prepared INSERT for CoinTable rows, built once in the constructor and used only by
   * insertAll.
   */
  public final EntityInsertionAdapter __insertionAdapterOfCoinTable;

  public CoinDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-row binding; Room calls bind once
    // for each entity during insertAndReturnIdsList.
    this.__insertionAdapterOfCoinTable = new EntityInsertionAdapter<CoinTable>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders bind by position: placeholder 14 gets getOrder_by(), for
        // example, because order_by is the fourteenth listed column, so adding or moving a column
        // means changing this list and bind together. On a unique or primary key conflict the old
        // row is replaced.
        return "INSERT OR REPLACE INTO `coinTable`(`id`,`name`,`author`,`describe`,`display`,`status`,`url`,`block_url`,`minout`,`maxout`,`out_limit`,`rate_out`,`mini_fee`,`order_by`,`out_status`,`in_status`,`total`,`release_time`,`created`,`coin_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoinTable value) {
        // Each field follows one pattern: a null getter becomes SQL NULL, since bindString does
        // not take null, and any other value is stored as text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescribe());
        }
        if (value.getDisplay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplay());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getBlock_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBlock_url());
        }
        // minout, maxout, total and the time columns are bound as strings like every other field;
        // no numeric conversion happens here.
        if (value.getMinout() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMinout());
        }
        if (value.getMaxout() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaxout());
        }
        if (value.getOut_limit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOut_limit());
        }
        if (value.getRate_out() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRate_out());
        }
        if (value.getMini_fee() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMini_fee());
        }
        if (value.getOrder_by() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrder_by());
        }
        if (value.getOut_status() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOut_status());
        }
        if (value.getIn_status() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIn_status());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTotal());
        }
        if (value.getRelease_time() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRelease_time());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreated());
        }
        // coin_url is the twentieth and last column; the number of bind calls must match the
        // twenty placeholders.
        if (value.getCoin_url() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCoin_url());
        }
      }
    };
    // Delete statement is created but never kept or used
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coinTable";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<CoinTable> users) {
    // setTransactionSuccessful() is reached only if the batch insert returns normally;
    // endTransaction() in finally runs whether or not it throws.
    __db.beginTransaction();
    try {
      // Returns one row ID per CoinTable in users, in list order. The whole batch commits
      // together, or none of it commits if any insert throws.
      List<Long> _result = __insertionAdapterOfCoinTable.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CoinTable getCoinByName(String name) {
    // Matching is exact, and case-sensitive under SQLite's default BINARY collation. A null name
    // binds NULL, and name == NULL never holds, so the method then returns null.
    final String _sql = "SELECT * FROM coinTable where name == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the row is read; getColumnIndexOrThrow
      // throws if the result lacks any of these twenty columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
      final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfBlockUrl = _cursor.getColumnIndexOrThrow("block_url");
      final int _cursorIndexOfMinout = _cursor.getColumnIndexOrThrow("minout");
      final int _cursorIndexOfMaxout = _cursor.getColumnIndexOrThrow("maxout");
      final int _cursorIndexOfOutLimit = _cursor.getColumnIndexOrThrow("out_limit");
      final int _cursorIndexOfRateOut = _cursor.getColumnIndexOrThrow("rate_out");
      final int _cursorIndexOfMiniFee = _cursor.getColumnIndexOrThrow("mini_fee");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("order_by");
      final int _cursorIndexOfOutStatus = _cursor.getColumnIndexOrThrow("out_status");
      final int _cursorIndexOfInStatus = _cursor.getColumnIndexOrThrow("in_status");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfReleaseTime = _cursor.getColumnIndexOrThrow("release_time");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCoinUrl = _cursor.getColumnIndexOrThrow("coin_url");
      final CoinTable _result;
      // Only the first matching row is mapped; without ORDER BY, SQL does not define which one
      // that is when several rows share a name.
      if(_cursor.moveToFirst()) {
        // Every field is set from its column, and a NULL column leaves that field null because
        // getString returns null for NULL.
        _result = new CoinTable();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _result.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
        _result.setDisplay(_cursor.getString(_cursorIndexOfDisplay));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setBlock_url(_cursor.getString(_cursorIndexOfBlockUrl));
        _result.setMinout(_cursor.getString(_cursorIndexOfMinout));
        _result.setMaxout(_cursor.getString(_cursorIndexOfMaxout));
        _result.setOut_limit(_cursor.getString(_cursorIndexOfOutLimit));
        _result.setRate_out(_cursor.getString(_cursorIndexOfRateOut));
        _result.setMini_fee(_cursor.getString(_cursorIndexOfMiniFee));
        _result.setOrder_by(_cursor.getString(_cursorIndexOfOrderBy));
        _result.setOut_status(_cursor.getString(_cursorIndexOfOutStatus));
        _result.setIn_status(_cursor.getString(_cursorIndexOfInStatus));
        _result.setTotal(_cursor.getString(_cursorIndexOfTotal));
        _result.setRelease_time(_cursor.getString(_cursorIndexOfReleaseTime));
        _result.setCreated(_cursor.getString(_cursorIndexOfCreated));
        _result.setCoin_url(_cursor.getString(_cursorIndexOfCoinUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before its query is released back to Room's pool, and both run even
      // when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCoinUrlByName(String name) {
    // Selects a single column, so the value is read at index 0 rather than by name.
    final String _sql = "SELECT coin_url FROM coinTable where name == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // A null result is ambiguous: it means either no coin with this name or a coin whose
      // coin_url is NULL.
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<CoinTable> getAllCoins() {
    // There is no ORDER BY, so the list order is whatever SQLite returns and need not match
    // insertion order.
    final String _sql = "SELECT * FROM coinTable";
    // Zero bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
      final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfBlockUrl = _cursor.getColumnIndexOrThrow("block_url");
      final int _cursorIndexOfMinout = _cursor.getColumnIndexOrThrow("minout");
      final int _cursorIndexOfMaxout = _cursor.getColumnIndexOrThrow("maxout");
      final int _cursorIndexOfOutLimit = _cursor.getColumnIndexOrThrow("out_limit");
      final int _cursorIndexOfRateOut = _cursor.getColumnIndexOrThrow("rate_out");
      final int _cursorIndexOfMiniFee = _cursor.getColumnIndexOrThrow("mini_fee");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("order_by");
      final int _cursorIndexOfOutStatus = _cursor.getColumnIndexOrThrow("out_status");
      final int _cursorIndexOfInStatus = _cursor.getColumnIndexOrThrow("in_status");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfReleaseTime = _cursor.getColumnIndexOrThrow("release_time");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCoinUrl = _cursor.getColumnIndexOrThrow("coin_url");
      // Pre-sized to the cursor's row count; an empty table yields an empty list, never null.
      final List<CoinTable> _result = new ArrayList<CoinTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first
      // included, exactly once.
      while(_cursor.moveToNext()) {
        final CoinTable _item;
        _item = new CoinTable();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
        _item.setDisplay(_cursor.getString(_cursorIndexOfDisplay));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setBlock_url(_cursor.getString(_cursorIndexOfBlockUrl));
        _item.setMinout(_cursor.getString(_cursorIndexOfMinout));
        _item.setMaxout(_cursor.getString(_cursorIndexOfMaxout));
        _item.setOut_limit(_cursor.getString(_cursorIndexOfOutLimit));
        _item.setRate_out(_cursor.getString(_cursorIndexOfRateOut));
        _item.setMini_fee(_cursor.getString(_cursorIndexOfMiniFee));
        _item.setOrder_by(_cursor.getString(_cursorIndexOfOrderBy));
        _item.setOut_status(_cursor.getString(_cursorIndexOfOutStatus));
        _item.setIn_status(_cursor.getString(_cursorIndexOfInStatus));
        _item.setTotal(_cursor.getString(_cursorIndexOfTotal));
        _item.setRelease_time(_cursor.getString(_cursorIndexOfReleaseTime));
        _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
        _item.setCoin_url(_cursor.getString(_cursorIndexOfCoinUrl));
        // Each row gets its own new CoinTable; no object is reused between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDisplayByName(String name) {
    // Same lookup shape as getCoinUrlByName: null comes back for an unknown name or for a row
    // whose display is NULL.
    final String _sql = "SELECT display FROM coinTable where name == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
