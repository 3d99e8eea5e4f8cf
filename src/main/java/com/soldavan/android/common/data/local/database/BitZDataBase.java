/*
 * Defines the app's Room database, stored in the file "bitz_database" at schema version 2 with
 * nine entity tables, and hands out one shared instance of it. Callers reach data only through the
 * abstract DAO getters, which Room implements in a generated subclass. getInstance builds the
 * database lazily on first use from the application context held by BaseApplication, and each
 * later call returns that same object. The migration constants describe how a version 1 file is
 * changed into version 2.
 */
package com.soldavan.android.common.data.local.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.migration.Migration;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.support.annotation.NonNull;

import com.soldavan.android.common.BaseApplication;
import com.soldavan.android.common.data.local.database.bean.AppSettingVo;
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.data.local.database.bean.ErrorVo;
import com.soldavan.android.common.data.local.database.bean.LanguageVo;
import com.soldavan.android.common.data.local.database.bean.MarketPairQueue;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.android.common.data.local.database.bean.SettingVersion;

import app.database.dao.CoinDao;
import app.database.dao.ErrorDao;
import app.database.dao.LanguageDao;
import app.database.dao.OnlyDao;
import app.database.dao.PairInfoDao;
import app.database.dao.PairQueueDao;
import app.database.dao.SettingVersionDao;
import app.database.dao.AppSettingDao;
import app.database.dao.otc.OtcCoinListDao;
import app.database.dao.otc.OtcCurrencyDao;
import app.database.dao.otc.OtcOpenCoinListDao;
import app.database.dao.otc.OtcPaymentDao;
import app.database.dao.otc.OtcRegionDao;
import app.database.dao.otc.OtcTermDao;
import app.database.dao.otc.OtcOrderWarningDao;

/**
 * Each class listed here becomes one table in the file. If a listed entity's fields change while
 * the version number stays the same, Room rejects the existing file when it opens it.
 */
@Database(entities = {PairInfoVo.class,
        LanguageVo.class,
        AppSettingVo.class,
        ErrorVo.class,
        CoinTable.class,
        SettingVersion.class,
        OnlyVo.class,
        MarketsDetailVo.class,
        MarketPairQueue.class,
},
        version = 2)
public abstract class BitZDataBase extends RoomDatabase {
    // Room generates the body of each abstract getter below, and each returns a DAO bound to this
    // database.
    public abstract PairInfoDao getPairInfoDao();

    public abstract LanguageDao getLanguageDao();

    public abstract AppSettingDao getAppSettingDao();

    public abstract ErrorDao getErrorDao();

    public abstract CoinDao getCoinDao();

    public abstract OtcCoinListDao getOtcCoinListDao();
    public abstract OnlyDao getOnlyDao();
    public abstract OtcCurrencyDao getOtcCurrencyDao();
    public abstract OtcTermDao getOtcTermDao();
    public abstract OtcPaymentDao getOtcPaymentDao();
    public abstract OtcRegionDao getOtcRegionDao();
    public abstract SettingVersionDao getSettingVersionDao();
    public abstract OtcOpenCoinListDao getOtcOpenCoinListDao();
    public abstract PairQueueDao getPairQueueDao();
    public abstract OtcOrderWarningDao getOtcOrderWarningDao();


    // volatile ensures other threads see this field only once the object is fully built. The
    // unlocked first null check in getInstance depends on that.
    public static volatile BitZDataBase instance;

    // Uses double-checked locking. The outer check skips the lock once the instance exists. The
    // inner check stops two threads that both saw null from building two databases. The first call
    // needs BaseApplication.instanceRef to hold the application context.
    public static BitZDataBase getInstance() {
        if (instance == null) {
            synchronized (BitZDataBase.class) {
                if (instance == null) {
                    Builder<BitZDataBase> databaseBuilder = Room.databaseBuilder(BaseApplication.instanceRef.get(), BitZDataBase.class, "bitz_database");
                    // Lets DAO calls run on the main thread. Without it, Room throws
                    // IllegalStateException for queries made there.
                    databaseBuilder.allowMainThreadQueries();
                    // Suppose the stored file's version has no migration path registered on this
                    // builder. Room then drops and recreates every table instead of failing, so
                    // the old rows are lost.
                    databaseBuilder.fallbackToDestructiveMigration();
                    // Both hooks only call the base class, so creating or opening the file runs no
                    // extra SQL.
                    databaseBuilder.addCallback(new RoomDatabase.Callback() {

                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);

                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);

                        }
                    });
                    // Assigned only after build() returns, so readers of the volatile field never
                    // see a half-configured database.
                    instance = databaseBuilder.build();

                }
            }
        }
        return instance;
    }

    // Moves a version 1 file to version 2 by adding coinTable. Its id is a non-null TEXT primary
    // key, and every other column is nullable TEXT named after a field in CoinTable.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE coinTable (id TEXT PRIMARY KEY not null," +
                    " name TEXT, author TEXT, describe TEXT, display TEXT," +
                    " status TEXT, url TEXT, block_url TEXT, minout TEXT," +
                    " maxout TEXT, out_limit TEXT, rate_out TEXT," +
                    " mini_fee TEXT, order_by TEXT, out_status TEXT," +
                    " in_status TEXT, total TEXT, release_time TEXT," +
                    " created TEXT)");
        }
    };

    static final Migration MIGRATION_1_2_ = new Migration(1, 2) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };
}
