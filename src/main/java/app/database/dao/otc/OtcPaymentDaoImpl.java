/*
 * Reads and writes the otcpayment table through the Room database passed to the constructor.
 * insertAll pushes a list through a shared insertion adapter in one transaction. loadAll, findById
 * and findNameById each acquire a pooled query, bind s_payment_id where needed, map the cursor and
 * release the statement in finally. The isExisting flag is written as 1 or 0 and read back as
 * nonzero-is-true, so the adapter's bind order and the readers' column names must stay in step
 * with the table.
 */
package app.database.dao.otc;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;

import java.util.ArrayList;
import java.util.List;

public class OtcPaymentDaoImpl implements OtcPaymentDao {
    public final RoomDatabase __db;

    /**
     * Reused by every insertAll call; its bind fills placeholders 1 to 4 in the column order of
     * createQuery.
     */
    public final EntityInsertionAdapter __insertionAdapterOfOtcPaymentVo;

    public OtcPaymentDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOtcPaymentVo = new EntityInsertionAdapter<OtcPaymentVo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets an incoming payment whose key matches a stored row overwrite
                // that row instead of aborting the batch.
                return "INSERT OR REPLACE INTO `otcpayment`(`s_payment_id`,`name`,`params`,`isExisting`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtcPaymentVo value) {
                if (value.getS_payment_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getS_payment_id());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getParams() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getParams());
                }
                final int _tmp;
                // Stored as an integer flag: true becomes 1 and false becomes 0.
                _tmp = value.isExisting() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        new EntityDeletionOrUpdateAdapter<OtcPaymentVo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `otcpayment` WHERE `s_payment_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtcPaymentVo value) {
                if (value.getS_payment_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getS_payment_id());
                }
            }
        };
    }

    @Override
    public List<OtcPaymentVo> loadAll() {
        final String _sql = "SELECT * FROM otcpayment";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfSPaymentId = _cursor.getColumnIndexOrThrow("s_payment_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
            final int _cursorIndexOfIsExisting = _cursor.getColumnIndexOrThrow("isExisting");
            final List<OtcPaymentVo> _result = new ArrayList<OtcPaymentVo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OtcPaymentVo _item;
                _item = new OtcPaymentVo();
                final String _tmpS_payment_id;
                _tmpS_payment_id = _cursor.getString(_cursorIndexOfSPaymentId);
                _item.setS_payment_id(_tmpS_payment_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpParams;
                _tmpParams = _cursor.getString(_cursorIndexOfParams);
                _item.setParams(_tmpParams);
                final boolean _tmpExisting;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsExisting);
                // Any nonzero stored value maps to true.
                _tmpExisting = _tmp != 0;
                _item.setExisting(_tmpExisting);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Released in finally so the pooled statement goes back to the pool even if a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public OtcPaymentVo findById(String s_payment_id) {
        final String _sql = "SELECT * FROM otcpayment where s_payment_id= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (s_payment_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, s_payment_id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfSPaymentId = _cursor.getColumnIndexOrThrow("s_payment_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
            final int _cursorIndexOfIsExisting = _cursor.getColumnIndexOrThrow("isExisting");
            final OtcPaymentVo _result;
            if(_cursor.moveToFirst()) {
                _result = new OtcPaymentVo();
                final String _tmpS_payment_id;
                _tmpS_payment_id = _cursor.getString(_cursorIndexOfSPaymentId);
                _result.setS_payment_id(_tmpS_payment_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpParams;
                _tmpParams = _cursor.getString(_cursorIndexOfParams);
                _result.setParams(_tmpParams);
                final boolean _tmpExisting;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsExisting);
                _tmpExisting = _tmp != 0;
                _result.setExisting(_tmpExisting);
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
    public String findNameById(String s_payment_id) {
        final String _sql = "SELECT name FROM otcpayment where s_payment_id= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (s_payment_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, s_payment_id);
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

    @Override
    public List<Long> insertAll(List<OtcPaymentVo> list) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfOtcPaymentVo.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
