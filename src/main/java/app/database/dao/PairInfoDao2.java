/*
 * Reads and writes PairInfoVo records in the SQLite table pairInfo through Room, as an
 * implementation of PairInfoDao. Writes go through one insertion adapter built in the constructor.
 * The adapter maps the 25 properties of a PairInfoVo onto the 25 placeholders of an INSERT OR
 * REPLACE statement, and insertPairInfos runs it over a whole list inside one transaction. Each
 * read method runs a SELECT * with an optional text filter, looks up the 25 column indices by
 * name, and copies each row's text values into a new PairInfoVo through its setters. Every column
 * is written and read as a string, so the insert's column list, the bind positions and the column
 * names read back must stay in step whenever a field is added or renamed.
 */
package app.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.PairInfoVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no cached rows, so each call goes straight to the database and reflects the table at the
 * moment of the query. The caller supplies the RoomDatabase and owns its lifetime; no method here
 * opens or closes it. The database handle and the adapter, both set once in the constructor, are
 * the only state the methods share.
 */
public class PairInfoDao2 implements PairInfoDao{
  /**
   * Database that every statement and query in this class runs against. It is public and final, so
   * other code can reach it but cannot replace it after construction.
   */
  public final RoomDatabase __db;
  /**
   * Adapter that holds the insert SQL and the per-entity binding logic. It is built against __db
   * in the constructor and used only by insertPairInfos.
   */
  public final EntityInsertionAdapter<PairInfoVo> __insertionAdapterOfPairInfoVo;
  /**
   * The anonymous adapter and statement below capture the database passed in here, so this object
   * must be built with the database that holds the pairInfo table.
   */
  public PairInfoDao2(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's two overrides split the work: createQuery supplies the SQL text with numbered
    // placeholders, and bind fills those placeholders for one entity at a time.
    this.__insertionAdapterOfPairInfoVo = new EntityInsertionAdapter<PairInfoVo>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing one on a primary key or
        // unique constraint makes SQLite delete the old row and insert the new one instead of
        // failing. Entries that clash on such a key therefore overwrite each other, and the last
        // one written wins. The column order here fixes the placeholder numbers that bind must
        // follow: id is 1, name is 2, and so on through is_show at 25.
        return "INSERT OR REPLACE INTO `pairInfo`(`id`,`name`,`coin_from`,`coin_to`,`describe`,`display`,`status`,`display_to`,`rate`,`rate_buy`,`url`,`price_float`,`number_float`,`order_by`,`price_limit`,`is_new`,`up_percent`,`down_percent`,`rule_open`,`open_start`,`open_end`,`open_date`,`min_trade`,`max_trade`,`is_show`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 25 placeholders for one entity, 1-based as SQLite expects, in the exact column
      // order of createQuery. Every property goes through the same null check. A null getter binds
      // SQL NULL, and any other value is bound as text, so the table receives every field as a
      // string. Example: an entity with id set and name null binds its id at position 1 and NULL
      // at position 2.
      @Override
      public void bind(SupportSQLiteStatement stmt, PairInfoVo value) {
        // Each branch sets its position on every call, so no placeholder is left unbound whatever
        // mix of null and non-null properties the entity has.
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
        if (value.getCoin_from() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoin_from());
        }
        if (value.getCoin_to() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoin_to());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescribe());
        }
        if (value.getDisplay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplay());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getDisplay_to() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplay_to());
        }
        if (value.getRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRate());
        }
        if (value.getRate_buy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRate_buy());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        // Positions 12 and 13 go through the same text binding as the rest. No number conversion
        // happens on the way in, so whatever string the entity holds is what the column gets.
        if (value.getPrice_float() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrice_float());
        }
        if (value.getNumber_float() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNumber_float());
        }
        if (value.getOrder_by() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrder_by());
        }
        if (value.getPrice_limit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrice_limit());
        }
        // The is_new value bound here decides whether the row is returned by findPairInfoList,
        // which matches only the exact text '1' in this column.
        if (value.getIs_new() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIs_new());
        }
        if (value.getUp_percent() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUp_percent());
        }
        if (value.getDown_percent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDown_percent());
        }
        if (value.getRule_open() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRule_open());
        }
        if (value.getOpen_start() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOpen_start());
        }
        if (value.getOpen_end() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOpen_end());
        }
        if (value.getOpen_date() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOpen_date());
        }
        if (value.getMin_trade() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMin_trade());
        }
        if (value.getMax_trade() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMax_trade());
        }
        // is_show, the last placeholder at 25, works the same way for findPairInfoSummary, which
        // returns only rows where this column equals the text '1'.
        if (value.getIs_show() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIs_show());
        }
      }
    };
    // the delete statement is created but not kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so running it removes every row of pairInfo.
        final String _query = "DELETE FROM pairInfo";
        return _query;
      }
    };
  }

  /**
   * Inserts every element of pairs as a single unit and returns the row ids the adapter reports,
   * one per element, in list order. Example: a list of three entities yields a list of three ids.
   */
  @Override
  public List<Long> insertPairInfos(final List<PairInfoVo> pairs) {
    // The transaction begins before the adapter touches the list. Either all rows are written, or,
    // if any insert throws, none of them are kept.
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the adapter's bind for each entity in turn and executes the
      // insert once per entity, collecting each resulting row id.
      List<Long> _result = __insertionAdapterOfPairInfoVo.insertAndReturnIdsList(pairs);
      // Success must be marked after the inserts return and before endTransaction. If an exception
      // skips this line, endTransaction rolls every insert back and the exception reaches the
      // caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path and commits only when success was marked. It pairs with
      // beginTransaction so the database is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose is_new column equals the text '1', each as a new PairInfoVo. An empty
   * table or no match gives an empty list, not null. There is no ORDER BY, so callers must not
   * rely on the order of the list.
   */
  @Override
  public List<PairInfoVo> findPairInfoList() {
    // The filter compares against the string '1', which matches how bind stores is_new as text. A
    // row whose is_new is "0" or NULL is left out, because NULL = '1' is never true in SQL.
    final String _sql = "SELECT * FROM pairInfo where is_new = '1'";
    // acquire takes the SQL and its number of bind arguments, here 0 because the filter is a
    // literal. The query object comes from Room's pool and must be handed back with release once
    // the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is opened before the try. If query itself throws, there is nothing to close; from
    // here on, the finally block closes the cursor on every path.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the order in which SELECT
      // * returns columns does not matter. A column missing from the table makes
      // getColumnIndexOrThrow throw IllegalArgumentException, and the finally block still closes
      // the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCoinFrom = _cursor.getColumnIndexOrThrow("coin_from");
      final int _cursorIndexOfCoinTo = _cursor.getColumnIndexOrThrow("coin_to");
      final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
      final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDisplayTo = _cursor.getColumnIndexOrThrow("display_to");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfRateBuy = _cursor.getColumnIndexOrThrow("rate_buy");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPriceFloat = _cursor.getColumnIndexOrThrow("price_float");
      final int _cursorIndexOfNumberFloat = _cursor.getColumnIndexOrThrow("number_float");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("order_by");
      final int _cursorIndexOfPriceLimit = _cursor.getColumnIndexOrThrow("price_limit");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      final int _cursorIndexOfUpPercent = _cursor.getColumnIndexOrThrow("up_percent");
      final int _cursorIndexOfDownPercent = _cursor.getColumnIndexOrThrow("down_percent");
      final int _cursorIndexOfRuleOpen = _cursor.getColumnIndexOrThrow("rule_open");
      final int _cursorIndexOfOpenStart = _cursor.getColumnIndexOrThrow("open_start");
      final int _cursorIndexOfOpenEnd = _cursor.getColumnIndexOrThrow("open_end");
      final int _cursorIndexOfOpenDate = _cursor.getColumnIndexOrThrow("open_date");
      final int _cursorIndexOfMinTrade = _cursor.getColumnIndexOrThrow("min_trade");
      final int _cursorIndexOfMaxTrade = _cursor.getColumnIndexOrThrow("max_trade");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("is_show");
      // Capacity comes from the cursor's row count, so the list is sized for every matching row
      // before filling starts.
      final List<PairInfoVo> _result = new ArrayList<PairInfoVo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row from the first and
      // returns false after the last. With no rows, the loop body never runs and the empty list is
      // returned.
      while(_cursor.moveToNext()) {
        final PairInfoVo _item;
        // A fresh object is made for each row, so no two elements of the list share the same
        // instance.
        _item = new PairInfoVo();
        final String _tmpId;
        // Each column is read with getString and passed to the matching setter, in the same order
        // as bind writes them. All 25 properties are strings on both sides, so no parsing happens
        // while reading.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCoin_from;
        _tmpCoin_from = _cursor.getString(_cursorIndexOfCoinFrom);
        _item.setCoin_from(_tmpCoin_from);
        final String _tmpCoin_to;
        _tmpCoin_to = _cursor.getString(_cursorIndexOfCoinTo);
        _item.setCoin_to(_tmpCoin_to);
        final String _tmpDescribe;
        _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        _item.setDescribe(_tmpDescribe);
        final String _tmpDisplay;
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        _item.setDisplay(_tmpDisplay);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpDisplay_to;
        _tmpDisplay_to = _cursor.getString(_cursorIndexOfDisplayTo);
        _item.setDisplay_to(_tmpDisplay_to);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpRate_buy;
        _tmpRate_buy = _cursor.getString(_cursorIndexOfRateBuy);
        _item.setRate_buy(_tmpRate_buy);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpPrice_float;
        _tmpPrice_float = _cursor.getString(_cursorIndexOfPriceFloat);
        _item.setPrice_float(_tmpPrice_float);
        final String _tmpNumber_float;
        _tmpNumber_float = _cursor.getString(_cursorIndexOfNumberFloat);
        _item.setNumber_float(_tmpNumber_float);
        final String _tmpOrder_by;
        _tmpOrder_by = _cursor.getString(_cursorIndexOfOrderBy);
        _item.setOrder_by(_tmpOrder_by);
        final String _tmpPrice_limit;
        _tmpPrice_limit = _cursor.getString(_cursorIndexOfPriceLimit);
        _item.setPrice_limit(_tmpPrice_limit);
        final String _tmpIs_new;
        _tmpIs_new = _cursor.getString(_cursorIndexOfIsNew);
        _item.setIs_new(_tmpIs_new);
        final String _tmpUp_percent;
        _tmpUp_percent = _cursor.getString(_cursorIndexOfUpPercent);
        _item.setUp_percent(_tmpUp_percent);
        final String _tmpDown_percent;
        _tmpDown_percent = _cursor.getString(_cursorIndexOfDownPercent);
        _item.setDown_percent(_tmpDown_percent);
        final String _tmpRule_open;
        _tmpRule_open = _cursor.getString(_cursorIndexOfRuleOpen);
        _item.setRule_open(_tmpRule_open);
        final String _tmpOpen_start;
        _tmpOpen_start = _cursor.getString(_cursorIndexOfOpenStart);
        _item.setOpen_start(_tmpOpen_start);
        final String _tmpOpen_end;
        _tmpOpen_end = _cursor.getString(_cursorIndexOfOpenEnd);
        _item.setOpen_end(_tmpOpen_end);
        final String _tmpOpen_date;
        _tmpOpen_date = _cursor.getString(_cursorIndexOfOpenDate);
        _item.setOpen_date(_tmpOpen_date);
        final String _tmpMin_trade;
        _tmpMin_trade = _cursor.getString(_cursorIndexOfMinTrade);
        _item.setMin_trade(_tmpMin_trade);
        final String _tmpMax_trade;
        _tmpMax_trade = _cursor.getString(_cursorIndexOfMaxTrade);
        _item.setMax_trade(_tmpMax_trade);
        final String _tmpIs_show;
        _tmpIs_show = _cursor.getString(_cursorIndexOfIsShow);
        _item.setIs_show(_tmpIs_show);
        _result.add(_item);
      }
      // Returning from inside the try still runs the finally block before the list reaches the
      // caller.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as findPairInfoList but filters on is_show = '1' instead of is_new. A
   * row can appear in both lists, in one, or in neither, depending on those two columns.
   */
  @Override
  public List<PairInfoVo> findPairInfoSummary() {
    // Text comparison with the literal '1' again, so NULL or any other text in is_show excludes
    // the row.
    final String _sql = "SELECT * FROM pairInfo where is_show = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in the other readers, the cursor exists only after query returns, and the finally block
    // below owns closing it.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCoinFrom = _cursor.getColumnIndexOrThrow("coin_from");
      final int _cursorIndexOfCoinTo = _cursor.getColumnIndexOrThrow("coin_to");
      final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
      final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDisplayTo = _cursor.getColumnIndexOrThrow("display_to");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfRateBuy = _cursor.getColumnIndexOrThrow("rate_buy");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPriceFloat = _cursor.getColumnIndexOrThrow("price_float");
      final int _cursorIndexOfNumberFloat = _cursor.getColumnIndexOrThrow("number_float");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("order_by");
      final int _cursorIndexOfPriceLimit = _cursor.getColumnIndexOrThrow("price_limit");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      final int _cursorIndexOfUpPercent = _cursor.getColumnIndexOrThrow("up_percent");
      final int _cursorIndexOfDownPercent = _cursor.getColumnIndexOrThrow("down_percent");
      final int _cursorIndexOfRuleOpen = _cursor.getColumnIndexOrThrow("rule_open");
      final int _cursorIndexOfOpenStart = _cursor.getColumnIndexOrThrow("open_start");
      final int _cursorIndexOfOpenEnd = _cursor.getColumnIndexOrThrow("open_end");
      final int _cursorIndexOfOpenDate = _cursor.getColumnIndexOrThrow("open_date");
      final int _cursorIndexOfMinTrade = _cursor.getColumnIndexOrThrow("min_trade");
      final int _cursorIndexOfMaxTrade = _cursor.getColumnIndexOrThrow("max_trade");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("is_show");
      // The list is sized from the row count, and an empty result gives an empty list rather than
      // null.
      final List<PairInfoVo> _result = new ArrayList<PairInfoVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PairInfoVo _item;
        _item = new PairInfoVo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCoin_from;
        _tmpCoin_from = _cursor.getString(_cursorIndexOfCoinFrom);
        _item.setCoin_from(_tmpCoin_from);
        final String _tmpCoin_to;
        _tmpCoin_to = _cursor.getString(_cursorIndexOfCoinTo);
        _item.setCoin_to(_tmpCoin_to);
        final String _tmpDescribe;
        _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        _item.setDescribe(_tmpDescribe);
        final String _tmpDisplay;
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        _item.setDisplay(_tmpDisplay);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpDisplay_to;
        _tmpDisplay_to = _cursor.getString(_cursorIndexOfDisplayTo);
        _item.setDisplay_to(_tmpDisplay_to);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpRate_buy;
        _tmpRate_buy = _cursor.getString(_cursorIndexOfRateBuy);
        _item.setRate_buy(_tmpRate_buy);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpPrice_float;
        _tmpPrice_float = _cursor.getString(_cursorIndexOfPriceFloat);
        _item.setPrice_float(_tmpPrice_float);
        final String _tmpNumber_float;
        _tmpNumber_float = _cursor.getString(_cursorIndexOfNumberFloat);
        _item.setNumber_float(_tmpNumber_float);
        final String _tmpOrder_by;
        _tmpOrder_by = _cursor.getString(_cursorIndexOfOrderBy);
        _item.setOrder_by(_tmpOrder_by);
        final String _tmpPrice_limit;
        _tmpPrice_limit = _cursor.getString(_cursorIndexOfPriceLimit);
        _item.setPrice_limit(_tmpPrice_limit);
        final String _tmpIs_new;
        _tmpIs_new = _cursor.getString(_cursorIndexOfIsNew);
        _item.setIs_new(_tmpIs_new);
        final String _tmpUp_percent;
        _tmpUp_percent = _cursor.getString(_cursorIndexOfUpPercent);
        _item.setUp_percent(_tmpUp_percent);
        final String _tmpDown_percent;
        _tmpDown_percent = _cursor.getString(_cursorIndexOfDownPercent);
        _item.setDown_percent(_tmpDown_percent);
        final String _tmpRule_open;
        _tmpRule_open = _cursor.getString(_cursorIndexOfRuleOpen);
        _item.setRule_open(_tmpRule_open);
        final String _tmpOpen_start;
        _tmpOpen_start = _cursor.getString(_cursorIndexOfOpenStart);
        _item.setOpen_start(_tmpOpen_start);
        final String _tmpOpen_end;
        _tmpOpen_end = _cursor.getString(_cursorIndexOfOpenEnd);
        _item.setOpen_end(_tmpOpen_end);
        final String _tmpOpen_date;
        _tmpOpen_date = _cursor.getString(_cursorIndexOfOpenDate);
        _item.setOpen_date(_tmpOpen_date);
        final String _tmpMin_trade;
        _tmpMin_trade = _cursor.getString(_cursorIndexOfMinTrade);
        _item.setMin_trade(_tmpMin_trade);
        final String _tmpMax_trade;
        _tmpMax_trade = _cursor.getString(_cursorIndexOfMaxTrade);
        _item.setMax_trade(_tmpMax_trade);
        final String _tmpIs_show;
        _tmpIs_show = _cursor.getString(_cursorIndexOfIsShow);
        _item.setIs_show(_tmpIs_show);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose name equals the argument, built the same way as the list readers,
   * or null when no row matches.
   */
  @Override
  public PairInfoVo findByName(final String name) {
    // In SQLite, == is the same operator as =. The single ? is filled from name below rather than
    // joined into the SQL text, so any characters in name are compared as data and never read as
    // SQL.
    final String _sql = "SELECT * FROM pairInfo where name == ?";
    // The second argument reserves one bind slot for the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, so the only placeholder is slot 1.
    int _argIndex = 1;
    // A null name binds SQL NULL. Because name = NULL is never true in SQL, the query then returns
    // no rows and the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The query runs only after the argument is bound. The finally block closes this cursor and
    // releases the bound query on every path.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCoinFrom = _cursor.getColumnIndexOrThrow("coin_from");
      final int _cursorIndexOfCoinTo = _cursor.getColumnIndexOrThrow("coin_to");
      final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
      final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDisplayTo = _cursor.getColumnIndexOrThrow("display_to");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfRateBuy = _cursor.getColumnIndexOrThrow("rate_buy");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPriceFloat = _cursor.getColumnIndexOrThrow("price_float");
      final int _cursorIndexOfNumberFloat = _cursor.getColumnIndexOrThrow("number_float");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("order_by");
      final int _cursorIndexOfPriceLimit = _cursor.getColumnIndexOrThrow("price_limit");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      final int _cursorIndexOfUpPercent = _cursor.getColumnIndexOrThrow("up_percent");
      final int _cursorIndexOfDownPercent = _cursor.getColumnIndexOrThrow("down_percent");
      final int _cursorIndexOfRuleOpen = _cursor.getColumnIndexOrThrow("rule_open");
      final int _cursorIndexOfOpenStart = _cursor.getColumnIndexOrThrow("open_start");
      final int _cursorIndexOfOpenEnd = _cursor.getColumnIndexOrThrow("open_end");
      final int _cursorIndexOfOpenDate = _cursor.getColumnIndexOrThrow("open_date");
      final int _cursorIndexOfMinTrade = _cursor.getColumnIndexOrThrow("min_trade");
      final int _cursorIndexOfMaxTrade = _cursor.getColumnIndexOrThrow("max_trade");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("is_show");
      // _result is final and assigned on exactly one branch, so the compiler checks that both
      // outcomes set it before the return.
      final PairInfoVo _result;
      // moveToFirst reads only the first row. If several rows share the name, the later ones are
      // ignored, and with no ORDER BY it is not specified which one comes first. Example: when no
      // row matches, moveToFirst returns false and the else branch yields null.
      if(_cursor.moveToFirst()) {
        _result = new PairInfoVo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCoin_from;
        _tmpCoin_from = _cursor.getString(_cursorIndexOfCoinFrom);
        _result.setCoin_from(_tmpCoin_from);
        final String _tmpCoin_to;
        _tmpCoin_to = _cursor.getString(_cursorIndexOfCoinTo);
        _result.setCoin_to(_tmpCoin_to);
        final String _tmpDescribe;
        _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        _result.setDescribe(_tmpDescribe);
        final String _tmpDisplay;
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        _result.setDisplay(_tmpDisplay);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpDisplay_to;
        _tmpDisplay_to = _cursor.getString(_cursorIndexOfDisplayTo);
        _result.setDisplay_to(_tmpDisplay_to);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final String _tmpRate_buy;
        _tmpRate_buy = _cursor.getString(_cursorIndexOfRateBuy);
        _result.setRate_buy(_tmpRate_buy);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpPrice_float;
        _tmpPrice_float = _cursor.getString(_cursorIndexOfPriceFloat);
        _result.setPrice_float(_tmpPrice_float);
        final String _tmpNumber_float;
        _tmpNumber_float = _cursor.getString(_cursorIndexOfNumberFloat);
        _result.setNumber_float(_tmpNumber_float);
        final String _tmpOrder_by;
        _tmpOrder_by = _cursor.getString(_cursorIndexOfOrderBy);
        _result.setOrder_by(_tmpOrder_by);
        final String _tmpPrice_limit;
        _tmpPrice_limit = _cursor.getString(_cursorIndexOfPriceLimit);
        _result.setPrice_limit(_tmpPrice_limit);
        final String _tmpIs_new;
        _tmpIs_new = _cursor.getString(_cursorIndexOfIsNew);
        _result.setIs_new(_tmpIs_new);
        final String _tmpUp_percent;
        _tmpUp_percent = _cursor.getString(_cursorIndexOfUpPercent);
        _result.setUp_percent(_tmpUp_percent);
        final String _tmpDown_percent;
        _tmpDown_percent = _cursor.getString(_cursorIndexOfDownPercent);
        _result.setDown_percent(_tmpDown_percent);
        final String _tmpRule_open;
        _tmpRule_open = _cursor.getString(_cursorIndexOfRuleOpen);
        _result.setRule_open(_tmpRule_open);
        final String _tmpOpen_start;
        _tmpOpen_start = _cursor.getString(_cursorIndexOfOpenStart);
        _result.setOpen_start(_tmpOpen_start);
        final String _tmpOpen_end;
        _tmpOpen_end = _cursor.getString(_cursorIndexOfOpenEnd);
        _result.setOpen_end(_tmpOpen_end);
        final String _tmpOpen_date;
        _tmpOpen_date = _cursor.getString(_cursorIndexOfOpenDate);
        _result.setOpen_date(_tmpOpen_date);
        final String _tmpMin_trade;
        _tmpMin_trade = _cursor.getString(_cursorIndexOfMinTrade);
        _result.setMin_trade(_tmpMin_trade);
        final String _tmpMax_trade;
        _tmpMax_trade = _cursor.getString(_cursorIndexOfMaxTrade);
        _result.setMax_trade(_tmpMax_trade);
        final String _tmpIs_show;
        _tmpIs_show = _cursor.getString(_cursorIndexOfIsShow);
        _result.setIs_show(_tmpIs_show);
      } else {
        // A missing name is reported as null rather than as an exception, so callers must check
        // the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table with no filter, so the list holds one element per row in pairInfo, all
   * built in memory at once. An empty table gives an empty list.
   */
  @Override
  public List<PairInfoVo> findAll() {
    // No WHERE and no ORDER BY, so every row is returned in whatever order SQLite produces.
    final String _sql = "SELECT * FROM pairInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No arguments are bound, so the query runs as soon as it is acquired. The finally block below
    // closes the cursor and returns the query object to the pool.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCoinFrom = _cursor.getColumnIndexOrThrow("coin_from");
      final int _cursorIndexOfCoinTo = _cursor.getColumnIndexOrThrow("coin_to");
      final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
      final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDisplayTo = _cursor.getColumnIndexOrThrow("display_to");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfRateBuy = _cursor.getColumnIndexOrThrow("rate_buy");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPriceFloat = _cursor.getColumnIndexOrThrow("price_float");
      final int _cursorIndexOfNumberFloat = _cursor.getColumnIndexOrThrow("number_float");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("order_by");
      final int _cursorIndexOfPriceLimit = _cursor.getColumnIndexOrThrow("price_limit");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      final int _cursorIndexOfUpPercent = _cursor.getColumnIndexOrThrow("up_percent");
      final int _cursorIndexOfDownPercent = _cursor.getColumnIndexOrThrow("down_percent");
      final int _cursorIndexOfRuleOpen = _cursor.getColumnIndexOrThrow("rule_open");
      final int _cursorIndexOfOpenStart = _cursor.getColumnIndexOrThrow("open_start");
      final int _cursorIndexOfOpenEnd = _cursor.getColumnIndexOrThrow("open_end");
      final int _cursorIndexOfOpenDate = _cursor.getColumnIndexOrThrow("open_date");
      final int _cursorIndexOfMinTrade = _cursor.getColumnIndexOrThrow("min_trade");
      final int _cursorIndexOfMaxTrade = _cursor.getColumnIndexOrThrow("max_trade");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("is_show");
      // Capacity equals the table's row count at query time.
      final List<PairInfoVo> _result = new ArrayList<PairInfoVo>(_cursor.getCount());
      // moveToNext walks every row once, from the first to the last, building one PairInfoVo per
      // row with the same column-to-setter mapping as the other readers.
      while(_cursor.moveToNext()) {
        final PairInfoVo _item;
        _item = new PairInfoVo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCoin_from;
        _tmpCoin_from = _cursor.getString(_cursorIndexOfCoinFrom);
        _item.setCoin_from(_tmpCoin_from);
        final String _tmpCoin_to;
        _tmpCoin_to = _cursor.getString(_cursorIndexOfCoinTo);
        _item.setCoin_to(_tmpCoin_to);
        final String _tmpDescribe;
        _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        _item.setDescribe(_tmpDescribe);
        final String _tmpDisplay;
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        _item.setDisplay(_tmpDisplay);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpDisplay_to;
        _tmpDisplay_to = _cursor.getString(_cursorIndexOfDisplayTo);
        _item.setDisplay_to(_tmpDisplay_to);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpRate_buy;
        _tmpRate_buy = _cursor.getString(_cursorIndexOfRateBuy);
        _item.setRate_buy(_tmpRate_buy);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpPrice_float;
        _tmpPrice_float = _cursor.getString(_cursorIndexOfPriceFloat);
        _item.setPrice_float(_tmpPrice_float);
        final String _tmpNumber_float;
        _tmpNumber_float = _cursor.getString(_cursorIndexOfNumberFloat);
        _item.setNumber_float(_tmpNumber_float);
        final String _tmpOrder_by;
        _tmpOrder_by = _cursor.getString(_cursorIndexOfOrderBy);
        _item.setOrder_by(_tmpOrder_by);
        final String _tmpPrice_limit;
        _tmpPrice_limit = _cursor.getString(_cursorIndexOfPriceLimit);
        _item.setPrice_limit(_tmpPrice_limit);
        final String _tmpIs_new;
        _tmpIs_new = _cursor.getString(_cursorIndexOfIsNew);
        _item.setIs_new(_tmpIs_new);
        final String _tmpUp_percent;
        _tmpUp_percent = _cursor.getString(_cursorIndexOfUpPercent);
        _item.setUp_percent(_tmpUp_percent);
        final String _tmpDown_percent;
        _tmpDown_percent = _cursor.getString(_cursorIndexOfDownPercent);
        _item.setDown_percent(_tmpDown_percent);
        final String _tmpRule_open;
        _tmpRule_open = _cursor.getString(_cursorIndexOfRuleOpen);
        _item.setRule_open(_tmpRule_open);
        final String _tmpOpen_start;
        _tmpOpen_start = _cursor.getString(_cursorIndexOfOpenStart);
        _item.setOpen_start(_tmpOpen_start);
        final String _tmpOpen_end;
        _tmpOpen_end = _cursor.getString(_cursorIndexOfOpenEnd);
        _item.setOpen_end(_tmpOpen_end);
        final String _tmpOpen_date;
        _tmpOpen_date = _cursor.getString(_cursorIndexOfOpenDate);
        _item.setOpen_date(_tmpOpen_date);
        final String _tmpMin_trade;
        _tmpMin_trade = _cursor.getString(_cursorIndexOfMinTrade);
        _item.setMin_trade(_tmpMin_trade);
        final String _tmpMax_trade;
        _tmpMax_trade = _cursor.getString(_cursorIndexOfMaxTrade);
        _item.setMax_trade(_tmpMax_trade);
        final String _tmpIs_show;
        _tmpIs_show = _cursor.getString(_cursorIndexOfIsShow);
        _item.setIs_show(_tmpIs_show);
        _result.add(_item);
      }
      // The list is fully built before the cursor is closed, so the objects stay valid after
      // cleanup.
      return _result;
    } finally {
      // Cleanup follows the same order as the other readers: the cursor first, then the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }
}
