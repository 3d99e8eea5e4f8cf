/*
 * Writes MarketPairQueue rows to the pair_queue table and reads back the names of active entries
 * in sorted order. insertPairQueues pushes a list through a three-parameter INSERT OR REPLACE
 * adapter in one transaction. getActiveNames selects names whose status is 1, sorted by order_by.
 */
package app.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.MarketPairQueue;

import java.util.ArrayList;
import java.util.List;

public class PairQueueDaoImpl implements PairQueueDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfMarketPairQueue;

  public PairQueueDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // name may be null and is then bound as SQL NULL. status and order_by go in as integers
    // through bindLong, at positions matching the column list.
    this.__insertionAdapterOfMarketPairQueue = new EntityInsertionAdapter<MarketPairQueue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pair_queue`(`name`,`status`,`order_by`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketPairQueue value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getStatus());
        stmt.bindLong(3, value.getOrder_by());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM error";
        return _query;
      }
    };
  }

  /**
   * 插入 PairQueues
   */
  @Override
  public List<Long> insertPairQueues(List<MarketPairQueue> pairQueues) {
    // A failure part-way through the list rolls back all of it. The result holds one row ID per
    // element, in input order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMarketPairQueue.insertAndReturnIdsList(pairQueues);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * 查询对列
   */
  @Override
  public List<String> getActiveNames() {
    // Only rows with status 1 are returned, ascending by order_by; for example, rows (a,1,2),
    // (b,0,1) and (c,1,1) give [c, a]. Rows that tie on order_by come back in no fixed order.
    final String _sql = "SELECT name From pair_queue where status == 1 ORDER BY order_by";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is correct because the SELECT names only the name column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
