/*
 * Data access for otccoinlist, built on the Room database passed to the constructor. The
 * constructor builds the prepared insert once. Each finder binds one string into a pooled
 * RoomSQLiteQuery, reads the first row, then closes the cursor and releases the query in finally.
 * The single-column finders read column 0 directly. Whole rows come from the private helper
 * queryOtcCoinListVo, which both row getters use, and queryCoinName goes through one of them.
 * insertAll wraps the batch in one transaction, while reads run without one.
 */
package app.database.dao.otc;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;

import java.util.List;

/**
 * Lookups on otccoinlist, which insertAll fills when the table is synced. Every query reads only
 * the first matching row and returns null, or 0 for accuracy, when nothing matches.
 */
public class OtcCoinListDaoImpl implements OtcCoinListDao {
  /**
   * Every query and transaction in this class goes through this database.
   */
  public final RoomDatabase __db;

  /**
   * Raw-typed insert adapter, created once in the constructor and reused by every insertAll call.
   */
  public final EntityInsertionAdapter __insertionAdapterOfOtcCoinListVo;

  public OtcCoinListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds 28 columns whose positions must match the column list in createQuery one for one. For
    // example, s_otc_coin_id is the 19th name in the list, so it binds at 19.
    this.__insertionAdapterOfOtcCoinListVo = new EntityInsertionAdapter<OtcCoinListVo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a re-synced row that conflicts on a key or unique column replaces the
        // stored one instead of aborting the whole batch.
        return "INSERT OR REPLACE INTO `otccoinlist`(`s_coin_id`,`coin_name`,`author`,`describe`,`display`,`status`,`url`,`block_url`,`minout`,`maxout`,`order_by`,`out_status`,`in_status`,`release_time`,`created`,`coin_url`,`coin_url_color`,`coin_assets_url`,`s_otc_coin_id`,`min_number`,`min_premium`,`max_premium`,`fee_rate`,`weight`,`updated`,`accuracy`,`coin_current_price`,`isSelector`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtcCoinListVo value) {
        // String fields 1 to 25 bind SQL NULL when the getter returns null, so those fields may be
        // absent.
        if (value.getS_coin_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getS_coin_id());
        }
        if (value.getCoin_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoin_name());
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
        if (value.getOrder_by() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrder_by());
        }
        if (value.getOut_status() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOut_status());
        }
        if (value.getIn_status() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIn_status());
        }
        if (value.getRelease_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRelease_time());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreated());
        }
        if (value.getCoin_url() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoin_url());
        }
        if (value.getCoin_url_color() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCoin_url_color());
        }
        if (value.getCoin_assets_url() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCoin_assets_url());
        }
        if (value.getS_otc_coin_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getS_otc_coin_id());
        }
        if (value.getMin_number() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMin_number());
        }
        if (value.getMin_premium() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMin_premium());
        }
        if (value.getMax_premium() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMax_premium());
        }
        if (value.getFee_rate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFee_rate());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWeight());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdated());
        }
        // accuracy and coin_current_price are primitives. They bind as integer and double and have
        // no null case.
        stmt.bindLong(26, value.getAccuracy());
        stmt.bindDouble(27, value.getCoin_current_price());
        final int _tmp;
        // The boolean is stored as 1 or 0. queryOtcCoinListVo turns it back with != 0.
        _tmp = value.isSelector() ? 1 : 0;
        stmt.bindLong(28, _tmp);
      }
    };
    new EntityDeletionOrUpdateAdapter<OtcCoinListVo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `otccoinlist` WHERE `s_coin_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtcCoinListVo value) {
        if (value.getS_coin_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getS_coin_id());
        }
      }
    };
  }

  @Override
  public String getSCoinIdByOtcCoinId(String otcCoinId) {
    // Reads only the s_coin_id column, which is why the result is taken from column 0.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT s_coin_id FROM otccoinlist where s_otc_coin_id= ?", 1);
    int _argIndex = 1;
    // A null ID binds NULL, and s_otc_coin_id = NULL is never true in SQL, so the result is null,
    // as it is for an unknown ID.
    if (otcCoinId == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, otcCoinId);
    }
    // The query runs outside any transaction, directly on the database given to the constructor.
    final Cursor _cursor = __db.query(_sql);
    try {
      final String _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows share the ID,
      // which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released. Both happen even if
      // getString throws.
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public int getAccuracyByOtcCoinId(String otcCoinId) {
    // Same lookup shape as getSCoinIdByOtcCoinId, but it reads the integer accuracy column.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT accuracy FROM otccoinlist where s_otc_coin_id= ?", 1);
    int _argIndex = 1;
    if (otcCoinId == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, otcCoinId);
    }
    final Cursor _cursor = __db.query(_sql);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // When no row matches the result is 0, so callers cannot tell a missing coin from a stored
        // accuracy of 0. A null ID gives 0 as well.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public String getSCoinIdByCoinName(String coinName) {
    // Matches coin_name by equality. If a name appears in more than one row, the first row's
    // s_coin_id is returned, and null is returned when no row has that name.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT s_coin_id FROM otccoinlist where coin_name= ?", 1);
    int _argIndex = 1;
    if (coinName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, coinName);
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
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public OtcCoinListVo getOtcCoinListVoByOtcCoinId(String s_otc_coin_id) {
    // Delegates to the shared row reader, keyed on s_otc_coin_id.
    return queryOtcCoinListVo("s_otc_coin_id", s_otc_coin_id);
  }

  /**
   * column is placed into the SQL text as given, while value is bound as an argument, so column
   * must name a column of otccoinlist. Both callers pass the literals s_otc_coin_id and s_coin_id.
   * For example, "s_coin_id" gives SELECT * FROM otccoinlist where s_coin_id= ?.
   */
  private OtcCoinListVo queryOtcCoinListVo(String column, String value) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM otccoinlist where " + column + "= ?", 1);
    int _argIndex = 1;
    if (value == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, value);
    }
    final Cursor _cursor = __db.query(_sql);
    try {
      // Column positions are looked up by name once, before moving the cursor, so the column order
      // of SELECT * does not matter. A name missing from the result throws
      // IllegalArgumentException even when no row matches.
      final int _cursorIndexOfSCoinId = _cursor.getColumnIndexOrThrow("s_coin_id");
      final int _cursorIndexOfCoinName = _cursor.getColumnIndexOrThrow("coin_name");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
      final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfBlockUrl = _cursor.getColumnIndexOrThrow("block_url");
      final int _cursorIndexOfMinout = _cursor.getColumnIndexOrThrow("minout");
      final int _cursorIndexOfMaxout = _cursor.getColumnIndexOrThrow("maxout");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("order_by");
      final int _cursorIndexOfOutStatus = _cursor.getColumnIndexOrThrow("out_status");
      final int _cursorIndexOfInStatus = _cursor.getColumnIndexOrThrow("in_status");
      final int _cursorIndexOfReleaseTime = _cursor.getColumnIndexOrThrow("release_time");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCoinUrl = _cursor.getColumnIndexOrThrow("coin_url");
      final int _cursorIndexOfCoinUrlColor = _cursor.getColumnIndexOrThrow("coin_url_color");
      final int _cursorIndexOfCoinAssetsUrl = _cursor.getColumnIndexOrThrow("coin_assets_url");
      final int _cursorIndexOfSOtcCoinId = _cursor.getColumnIndexOrThrow("s_otc_coin_id");
      final int _cursorIndexOfMinNumber = _cursor.getColumnIndexOrThrow("min_number");
      final int _cursorIndexOfMinPremium = _cursor.getColumnIndexOrThrow("min_premium");
      final int _cursorIndexOfMaxPremium = _cursor.getColumnIndexOrThrow("max_premium");
      final int _cursorIndexOfFeeRate = _cursor.getColumnIndexOrThrow("fee_rate");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfCoinCurrentPrice = _cursor.getColumnIndexOrThrow("coin_current_price");
      final int _cursorIndexOfIsSelector = _cursor.getColumnIndexOrThrow("isSelector");
      final OtcCoinListVo _result;
      // Only the first row is mapped into a new OtcCoinListVo. Further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new OtcCoinListVo();
        _result.setS_coin_id(_cursor.getString(_cursorIndexOfSCoinId));
        _result.setCoin_name(_cursor.getString(_cursorIndexOfCoinName));
        _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _result.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
        _result.setDisplay(_cursor.getString(_cursorIndexOfDisplay));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setBlock_url(_cursor.getString(_cursorIndexOfBlockUrl));
        _result.setMinout(_cursor.getString(_cursorIndexOfMinout));
        _result.setMaxout(_cursor.getString(_cursorIndexOfMaxout));
        _result.setOrder_by(_cursor.getString(_cursorIndexOfOrderBy));
        _result.setOut_status(_cursor.getString(_cursorIndexOfOutStatus));
        _result.setIn_status(_cursor.getString(_cursorIndexOfInStatus));
        _result.setRelease_time(_cursor.getString(_cursorIndexOfReleaseTime));
        _result.setCreated(_cursor.getString(_cursorIndexOfCreated));
        _result.setCoin_url(_cursor.getString(_cursorIndexOfCoinUrl));
        _result.setCoin_url_color(_cursor.getString(_cursorIndexOfCoinUrlColor));
        _result.setCoin_assets_url(_cursor.getString(_cursorIndexOfCoinAssetsUrl));
        _result.setS_otc_coin_id(_cursor.getString(_cursorIndexOfSOtcCoinId));
        _result.setMin_number(_cursor.getString(_cursorIndexOfMinNumber));
        _result.setMin_premium(_cursor.getString(_cursorIndexOfMinPremium));
        _result.setMax_premium(_cursor.getString(_cursorIndexOfMaxPremium));
        _result.setFee_rate(_cursor.getString(_cursorIndexOfFeeRate));
        _result.setWeight(_cursor.getString(_cursorIndexOfWeight));
        _result.setUpdated(_cursor.getString(_cursorIndexOfUpdated));
        // accuracy and price come back as primitives, read with getInt and getDouble.
        _result.setAccuracy(_cursor.getInt(_cursorIndexOfAccuracy));
        _result.setCoin_current_price(_cursor.getDouble(_cursorIndexOfCoinCurrentPrice));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelector);
        // Any nonzero stored value counts as true. For example, 1 gives true and 0 gives false.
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
  public String getOtcCoinIdBySCoinId(String sCoinId) {
    // The reverse of getSCoinIdByOtcCoinId: it reads s_otc_coin_id for a given s_coin_id and
    // returns null on no match or null input.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT s_otc_coin_id FROM otccoinlist where s_coin_id= ?", 1);
    int _argIndex = 1;
    if (sCoinId == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, sCoinId);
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
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public String getCoinNameByOtcCoinId(String s_otc_coin_id) {
    // Same shape as getSCoinIdByOtcCoinId, but it returns coin_name. The result is also null when
    // the stored coin_name is NULL.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT coin_name FROM otccoinlist where s_otc_coin_id= ?", 1);
    int _argIndex = 1;
    if (s_otc_coin_id == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, s_otc_coin_id);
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
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * The row whose s_coin_id matches, looked up by that column directly;
   * null when none does.
   */
  @Override
  public OtcCoinListVo getOtcCoinListVoBySCoinId(String sCoinId) {
    return queryOtcCoinListVo("s_coin_id", sCoinId);
  }

  /**
   * The coin_name of the row whose s_coin_id matches, reached as getOtcCoinListVoBySCoinId does;
   * null when none does.
   */
  @Override
  public String queryCoinName(String sCoinId) {
    final OtcCoinListVo vo = getOtcCoinListVoBySCoinId(sCoinId);
    return vo == null ? null : vo.getCoin_name();
  }

  @Override
  public List<Long> insertAll(List<OtcCoinListVo> list) {
    // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Returns one row ID per element, in the order of list. An empty list commits an empty
      // transaction and returns an empty list.
      List<Long> _result = __insertionAdapterOfOtcCoinListVo.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
