/*
 * Persists and reads rows of the otcopencoinlist table through the Room database handed to the
 * constructor. The constructor builds an insertion adapter, and its SQL and its bind step must
 * name the same fourteen columns in the same order. insertAll runs that adapter over a whole list
 * inside one transaction. findAllOpenCoins reads back only rows whose status text is '1', heaviest
 * weight first, and maps each column onto a setter of a fresh OtcOpenCoinListVo. The selector flag
 * is stored as 1 or 0 and read back as nonzero-is-true, so the write and read paths must change
 * together when a column is added or renamed.
 */
package app.database.dao.otc;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;

import java.util.ArrayList;
import java.util.List;

public class OtcOpenCoinListDaoImpl implements OtcOpenCoinListDao {
    /**
     * Every query and transaction in this class runs on this database, and the insertion adapter
     * is bound to it too.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by each insertAll call; the adapter prepares its
     * statement from createQuery and fills it through bind for each entity.
     */
    public final EntityInsertionAdapter __insertionAdapterOfOtcOpenCoinListVo;

    public OtcOpenCoinListDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOtcOpenCoinListVo = new EntityInsertionAdapter<OtcOpenCoinListVo>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row whose unique or primary key collides with the
                // incoming row and then inserts the new one, so re-syncing the same coin
                // overwrites it instead of aborting the statement.
                return "INSERT OR REPLACE INTO `otcopencoinlist`(`s_otc_coin_id`,`s_coin_id`,`display`,`min_number`,`min_premium`,`max_premium`,`fee_rate`,`status`,`weight`,`created`,`updated`,`accuracy`,`coin_current_price`,`isSelector`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtcOpenCoinListVo value) {
                if (value.getS_otc_coin_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getS_otc_coin_id());
                }
                if (value.getS_coin_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getS_coin_id());
                }
                if (value.getDisplay() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDisplay());
                }
                if (value.getMin_number() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMin_number());
                }
                if (value.getMin_premium() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMin_premium());
                }
                if (value.getMax_premium() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMax_premium());
                }
                if (value.getFee_rate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFee_rate());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
                // weight and coin_current_price are bound with no null branch, unlike the String
                // columns; findAllOpenCoins sorts on weight.
                stmt.bindLong(9, value.getWeight());
                if (value.getCreated() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCreated());
                }
                if (value.getUpdated() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUpdated());
                }
                if (value.getAccuracy() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAccuracy());
                }
                stmt.bindDouble(13, value.getCoin_current_price());
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                _tmp = value.isSelector() ? 1 : 0;
                stmt.bindLong(14, _tmp);
            }
        };
        new EntityDeletionOrUpdateAdapter<OtcOpenCoinListVo>(__db) {
            @Override
            public String createQuery() {
                // Delete statement keyed on s_otc_coin_id alone; a null id binds NULL, and because
                // NULL = NULL is not true in SQL, it matches no row.
                return "DELETE FROM `otcopencoinlist` WHERE `s_otc_coin_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtcOpenCoinListVo value) {
                if (value.getS_otc_coin_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getS_otc_coin_id());
                }
            }
        };
    }

    @Override
    public List<OtcOpenCoinListVo> findAllOpenCoins() {
        final String _sql = "SELECT * FROM otcopencoinlist where otcopencoinlist.status= '1'order by otcopencoinlist.weight desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if a column is absent, so a schema change fails here even when no row
            // matches.
            final int _cursorIndexOfSOtcCoinId = _cursor.getColumnIndexOrThrow("s_otc_coin_id");
            final int _cursorIndexOfSCoinId = _cursor.getColumnIndexOrThrow("s_coin_id");
            final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
            final int _cursorIndexOfMinNumber = _cursor.getColumnIndexOrThrow("min_number");
            final int _cursorIndexOfMinPremium = _cursor.getColumnIndexOrThrow("min_premium");
            final int _cursorIndexOfMaxPremium = _cursor.getColumnIndexOrThrow("max_premium");
            final int _cursorIndexOfFeeRate = _cursor.getColumnIndexOrThrow("fee_rate");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
            final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
            final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
            final int _cursorIndexOfCoinCurrentPrice = _cursor.getColumnIndexOrThrow("coin_current_price");
            final int _cursorIndexOfIsSelector = _cursor.getColumnIndexOrThrow("isSelector");
            // getCount only pre-sizes the list; one item is added per cursor step.
            final List<OtcOpenCoinListVo> _result = new ArrayList<OtcOpenCoinListVo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OtcOpenCoinListVo _item;
                _item = new OtcOpenCoinListVo();
                final String _tmpS_otc_coin_id;
                _tmpS_otc_coin_id = _cursor.getString(_cursorIndexOfSOtcCoinId);
                _item.setS_otc_coin_id(_tmpS_otc_coin_id);
                final String _tmpS_coin_id;
                _tmpS_coin_id = _cursor.getString(_cursorIndexOfSCoinId);
                _item.setS_coin_id(_tmpS_coin_id);
                final String _tmpDisplay;
                _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
                _item.setDisplay(_tmpDisplay);
                final String _tmpMin_number;
                _tmpMin_number = _cursor.getString(_cursorIndexOfMinNumber);
                _item.setMin_number(_tmpMin_number);
                final String _tmpMin_premium;
                _tmpMin_premium = _cursor.getString(_cursorIndexOfMinPremium);
                _item.setMin_premium(_tmpMin_premium);
                final String _tmpMax_premium;
                _tmpMax_premium = _cursor.getString(_cursorIndexOfMaxPremium);
                _item.setMax_premium(_tmpMax_premium);
                final String _tmpFee_rate;
                _tmpFee_rate = _cursor.getString(_cursorIndexOfFeeRate);
                _item.setFee_rate(_tmpFee_rate);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final long _tmpWeight;
                _tmpWeight = _cursor.getLong(_cursorIndexOfWeight);
                _item.setWeight(_tmpWeight);
                final String _tmpCreated;
                _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                _item.setCreated(_tmpCreated);
                final String _tmpUpdated;
                _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
                _item.setUpdated(_tmpUpdated);
                final String _tmpAccuracy;
                _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
                _item.setAccuracy(_tmpAccuracy);
                final double _tmpCoin_current_price;
                _tmpCoin_current_price = _cursor.getDouble(_cursorIndexOfCoinCurrentPrice);
                _item.setCoin_current_price(_tmpCoin_current_price);
                final boolean _tmpIsSelector;
                final int _tmp;
                // Any nonzero stored integer maps to true, not just 1.
                _tmp = _cursor.getInt(_cursorIndexOfIsSelector);
                _tmpIsSelector = _tmp != 0;
                _item.setSelector(_tmpIsSelector);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement in finally happens even when a
            // column lookup throws; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertAll(List<OtcOpenCoinListVo> list) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfOtcOpenCoinListVo.insertAndReturnIdsList(list);
            // Must run after the insert returns and before endTransaction; without it
            // endTransaction discards the inserts.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
