/*
 * Writes order ids into tb_otc_warning and counts how many rows hold a given id, both through the
 * Room database passed to the constructor. insert wraps the single-column adapter in a
 * transaction, and countByOrderId runs a one-argument count query so a caller can test whether an
 * id is already stored.
 */
package app.database.dao.otc;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.otc.OtcOrderWarningVo;

public class OtcOrderWarningDaoImpl implements OtcOrderWarningDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfOtcOrderWarningVo;

    public OtcOrderWarningDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOtcOrderWarningVo = new EntityInsertionAdapter<OtcOrderWarningVo>(__db) {
            @Override
            public String createQuery() {
                // If orderId is a unique or primary key, a repeated insert replaces the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `tb_otc_warning`(`orderId`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtcOrderWarningVo value) {
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
            }
        };
    }

    @Override
    public Long insert(OtcOrderWarningVo otcOrderWarningVo) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfOtcOrderWarningVo.insertAndReturnId(otcOrderWarningVo);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countByOrderId(String orderId) {
        // count(0) always yields exactly one row, so an unknown id gives 0. A null orderId binds
        // NULL, and == never matches NULL, so it gives 0 too.
        final String _sql = "SELECT count(0) FROM tb_otc_warning where orderId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (orderId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, orderId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
