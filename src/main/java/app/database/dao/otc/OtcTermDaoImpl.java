/*
 * Keeps otcterm rows in the Room database passed to the constructor. insertAll writes a list
 * through a shared insertion adapter inside one transaction, and findById reads a single row back
 * by s_term_id. All three columns are Strings, each bound as NULL when its getter returns null, so
 * a stored row can read back with null fields.
 */
package app.database.dao.otc;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.otc.OtcTermVo;

import java.util.List;

public class OtcTermDaoImpl implements OtcTermDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfOtcTermVo;

    public OtcTermDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOtcTermVo = new EntityInsertionAdapter<OtcTermVo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a term whose key matches an incoming row instead of
                // failing the batch.
                return "INSERT OR REPLACE INTO `otcterm`(`s_term_id`,`cost_time`,`status`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtcTermVo value) {
                if (value.getS_term_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getS_term_id());
                }
                if (value.getCost_time() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCost_time());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStatus());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<OtcTermVo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `otcterm` WHERE `s_term_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtcTermVo value) {
                if (value.getS_term_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getS_term_id());
                }
            }
        };
    }

    @Override
    public OtcTermVo findById(String s_term_id) {
        final String _sql = "SELECT * FROM otcterm where s_term_id= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (s_term_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, s_term_id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfSTermId = _cursor.getColumnIndexOrThrow("s_term_id");
            final int _cursorIndexOfCostTime = _cursor.getColumnIndexOrThrow("cost_time");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final OtcTermVo _result;
            if(_cursor.moveToFirst()) {
                _result = new OtcTermVo();
                final String _tmpS_term_id;
                _tmpS_term_id = _cursor.getString(_cursorIndexOfSTermId);
                _result.setS_term_id(_tmpS_term_id);
                final String _tmpCost_time;
                _tmpCost_time = _cursor.getString(_cursorIndexOfCostTime);
                _result.setCost_time(_tmpCost_time);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // close and release run in finally, so the cursor is freed and the pooled query
            // returned whether the mapping succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertAll(List<OtcTermVo> list) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfOtcTermVo.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
