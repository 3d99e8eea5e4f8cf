/*
 * Stores and lists otcregion rows through the Room database passed to the constructor. insertAll
 * sends a list through the insertion adapter within one transaction, binding the five columns in
 * the order of its INSERT statement, and loadAll reads every row back. OtcRegionVo is built
 * through a constructor that takes name, language and id, and icon and explain are filled
 * afterwards by setters.
 */
package app.database.dao.otc;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.otc.OtcRegionVo;

import java.util.ArrayList;
import java.util.List;

public class OtcRegionDaoImpl implements OtcRegionDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfOtcRegionVo;

    public OtcRegionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOtcRegionVo = new EntityInsertionAdapter<OtcRegionVo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row whose key matches an incoming region, so reinserting
                // a list refreshes the entries already stored.
                return "INSERT OR REPLACE INTO `otcregion`(`s_region_id`,`name`,`icon`,`explain`,`language`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtcRegionVo value) {
                if (value.getS_region_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getS_region_id());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIcon());
                }
                if (value.getExplain() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getExplain());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLanguage());
                }
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM otcregion";
                return _query;
            }
        };
    }

    @Override
    public List<OtcRegionVo> loadAll() {
        final String _sql = "SELECT * FROM otcregion";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfSRegionId = _cursor.getColumnIndexOrThrow("s_region_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
            final int _cursorIndexOfExplain = _cursor.getColumnIndexOrThrow("explain");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
            // getCount only pre-sizes the list.
            final List<OtcRegionVo> _result = new ArrayList<OtcRegionVo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OtcRegionVo _item;
                final String _tmpS_region_id;
                _tmpS_region_id = _cursor.getString(_cursorIndexOfSRegionId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpLanguage;
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                // The argument order is name, language, id, which differs from the column order.
                // All three are Strings, so swapping two of them here would compile and silently
                // mix up the fields.
                _item = new OtcRegionVo(_tmpName,_tmpLanguage,_tmpS_region_id);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final String _tmpExplain;
                _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
                _item.setExplain(_tmpExplain);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertAll(List<OtcRegionVo> list) {
        __db.beginTransaction();
        try {
            // All rows commit in one transaction, or none do if an insert throws; the returned
            // rowids follow the order of the input list.
            List<Long> _result = __insertionAdapterOfOtcRegionVo.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
