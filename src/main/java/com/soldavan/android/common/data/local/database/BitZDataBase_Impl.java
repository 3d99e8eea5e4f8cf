/*
 * Defines the concrete Room database: it creates, drops, checks and empties sixteen SQLite tables,
 * and hands out one lazily built DAO object for each DAO getter. createOpenHelper wraps an
 * anonymous RoomOpenHelper.Delegate in an open helper and returns it to the base RoomDatabase,
 * which then routes SQLite lifecycle events into that delegate. In the delegate, createAllTables
 * builds the schema on first creation, dropAllTables removes it, and onOpen stores the open handle
 * in mDatabase and starts invalidation tracking. validateMigration compares every table with its
 * expected shape after a migration. createInvalidationTracker lets observers hear about writes to
 * the same tables, and clearAllTables empties them off the main thread. The same sixteen table
 * names are listed in create, drop, validate, tracker and clear code, so a table added or renamed
 * in one place must be changed in all five.
 */
package com.soldavan.android.common.data.local.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import app.database.dao.AppSettingDao;
import app.database.dao.AppSettingDaoImpl;
import app.database.dao.CoinDao;
import app.database.dao.CoinDaoImpl;
import app.database.dao.ErrorDao;
import app.database.dao.ErrorDaoImpl;
import app.database.dao.LanguageDao;
import app.database.dao.LanguageDaoImpl;
import app.database.dao.OnlyDao;
import app.database.dao.OnlyDaoImpl;
import app.database.dao.PairInfoDao;
import app.database.dao.PairInfoDao2;
import app.database.dao.PairQueueDao;
import app.database.dao.PairQueueDaoImpl;
import app.database.dao.SettingVersionDao;
import app.database.dao.SettingVersionDaoImpl;
import app.database.dao.otc.OtcCoinListDao;
import app.database.dao.otc.OtcCoinListDaoImpl;
import app.database.dao.otc.OtcCurrencyDao;
import app.database.dao.otc.OtcCurrencyDaoImpl;
import app.database.dao.otc.OtcOpenCoinListDao;
import app.database.dao.otc.OtcOpenCoinListDaoImpl;
import app.database.dao.otc.OtcOrderWarningDao;
import app.database.dao.otc.OtcOrderWarningDaoImpl;
import app.database.dao.otc.OtcPaymentDao;
import app.database.dao.otc.OtcPaymentDaoImpl;
import app.database.dao.otc.OtcRegionDao;
import app.database.dao.otc.OtcRegionDaoImpl;
import app.database.dao.otc.OtcTermDao;
import app.database.dao.otc.OtcTermDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclass of BitZDataBase that supplies the schema, the lifecycle delegate and the DAO instances.
 * Every DAO receives this database object in its constructor, so all DAOs share one open helper,
 * one transaction state and one invalidation tracker.
 */
public class BitZDataBase_Impl extends BitZDataBase {
  /**
   * Cache for getSettingVersionDao, null until the first call. It is volatile so that a thread
   * reading it outside the lock sees a fully constructed DAO once another thread has published it.
   */
  public volatile SettingVersionDao settingVersionDaoField;

  /**
   * Cache for getErrorDao, filled once under the database lock and read without the lock
   * afterwards.
   */
  public volatile ErrorDao errorDaoField;

  /**
   * This field backs getOnlyDao.
   */
  public volatile OnlyDao onlyDaoField;

  /**
   * Cache for getPairInfoDao; the object stored here is a PairInfoDao2, not an Impl-suffixed class
   * like the other fields hold.
   */
  public volatile PairInfoDao pairInfoDaoField;

  /**
   * Cache for getAppSettingDao; like the fields around it, it stays null until first use and is
   * never reset by any code in this class.
   */
  public volatile AppSettingDao appSettingDaoField;

  /**
   * Cache for getCoinDao, the DAO handed this database for work on coin data.
   */
  public volatile CoinDao coinDaoField;

  /**
   * Cache for getOtcCoinListDao, built lazily with the same double-checked pattern as every other
   * DAO field.
   */
  public volatile OtcCoinListDao otcCoinListDaoField;

  /**
   * Cache for getOtcOpenCoinListDao.
   */
  public volatile OtcOpenCoinListDao otcOpenCoinListDaoField;

  /**
   * Cache for getOtcCurrencyDao.
   */
  public volatile OtcCurrencyDao otcCurrencyDaoField;

  /**
   * Cache for getOtcRegionDao.
   */
  public volatile OtcRegionDao otcRegionDaoField;

  /**
   * Cache for getOtcTermDao.
   */
  public volatile OtcTermDao otcTermDaoField;

  /**
   * Cache for getOtcPaymentDao.
   */
  public volatile OtcPaymentDao otcPaymentDaoField;

  /**
   * Cache for getLanguageDao.
   */
  public volatile LanguageDao languageDaoField;

  /**
   * Cache for getOtcOrderWarningDao.
   */
  public volatile OtcOrderWarningDao otcOrderWarningDaoField;

  /**
   * Cache for getPairQueueDao; once set, the same object is returned for the life of this database
   * instance.
   */
  public volatile PairQueueDao pairQueueDaoField;

  /**
   * Builds the SupportSQLiteOpenHelper that the base class uses for every connection. The
   * RoomOpenHelper is registered as the SQLite callback, so table creation, opening and migration
   * checks all pass through the delegate defined inline here. The concrete helper comes from the
   * factory in the configuration, not from this method.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the Delegate and the two strings following this anonymous class are
    // handed over unchanged. The first of those strings equals the hash inserted into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      // Runs when the database file is first created. It issues one CREATE TABLE per entity and
      // then records the identity hash. IF NOT EXISTS lets a repeated call leave existing tables
      // and their rows in place instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the NOT NULL `table` column, so each table name holds at most one
        // version row. `initial_version_id` and `version` may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_setting_version` (`initial_version_id` TEXT, `table` TEXT NOT NULL, `version` TEXT, PRIMARY KEY(`table`))");
        // Keyed by `lang_tag`; the three language text columns are nullable. A second insert with
        // the same tag collides on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `error` (`s_lang_error_id` TEXT, `lang_tag` TEXT NOT NULL, `zh` TEXT, `zh_HK` TEXT, `en` TEXT, PRIMARY KEY(`lang_tag`))");
        // A single-column table, so a row is nothing but its unique `pairName` key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `only` (`pairName` TEXT NOT NULL, PRIMARY KEY(`pairName`))");
        // Rows are keyed by `name`, not `id`. `id` is nullable and may repeat, and every other
        // column is stored as TEXT, numeric-looking fields included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pairInfo` (`id` TEXT, `name` TEXT NOT NULL, `coin_from` TEXT, `coin_to` TEXT, `describe` TEXT, `display` TEXT, `status` TEXT, `display_to` TEXT, `rate` TEXT, `rate_buy` TEXT, `url` TEXT, `price_float` TEXT, `number_float` TEXT, `order_by` TEXT, `price_limit` TEXT, `is_new` TEXT, `up_percent` TEXT, `down_percent` TEXT, `rule_open` TEXT, `open_start` TEXT, `open_end` TEXT, `open_date` TEXT, `min_trade` TEXT, `max_trade` TEXT, `is_show` TEXT, PRIMARY KEY(`name`))");
        // Keyed by `key`; `value` and `explain` may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appsetting` (`s_api_settings_id` TEXT, `key` TEXT NOT NULL, `value` TEXT, `explain` TEXT, PRIMARY KEY(`key`))");
        // Unlike pairInfo, this table's key is its `id` column, which is NOT NULL; `name` may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coinTable` (`id` TEXT NOT NULL, `name` TEXT, `author` TEXT, `describe` TEXT, `display` TEXT, `status` TEXT, `url` TEXT, `block_url` TEXT, `minout` TEXT, `maxout` TEXT, `out_limit` TEXT, `rate_out` TEXT, `mini_fee` TEXT, `order_by` TEXT, `out_status` TEXT, `in_status` TEXT, `total` TEXT, `release_time` TEXT, `created` TEXT, `coin_url` TEXT, PRIMARY KEY(`id`))");
        // The key is `table_key`, while the `table` and `version` columns here are nullable,
        // unlike in table_setting_version, where `table` is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `otcconfig` (`m_initial_version_id` TEXT, `table` TEXT, `version` TEXT, `url` TEXT, `explain` TEXT, `type` TEXT, `is_static_table` TEXT, `table_key` TEXT NOT NULL, `is_menu_show` TEXT, `size` TEXT, `is_more_lang` TEXT, `i18n_lang` TEXT, `i18n_art` TEXT, PRIMARY KEY(`table_key`))");
        // `isSelector` is INTEGER NOT NULL, so every insert must supply a value for it; the text
        // columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `otccurrencyn` (`s_currency_id` TEXT NOT NULL, `name` TEXT, `abbreviate` TEXT, `logic_name` TEXT, `isSelector` INTEGER NOT NULL, PRIMARY KEY(`s_currency_id`))");
        // Keyed by `s_region_id`; all other columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `otcregion` (`s_region_id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `explain` TEXT, `language` TEXT, PRIMARY KEY(`s_region_id`))");
        // Keyed by `s_term_id`, with two nullable text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `otcterm` (`s_term_id` TEXT NOT NULL, `cost_time` TEXT, `status` TEXT, PRIMARY KEY(`s_term_id`))");
        // `isExisting` is INTEGER NOT NULL, so rows cannot leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `otcpayment` (`s_payment_id` TEXT NOT NULL, `name` TEXT, `params` TEXT, `isExisting` INTEGER NOT NULL, PRIMARY KEY(`s_payment_id`))");
        // Three columns here are NOT NULL besides the key: `accuracy` INTEGER,
        // `coin_current_price` REAL and `isSelector` INTEGER. `weight` is TEXT, which differs from
        // otcopencoinlist below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `otccoinlist` (`s_coin_id` TEXT NOT NULL, `coin_name` TEXT, `author` TEXT, `describe` TEXT, `display` TEXT, `status` TEXT, `url` TEXT, `block_url` TEXT, `minout` TEXT, `maxout` TEXT, `order_by` TEXT, `out_status` TEXT, `in_status` TEXT, `release_time` TEXT, `created` TEXT, `coin_url` TEXT, `coin_url_color` TEXT, `coin_assets_url` TEXT, `s_otc_coin_id` TEXT, `min_number` TEXT, `min_premium` TEXT, `max_premium` TEXT, `fee_rate` TEXT, `weight` TEXT, `updated` TEXT, `accuracy` INTEGER NOT NULL, `coin_current_price` REAL NOT NULL, `isSelector` INTEGER NOT NULL, PRIMARY KEY(`s_coin_id`))");
        // Keyed by `s_otc_coin_id`. Here `weight` is INTEGER NOT NULL and `accuracy` is nullable
        // TEXT, the reverse of otccoinlist, so values copied between the two tables must be
        // converted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `otcopencoinlist` (`s_otc_coin_id` TEXT NOT NULL, `s_coin_id` TEXT, `display` TEXT, `min_number` TEXT, `min_premium` TEXT, `max_premium` TEXT, `fee_rate` TEXT, `status` TEXT, `weight` INTEGER NOT NULL, `created` TEXT, `updated` TEXT, `accuracy` TEXT, `coin_current_price` REAL NOT NULL, `isSelector` INTEGER NOT NULL, PRIMARY KEY(`s_otc_coin_id`))");
        // Keyed by `lang_tag`, with one nullable column per language plus `explain`; it has more
        // language columns than the `error` table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_language` (`s_lang_client_id` TEXT, `lang_tag` TEXT NOT NULL, `zh` TEXT, `zh_HK` TEXT, `en` TEXT, `vi_vm` TEXT, `kr` TEXT, `ja_jp` TEXT, `explain` TEXT, PRIMARY KEY(`lang_tag`))");
        // One-column table keyed by `orderId`, so each order id is stored once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_otc_warning` (`orderId` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        // All three columns are NOT NULL; `status` and `order_by` are INTEGER here, while pairInfo
        // keeps `status` and `order_by` as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pair_queue` (`name` TEXT NOT NULL, `status` INTEGER NOT NULL, `order_by` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // Bookkeeping table that holds the schema identity hash; it is not among the sixteen
        // entity tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with the same id, so running this again
        // keeps a single hash row and does not add a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"793e3ce2eba93e4d033475c47874591e\")");
      }

      // Drops the sixteen entity tables; IF EXISTS keeps a missing table from aborting the rest.
      // room_master_table is not dropped here, so createAllTables later replaces its row rather
      // than recreating the table.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter here: no table declares a foreign key, as the empty
        // foreign-key sets in validateMigration also show.
        _db.execSQL("DROP TABLE IF EXISTS `table_setting_version`");
        _db.execSQL("DROP TABLE IF EXISTS `error`");
        _db.execSQL("DROP TABLE IF EXISTS `only`");
        _db.execSQL("DROP TABLE IF EXISTS `pairInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `appsetting`");
        _db.execSQL("DROP TABLE IF EXISTS `coinTable`");
        _db.execSQL("DROP TABLE IF EXISTS `otcconfig`");
        _db.execSQL("DROP TABLE IF EXISTS `otccurrencyn`");
        _db.execSQL("DROP TABLE IF EXISTS `otcregion`");
        _db.execSQL("DROP TABLE IF EXISTS `otcterm`");
        _db.execSQL("DROP TABLE IF EXISTS `otcpayment`");
        _db.execSQL("DROP TABLE IF EXISTS `otccoinlist`");
        _db.execSQL("DROP TABLE IF EXISTS `otcopencoinlist`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_language`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_otc_warning`");
        _db.execSQL("DROP TABLE IF EXISTS `pair_queue`");
      }

      // Calls onCreate(_db) on each entry of mCallbacks in list order, and does nothing when
      // mCallbacks is null. The size is cached before the loop, so entries added during iteration
      // are not visited. Every entry must be a RoomDatabase.Callback, or the cast throws
      // ClassCastException.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (BitZDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BitZDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BitZDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Order matters here: the handle is stored in mDatabase first, then
      // internalInitInvalidationTracker(_db) runs, then every callback's onOpen(_db) runs in list
      // order. Anything these calls read through that field therefore already finds it set. A null
      // mCallbacks means no callbacks, and the size is read once, so entries appended during the
      // loop are skipped.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        BitZDataBase_Impl.this.mDatabase = _db;
        BitZDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (BitZDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BitZDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BitZDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Runs after a migration and checks the sixteen tables in a fixed order. For each one it
      // builds the expected column map, empty foreign-key and index sets, and a TableInfo, then
      // compares that with TableInfo.read of the live table. The first mismatch throws
      // IllegalStateException, so tables later in the sequence are not checked in that run.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The constructor argument is only a starting capacity equal to the column count (3 here);
        // it does not limit how many columns can be put.
        final HashMap<String, TableInfo.Column> _columnsSettingVersion = new HashMap<String, TableInfo.Column>(3);
        // Column arguments mirror the DDL in createAllTables: name, SQL type, a flag that is true
        // exactly where the DDL says NOT NULL, and a number that is 1 for the primary-key column
        // and 0 for the rest.
        _columnsSettingVersion.put("initial_version_id", new TableInfo.Column("initial_version_id", "TEXT", false, 0));
        // `table` is both NOT NULL and primary key, hence true and 1, matching `table` TEXT NOT
        // NULL with PRIMARY KEY(`table`) in the create statement.
        _columnsSettingVersion.put("table", new TableInfo.Column("table", "TEXT", true, 1));
        _columnsSettingVersion.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        // Both sets are empty because no table in this schema declares foreign keys or indices; a
        // migration that adds an index would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingVersion = new TableInfo("table_setting_version", _columnsSettingVersion, _foreignKeysSettingVersion, _indicesSettingVersion);
        // Reads the live structure of the table named here; this name must match the one in the
        // CREATE statement exactly, case included.
        final TableInfo _existingSettingVersion = TableInfo.read(_db, "table_setting_version");
        // On a mismatch the message prints the expected and found TableInfo one after the other,
        // so a wrong type, a wrong nullability or a missing column shows up by comparing the two
        // dumps.
        if (! _infoSettingVersion.equals(_existingSettingVersion)) {
          throw new IllegalStateException("Migration didn't properly handle table_setting_version(com.soldavan.android.common.data.local.database.bean.SettingVersion).\n"
                  + " Expected:\n" + _infoSettingVersion + "\n"
                  + " Found:\n" + _existingSettingVersion);
        }
        // Five expected columns for `error`, with only `lang_tag` flagged NOT NULL and as key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsError = new HashMap<String, TableInfo.Column>(5);
        _columnsError.put("s_lang_error_id", new TableInfo.Column("s_lang_error_id", "TEXT", false, 0));
        _columnsError.put("lang_tag", new TableInfo.Column("lang_tag", "TEXT", true, 1));
        _columnsError.put("zh", new TableInfo.Column("zh", "TEXT", false, 0));
        _columnsError.put("zh_HK", new TableInfo.Column("zh_HK", "TEXT", false, 0));
        _columnsError.put("en", new TableInfo.Column("en", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysError = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoError = new TableInfo("error", _columnsError, _foreignKeysError, _indicesError);
        final TableInfo _existingError = TableInfo.read(_db, "error");
        if (! _infoError.equals(_existingError)) {
          throw new IllegalStateException("Migration didn't properly handle error(com.soldavan.android.common.data.local.database.bean.ErrorVo).\n"
                  + " Expected:\n" + _infoError + "\n"
                  + " Found:\n" + _existingError);
        }
        // The `only` table has one expected column, which is both NOT NULL and the primary key.
        final HashMap<String, TableInfo.Column> _columnsOnly = new HashMap<String, TableInfo.Column>(1);
        _columnsOnly.put("pairName", new TableInfo.Column("pairName", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnly = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnly = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnly = new TableInfo("only", _columnsOnly, _foreignKeysOnly, _indicesOnly);
        final TableInfo _existingOnly = TableInfo.read(_db, "only");
        if (! _infoOnly.equals(_existingOnly)) {
          throw new IllegalStateException("Migration didn't properly handle only(com.soldavan.android.common.data.local.database.bean.OnlyVo).\n"
                  + " Expected:\n" + _infoOnly + "\n"
                  + " Found:\n" + _existingOnly);
        }
        // Twenty-five expected columns. Only `name` is NOT NULL with key position 1, and every
        // column, `id` included, is TEXT.
        final HashMap<String, TableInfo.Column> _columnsPairInfo = new HashMap<String, TableInfo.Column>(25);
        _columnsPairInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsPairInfo.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsPairInfo.put("coin_from", new TableInfo.Column("coin_from", "TEXT", false, 0));
        _columnsPairInfo.put("coin_to", new TableInfo.Column("coin_to", "TEXT", false, 0));
        _columnsPairInfo.put("describe", new TableInfo.Column("describe", "TEXT", false, 0));
        _columnsPairInfo.put("display", new TableInfo.Column("display", "TEXT", false, 0));
        _columnsPairInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsPairInfo.put("display_to", new TableInfo.Column("display_to", "TEXT", false, 0));
        _columnsPairInfo.put("rate", new TableInfo.Column("rate", "TEXT", false, 0));
        _columnsPairInfo.put("rate_buy", new TableInfo.Column("rate_buy", "TEXT", false, 0));
        _columnsPairInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsPairInfo.put("price_float", new TableInfo.Column("price_float", "TEXT", false, 0));
        _columnsPairInfo.put("number_float", new TableInfo.Column("number_float", "TEXT", false, 0));
        _columnsPairInfo.put("order_by", new TableInfo.Column("order_by", "TEXT", false, 0));
        _columnsPairInfo.put("price_limit", new TableInfo.Column("price_limit", "TEXT", false, 0));
        _columnsPairInfo.put("is_new", new TableInfo.Column("is_new", "TEXT", false, 0));
        _columnsPairInfo.put("up_percent", new TableInfo.Column("up_percent", "TEXT", false, 0));
        _columnsPairInfo.put("down_percent", new TableInfo.Column("down_percent", "TEXT", false, 0));
        _columnsPairInfo.put("rule_open", new TableInfo.Column("rule_open", "TEXT", false, 0));
        _columnsPairInfo.put("open_start", new TableInfo.Column("open_start", "TEXT", false, 0));
        _columnsPairInfo.put("open_end", new TableInfo.Column("open_end", "TEXT", false, 0));
        _columnsPairInfo.put("open_date", new TableInfo.Column("open_date", "TEXT", false, 0));
        _columnsPairInfo.put("min_trade", new TableInfo.Column("min_trade", "TEXT", false, 0));
        _columnsPairInfo.put("max_trade", new TableInfo.Column("max_trade", "TEXT", false, 0));
        _columnsPairInfo.put("is_show", new TableInfo.Column("is_show", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPairInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPairInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPairInfo = new TableInfo("pairInfo", _columnsPairInfo, _foreignKeysPairInfo, _indicesPairInfo);
        final TableInfo _existingPairInfo = TableInfo.read(_db, "pairInfo");
        if (! _infoPairInfo.equals(_existingPairInfo)) {
          throw new IllegalStateException("Migration didn't properly handle pairInfo(com.soldavan.android.common.data.local.database.bean.PairInfoVo).\n"
                  + " Expected:\n" + _infoPairInfo + "\n"
                  + " Found:\n" + _existingPairInfo);
        }
        // Four expected columns for appsetting, keyed by the NOT NULL `key`.
        final HashMap<String, TableInfo.Column> _columnsAppSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsAppSetting.put("s_api_settings_id", new TableInfo.Column("s_api_settings_id", "TEXT", false, 0));
        _columnsAppSetting.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsAppSetting.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsAppSetting.put("explain", new TableInfo.Column("explain", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSetting = new TableInfo("appsetting", _columnsAppSetting, _foreignKeysAppSetting, _indicesAppSetting);
        final TableInfo _existingAppSetting = TableInfo.read(_db, "appsetting");
        if (! _infoAppSetting.equals(_existingAppSetting)) {
          throw new IllegalStateException("Migration didn't properly handle appsetting(com.soldavan.android.common.data.local.database.bean.AppSettingVo).\n"
                  + " Expected:\n" + _infoAppSetting + "\n"
                  + " Found:\n" + _existingAppSetting);
        }
        // Twenty expected columns; here `id` carries the NOT NULL flag and key position 1, unlike
        // pairInfo.
        final HashMap<String, TableInfo.Column> _columnsCoinTable = new HashMap<String, TableInfo.Column>(20);
        _columnsCoinTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCoinTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCoinTable.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsCoinTable.put("describe", new TableInfo.Column("describe", "TEXT", false, 0));
        _columnsCoinTable.put("display", new TableInfo.Column("display", "TEXT", false, 0));
        _columnsCoinTable.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsCoinTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsCoinTable.put("block_url", new TableInfo.Column("block_url", "TEXT", false, 0));
        _columnsCoinTable.put("minout", new TableInfo.Column("minout", "TEXT", false, 0));
        _columnsCoinTable.put("maxout", new TableInfo.Column("maxout", "TEXT", false, 0));
        _columnsCoinTable.put("out_limit", new TableInfo.Column("out_limit", "TEXT", false, 0));
        _columnsCoinTable.put("rate_out", new TableInfo.Column("rate_out", "TEXT", false, 0));
        _columnsCoinTable.put("mini_fee", new TableInfo.Column("mini_fee", "TEXT", false, 0));
        _columnsCoinTable.put("order_by", new TableInfo.Column("order_by", "TEXT", false, 0));
        _columnsCoinTable.put("out_status", new TableInfo.Column("out_status", "TEXT", false, 0));
        _columnsCoinTable.put("in_status", new TableInfo.Column("in_status", "TEXT", false, 0));
        _columnsCoinTable.put("total", new TableInfo.Column("total", "TEXT", false, 0));
        _columnsCoinTable.put("release_time", new TableInfo.Column("release_time", "TEXT", false, 0));
        _columnsCoinTable.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsCoinTable.put("coin_url", new TableInfo.Column("coin_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoinTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoinTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoinTable = new TableInfo("coinTable", _columnsCoinTable, _foreignKeysCoinTable, _indicesCoinTable);
        final TableInfo _existingCoinTable = TableInfo.read(_db, "coinTable");
        if (! _infoCoinTable.equals(_existingCoinTable)) {
          throw new IllegalStateException("Migration didn't properly handle coinTable(com.soldavan.android.common.data.local.database.bean.CoinTable).\n"
                  + " Expected:\n" + _infoCoinTable + "\n"
                  + " Found:\n" + _existingCoinTable);
        }
        // Thirteen expected columns; `table_key` is the only NOT NULL column and the key.
        final HashMap<String, TableInfo.Column> _columnsOtcConfig = new HashMap<String, TableInfo.Column>(13);
        _columnsOtcConfig.put("m_initial_version_id", new TableInfo.Column("m_initial_version_id", "TEXT", false, 0));
        _columnsOtcConfig.put("table", new TableInfo.Column("table", "TEXT", false, 0));
        _columnsOtcConfig.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        _columnsOtcConfig.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsOtcConfig.put("explain", new TableInfo.Column("explain", "TEXT", false, 0));
        _columnsOtcConfig.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsOtcConfig.put("is_static_table", new TableInfo.Column("is_static_table", "TEXT", false, 0));
        _columnsOtcConfig.put("table_key", new TableInfo.Column("table_key", "TEXT", true, 1));
        _columnsOtcConfig.put("is_menu_show", new TableInfo.Column("is_menu_show", "TEXT", false, 0));
        _columnsOtcConfig.put("size", new TableInfo.Column("size", "TEXT", false, 0));
        _columnsOtcConfig.put("is_more_lang", new TableInfo.Column("is_more_lang", "TEXT", false, 0));
        _columnsOtcConfig.put("i18n_lang", new TableInfo.Column("i18n_lang", "TEXT", false, 0));
        _columnsOtcConfig.put("i18n_art", new TableInfo.Column("i18n_art", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtcConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtcConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtcConfig = new TableInfo("otcconfig", _columnsOtcConfig, _foreignKeysOtcConfig, _indicesOtcConfig);
        final TableInfo _existingOtcConfig = TableInfo.read(_db, "otcconfig");
        if (! _infoOtcConfig.equals(_existingOtcConfig)) {
          throw new IllegalStateException("Migration didn't properly handle otcconfig(com.soldavan.android.common.data.local.database.bean.OtcConfigVo).\n"
                  + " Expected:\n" + _infoOtcConfig + "\n"
                  + " Found:\n" + _existingOtcConfig);
        }
        // Five expected columns for otccurrencyn.
        final HashMap<String, TableInfo.Column> _columnsOtcCurrencyn = new HashMap<String, TableInfo.Column>(5);
        _columnsOtcCurrencyn.put("s_currency_id", new TableInfo.Column("s_currency_id", "TEXT", true, 1));
        _columnsOtcCurrencyn.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOtcCurrencyn.put("abbreviate", new TableInfo.Column("abbreviate", "TEXT", false, 0));
        _columnsOtcCurrencyn.put("logic_name", new TableInfo.Column("logic_name", "TEXT", false, 0));
        // NOT NULL but not part of the key, hence true and 0. A migration that leaves `isSelector`
        // nullable fails this check even if the type is right.
        _columnsOtcCurrencyn.put("isSelector", new TableInfo.Column("isSelector", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtcCurrencyn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtcCurrencyn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtcCurrencyn = new TableInfo("otccurrencyn", _columnsOtcCurrencyn, _foreignKeysOtcCurrencyn, _indicesOtcCurrencyn);
        final TableInfo _existingOtcCurrencyn = TableInfo.read(_db, "otccurrencyn");
        if (! _infoOtcCurrencyn.equals(_existingOtcCurrencyn)) {
          throw new IllegalStateException("Migration didn't properly handle otccurrencyn(com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo).\n"
                  + " Expected:\n" + _infoOtcCurrencyn + "\n"
                  + " Found:\n" + _existingOtcCurrencyn);
        }
        // Five expected columns for otcregion, keyed by `s_region_id`.
        final HashMap<String, TableInfo.Column> _columnsOtcRegion = new HashMap<String, TableInfo.Column>(5);
        _columnsOtcRegion.put("s_region_id", new TableInfo.Column("s_region_id", "TEXT", true, 1));
        _columnsOtcRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOtcRegion.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsOtcRegion.put("explain", new TableInfo.Column("explain", "TEXT", false, 0));
        _columnsOtcRegion.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtcRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtcRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtcRegion = new TableInfo("otcregion", _columnsOtcRegion, _foreignKeysOtcRegion, _indicesOtcRegion);
        final TableInfo _existingOtcRegion = TableInfo.read(_db, "otcregion");
        if (! _infoOtcRegion.equals(_existingOtcRegion)) {
          throw new IllegalStateException("Migration didn't properly handle otcregion(com.soldavan.android.common.data.local.database.bean.otc.OtcRegionVo).\n"
                  + " Expected:\n" + _infoOtcRegion + "\n"
                  + " Found:\n" + _existingOtcRegion);
        }
        // Three expected columns for otcterm.
        final HashMap<String, TableInfo.Column> _columnsOtcTerm = new HashMap<String, TableInfo.Column>(3);
        _columnsOtcTerm.put("s_term_id", new TableInfo.Column("s_term_id", "TEXT", true, 1));
        _columnsOtcTerm.put("cost_time", new TableInfo.Column("cost_time", "TEXT", false, 0));
        _columnsOtcTerm.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtcTerm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtcTerm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtcTerm = new TableInfo("otcterm", _columnsOtcTerm, _foreignKeysOtcTerm, _indicesOtcTerm);
        final TableInfo _existingOtcTerm = TableInfo.read(_db, "otcterm");
        if (! _infoOtcTerm.equals(_existingOtcTerm)) {
          throw new IllegalStateException("Migration didn't properly handle otcterm(com.soldavan.android.common.data.local.database.bean.otc.OtcTermVo).\n"
                  + " Expected:\n" + _infoOtcTerm + "\n"
                  + " Found:\n" + _existingOtcTerm);
        }
        // Four expected columns for otcpayment; `isExisting` is checked as INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOtcPayment = new HashMap<String, TableInfo.Column>(4);
        _columnsOtcPayment.put("s_payment_id", new TableInfo.Column("s_payment_id", "TEXT", true, 1));
        _columnsOtcPayment.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOtcPayment.put("params", new TableInfo.Column("params", "TEXT", false, 0));
        _columnsOtcPayment.put("isExisting", new TableInfo.Column("isExisting", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtcPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtcPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtcPayment = new TableInfo("otcpayment", _columnsOtcPayment, _foreignKeysOtcPayment, _indicesOtcPayment);
        final TableInfo _existingOtcPayment = TableInfo.read(_db, "otcpayment");
        if (! _infoOtcPayment.equals(_existingOtcPayment)) {
          throw new IllegalStateException("Migration didn't properly handle otcpayment(com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo).\n"
                  + " Expected:\n" + _infoOtcPayment + "\n"
                  + " Found:\n" + _existingOtcPayment);
        }
        // Twenty-eight expected columns, the widest table in this schema.
        final HashMap<String, TableInfo.Column> _columnsOtcCoinlist = new HashMap<String, TableInfo.Column>(28);
        _columnsOtcCoinlist.put("s_coin_id", new TableInfo.Column("s_coin_id", "TEXT", true, 1));
        _columnsOtcCoinlist.put("coin_name", new TableInfo.Column("coin_name", "TEXT", false, 0));
        _columnsOtcCoinlist.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsOtcCoinlist.put("describe", new TableInfo.Column("describe", "TEXT", false, 0));
        _columnsOtcCoinlist.put("display", new TableInfo.Column("display", "TEXT", false, 0));
        _columnsOtcCoinlist.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsOtcCoinlist.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsOtcCoinlist.put("block_url", new TableInfo.Column("block_url", "TEXT", false, 0));
        _columnsOtcCoinlist.put("minout", new TableInfo.Column("minout", "TEXT", false, 0));
        _columnsOtcCoinlist.put("maxout", new TableInfo.Column("maxout", "TEXT", false, 0));
        _columnsOtcCoinlist.put("order_by", new TableInfo.Column("order_by", "TEXT", false, 0));
        _columnsOtcCoinlist.put("out_status", new TableInfo.Column("out_status", "TEXT", false, 0));
        _columnsOtcCoinlist.put("in_status", new TableInfo.Column("in_status", "TEXT", false, 0));
        _columnsOtcCoinlist.put("release_time", new TableInfo.Column("release_time", "TEXT", false, 0));
        _columnsOtcCoinlist.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsOtcCoinlist.put("coin_url", new TableInfo.Column("coin_url", "TEXT", false, 0));
        _columnsOtcCoinlist.put("coin_url_color", new TableInfo.Column("coin_url_color", "TEXT", false, 0));
        _columnsOtcCoinlist.put("coin_assets_url", new TableInfo.Column("coin_assets_url", "TEXT", false, 0));
        _columnsOtcCoinlist.put("s_otc_coin_id", new TableInfo.Column("s_otc_coin_id", "TEXT", false, 0));
        _columnsOtcCoinlist.put("min_number", new TableInfo.Column("min_number", "TEXT", false, 0));
        _columnsOtcCoinlist.put("min_premium", new TableInfo.Column("min_premium", "TEXT", false, 0));
        _columnsOtcCoinlist.put("max_premium", new TableInfo.Column("max_premium", "TEXT", false, 0));
        _columnsOtcCoinlist.put("fee_rate", new TableInfo.Column("fee_rate", "TEXT", false, 0));
        // Expected as nullable TEXT, matching `weight` TEXT in the create statement for
        // otccoinlist.
        _columnsOtcCoinlist.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsOtcCoinlist.put("updated", new TableInfo.Column("updated", "TEXT", false, 0));
        // Expected as INTEGER NOT NULL, consistent with the otccoinlist DDL.
        _columnsOtcCoinlist.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0));
        // REAL NOT NULL, the only REAL-typed columns in the schema being this one and its twin in
        // otcopencoinlist.
        _columnsOtcCoinlist.put("coin_current_price", new TableInfo.Column("coin_current_price", "REAL", true, 0));
        _columnsOtcCoinlist.put("isSelector", new TableInfo.Column("isSelector", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtcCoinlist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtcCoinlist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtcCoinlist = new TableInfo("otccoinlist", _columnsOtcCoinlist, _foreignKeysOtcCoinlist, _indicesOtcCoinlist);
        final TableInfo _existingOtcCoinlist = TableInfo.read(_db, "otccoinlist");
        if (! _infoOtcCoinlist.equals(_existingOtcCoinlist)) {
          throw new IllegalStateException("Migration didn't properly handle otccoinlist(com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo).\n"
                  + " Expected:\n" + _infoOtcCoinlist + "\n"
                  + " Found:\n" + _existingOtcCoinlist);
        }
        // Fourteen expected columns for otcopencoinlist.
        final HashMap<String, TableInfo.Column> _columnsOtcOpencoinlist = new HashMap<String, TableInfo.Column>(14);
        _columnsOtcOpencoinlist.put("s_otc_coin_id", new TableInfo.Column("s_otc_coin_id", "TEXT", true, 1));
        _columnsOtcOpencoinlist.put("s_coin_id", new TableInfo.Column("s_coin_id", "TEXT", false, 0));
        _columnsOtcOpencoinlist.put("display", new TableInfo.Column("display", "TEXT", false, 0));
        _columnsOtcOpencoinlist.put("min_number", new TableInfo.Column("min_number", "TEXT", false, 0));
        _columnsOtcOpencoinlist.put("min_premium", new TableInfo.Column("min_premium", "TEXT", false, 0));
        _columnsOtcOpencoinlist.put("max_premium", new TableInfo.Column("max_premium", "TEXT", false, 0));
        _columnsOtcOpencoinlist.put("fee_rate", new TableInfo.Column("fee_rate", "TEXT", false, 0));
        _columnsOtcOpencoinlist.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        // Expected as INTEGER NOT NULL. A migration that copied otccoinlist's TEXT `weight`
        // definition into this table would fail here.
        _columnsOtcOpencoinlist.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
        _columnsOtcOpencoinlist.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsOtcOpencoinlist.put("updated", new TableInfo.Column("updated", "TEXT", false, 0));
        // Nullable TEXT in this table, unlike the INTEGER NOT NULL `accuracy` in otccoinlist.
        _columnsOtcOpencoinlist.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0));
        _columnsOtcOpencoinlist.put("coin_current_price", new TableInfo.Column("coin_current_price", "REAL", true, 0));
        _columnsOtcOpencoinlist.put("isSelector", new TableInfo.Column("isSelector", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtcOpencoinlist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtcOpencoinlist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtcOpencoinlist = new TableInfo("otcopencoinlist", _columnsOtcOpencoinlist, _foreignKeysOtcOpencoinlist, _indicesOtcOpencoinlist);
        final TableInfo _existingOtcOpencoinlist = TableInfo.read(_db, "otcopencoinlist");
        if (! _infoOtcOpencoinlist.equals(_existingOtcOpencoinlist)) {
          throw new IllegalStateException("Migration didn't properly handle otcopencoinlist(com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo).\n"
                  + " Expected:\n" + _infoOtcOpencoinlist + "\n"
                  + " Found:\n" + _existingOtcOpencoinlist);
        }
        // Nine expected columns for tb_language, keyed by `lang_tag`.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(9);
        _columnsLanguage.put("s_lang_client_id", new TableInfo.Column("s_lang_client_id", "TEXT", false, 0));
        _columnsLanguage.put("lang_tag", new TableInfo.Column("lang_tag", "TEXT", true, 1));
        _columnsLanguage.put("zh", new TableInfo.Column("zh", "TEXT", false, 0));
        _columnsLanguage.put("zh_HK", new TableInfo.Column("zh_HK", "TEXT", false, 0));
        _columnsLanguage.put("en", new TableInfo.Column("en", "TEXT", false, 0));
        _columnsLanguage.put("vi_vm", new TableInfo.Column("vi_vm", "TEXT", false, 0));
        _columnsLanguage.put("kr", new TableInfo.Column("kr", "TEXT", false, 0));
        _columnsLanguage.put("ja_jp", new TableInfo.Column("ja_jp", "TEXT", false, 0));
        _columnsLanguage.put("explain", new TableInfo.Column("explain", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("tb_language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "tb_language");
        if (! _infoLanguage.equals(_existingLanguage)) {
          throw new IllegalStateException("Migration didn't properly handle tb_language(com.soldavan.android.common.data.local.database.bean.LanguageVo).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        // The single expected column of tb_otc_warning.
        final HashMap<String, TableInfo.Column> _columnsOtcWarning = new HashMap<String, TableInfo.Column>(1);
        _columnsOtcWarning.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtcWarning = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtcWarning = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtcWarning = new TableInfo("tb_otc_warning", _columnsOtcWarning, _foreignKeysOtcWarning, _indicesOtcWarning);
        final TableInfo _existingOtcWarning = TableInfo.read(_db, "tb_otc_warning");
        if (! _infoOtcWarning.equals(_existingOtcWarning)) {
          throw new IllegalStateException("Migration didn't properly handle tb_otc_warning(com.soldavan.android.common.data.local.database.bean.otc.OtcOrderWarningVo).\n"
                  + " Expected:\n" + _infoOtcWarning + "\n"
                  + " Found:\n" + _existingOtcWarning);
        }
        // Three expected columns for pair_queue, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPairQueue = new HashMap<String, TableInfo.Column>(3);
        _columnsPairQueue.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        // Worked case: if a migration created `status` as TEXT, this INTEGER column differs from
        // the live one and the check below throws with both descriptions in the message.
        _columnsPairQueue.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsPairQueue.put("order_by", new TableInfo.Column("order_by", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPairQueue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPairQueue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPairQueue = new TableInfo("pair_queue", _columnsPairQueue, _foreignKeysPairQueue, _indicesPairQueue);
        final TableInfo _existingPairQueue = TableInfo.read(_db, "pair_queue");
        // This is the last table checked, so reaching the end of the method without an exception
        // means all sixteen tables matched.
        if (! _infoPairQueue.equals(_existingPairQueue)) {
          throw new IllegalStateException("Migration didn't properly handle pair_queue(com.soldavan.android.common.data.local.database.bean.MarketPairQueue).\n"
                  + " Expected:\n" + _infoPairQueue + "\n"
                  + " Found:\n" + _existingPairQueue);
        }
      }
    }, "793e3ce2eba93e4d033475c47874591e", "d0e1d9b404934828b0340ab9dee8dd42");
    // The builder takes configuration.context, then configuration.name and the open helper, in that order.
    // The helper returned is whatever configuration.sqliteOpenHelperFactory builds from this config.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // The file name comes from the configuration. Per the Android SupportSQLiteOpenHelper
    // contract, a null name gives an in-memory database.
    _sqliteConfigBuilder.name(configuration.name);
    // Registers the RoomOpenHelper as the SQLite callback; without this, none of the delegate
    // methods above would ever run.
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory decides which SQLite implementation backs the database, so this method works
    // with any factory supplied in the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that records writes to the tables listed below. A table left out of this
   * list would not trigger observers when its rows change.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Lists the same sixteen names, in the same order, as createAllTables; the room_master_table
    // bookkeeping table is not tracked.
    return new InvalidationTracker(this, "table_setting_version","error","only","pairInfo","appsetting","coinTable","otcconfig","otccurrencyn","otcregion","otcterm","otcpayment","otccoinlist","otcopencoinlist","tb_language","tb_otc_warning","pair_queue");
  }

  /**
   * Deletes every row of the same 16 tables in one transaction; the tables themselves stay.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread before any work, because the deletes, checkpoint and
    // vacuum below can block.
    super.assertNotMainThread();
    // Opens or reuses the writable connection. The transaction below is started through the base
    // class, so it runs on this same helper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction inside the try means the finally block also runs when
      // beginTransaction itself throws.
      super.beginTransaction();
      // A DELETE with no WHERE clause removes every row while keeping the table and its schema.
      _db.execSQL("DELETE FROM `table_setting_version`");
      _db.execSQL("DELETE FROM `error`");
      _db.execSQL("DELETE FROM `only`");
      _db.execSQL("DELETE FROM `pairInfo`");
      _db.execSQL("DELETE FROM `appsetting`");
      _db.execSQL("DELETE FROM `coinTable`");
      _db.execSQL("DELETE FROM `otcconfig`");
      _db.execSQL("DELETE FROM `otccurrencyn`");
      _db.execSQL("DELETE FROM `otcregion`");
      _db.execSQL("DELETE FROM `otcterm`");
      _db.execSQL("DELETE FROM `otcpayment`");
      _db.execSQL("DELETE FROM `otccoinlist`");
      _db.execSQL("DELETE FROM `otcopencoinlist`");
      _db.execSQL("DELETE FROM `tb_language`");
      _db.execSQL("DELETE FROM `tb_otc_warning`");
      _db.execSQL("DELETE FROM `pair_queue`");
      // Marks success only after all sixteen deletes. If any delete throws, this line is skipped
      // and endTransaction rolls the whole batch back, so the tables are never left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether the deletes succeeded or failed; any exception from the try
      // block propagates once the rest of this finally has run.
      super.endTransaction();
      // Runs a full WAL checkpoint so deleted pages are written back to the main database file.
      // The cursor is closed right away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller was already in an outer
      // transaction, the connection is still in one here, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy initialization. The first read is unlocked for speed, and the second read
   * inside synchronized(this) keeps two racing threads from building two instances. The lock is
   * this database object, so every getter below competes for the same monitor.
   */
  @Override
  public AppSettingDao getAppSettingDao() {
    // Fast path: once the volatile field is set, callers return without taking the lock.
    if (appSettingDaoField != null) {
      return appSettingDaoField;
    } else {
      synchronized(this) {
        // Re-checks under the lock, because another thread may have created the DAO between the
        // first check and entering this block.
        if(appSettingDaoField == null) {
          appSettingDaoField = new AppSettingDaoImpl(this);
        }
        // Returning inside the synchronized block yields either the instance just built or the one
        // another thread built first; callers always get the same object.
        return appSettingDaoField;
      }
    }
  }

  /**
   * Same lazy pattern, but the instance constructed is PairInfoDao2, typed as PairInfoDao; callers
   * see only the interface.
   */
  @Override
  public PairInfoDao getPairInfoDao() {
    if (pairInfoDaoField != null) {
      return pairInfoDaoField;
    } else {
      synchronized(this) {
        // Checked again under the lock so that only one PairInfoDao2 is ever stored in the field.
        if(pairInfoDaoField == null) {
          pairInfoDaoField = new PairInfoDao2(this);
        }
        return pairInfoDaoField;
      }
    }
  }

  /**
   * Returns the cached CoinDao, building a CoinDaoImpl bound to this database under the shared
   * lock on first use.
   */
  @Override
  public CoinDao getCoinDao() {
    if (coinDaoField != null) {
      return coinDaoField;
    } else {
      synchronized(this) {
        if(coinDaoField == null) {
          coinDaoField = new CoinDaoImpl(this);
        }
        return coinDaoField;
      }
    }
  }

  /**
   * Returns the single ErrorDao for this database, created on the first call.
   */
  @Override
  public ErrorDao getErrorDao() {
    if (errorDaoField != null) {
      return errorDaoField;
    } else {
      synchronized(this) {
        if(errorDaoField == null) {
          errorDaoField = new ErrorDaoImpl(this);
        }
        return errorDaoField;
      }
    }
  }

  /**
   * Returns the single LanguageDao for this database, created on the first call.
   */
  @Override
  public LanguageDao getLanguageDao() {
    if (languageDaoField != null) {
      return languageDaoField;
    } else {
      synchronized(this) {
        if(languageDaoField == null) {
          languageDaoField = new LanguageDaoImpl(this);
        }
        return languageDaoField;
      }
    }
  }

  /**
   * Returns the single PairQueueDao for this database, created on the first call.
   */
  @Override
  public PairQueueDao getPairQueueDao() {
    if (pairQueueDaoField != null) {
      return pairQueueDaoField;
    } else {
      synchronized(this) {
        if(pairQueueDaoField == null) {
          pairQueueDaoField = new PairQueueDaoImpl(this);
        }
        return pairQueueDaoField;
      }
    }
  }

  /**
   * Returns the single OnlyDao for this database; the construction step runs at most once per
   * database instance.
   */
  @Override
  public OnlyDao getOnlyDao() {
    if (onlyDaoField != null) {
      return onlyDaoField;
    } else {
      synchronized(this) {
        if(onlyDaoField == null) {
          onlyDaoField = new OnlyDaoImpl(this);
        }
        return onlyDaoField;
      }
    }
  }

  /**
   * Returns the single OtcCoinListDao, built with a reference to this database so its queries use
   * this database's open helper.
   */
  @Override
  public OtcCoinListDao getOtcCoinListDao() {
    if (otcCoinListDaoField != null) {
      return otcCoinListDaoField;
    } else {
      synchronized(this) {
        if(otcCoinListDaoField == null) {
          otcCoinListDaoField = new OtcCoinListDaoImpl(this);
        }
        return otcCoinListDaoField;
      }
    }
  }

  /**
   * Returns the single OtcCurrencyDao, created on the first call.
   */
  @Override
  public OtcCurrencyDao getOtcCurrencyDao() {
    if (otcCurrencyDaoField != null) {
      return otcCurrencyDaoField;
    } else {
      synchronized(this) {
        if(otcCurrencyDaoField == null) {
          otcCurrencyDaoField = new OtcCurrencyDaoImpl(this);
        }
        return otcCurrencyDaoField;
      }
    }
  }

  /**
   * Returns the single OtcOpenCoinListDao, created on the first call.
   */
  @Override
  public OtcOpenCoinListDao getOtcOpenCoinListDao() {
    if (otcOpenCoinListDaoField != null) {
      return otcOpenCoinListDaoField;
    } else {
      synchronized(this) {
        if(otcOpenCoinListDaoField == null) {
          otcOpenCoinListDaoField = new OtcOpenCoinListDaoImpl(this);
        }
        return otcOpenCoinListDaoField;
      }
    }
  }

  /**
   * Returns the single OtcPaymentDao, created on the first call.
   */
  @Override
  public OtcPaymentDao getOtcPaymentDao() {
    if (otcPaymentDaoField != null) {
      return otcPaymentDaoField;
    } else {
      synchronized(this) {
        if(otcPaymentDaoField == null) {
          otcPaymentDaoField = new OtcPaymentDaoImpl(this);
        }
        return otcPaymentDaoField;
      }
    }
  }

  /**
   * Returns the single OtcRegionDao, created on the first call.
   */
  @Override
  public OtcRegionDao getOtcRegionDao() {
    if (otcRegionDaoField != null) {
      return otcRegionDaoField;
    } else {
      synchronized(this) {
        if(otcRegionDaoField == null) {
          otcRegionDaoField = new OtcRegionDaoImpl(this);
        }
        return otcRegionDaoField;
      }
    }
  }

  /**
   * Returns the single OtcTermDao, created on the first call.
   */
  @Override
  public OtcTermDao getOtcTermDao() {
    if (otcTermDaoField != null) {
      return otcTermDaoField;
    } else {
      synchronized(this) {
        if(otcTermDaoField == null) {
          otcTermDaoField = new OtcTermDaoImpl(this);
        }
        return otcTermDaoField;
      }
    }
  }

  /**
   * Returns the single OtcOrderWarningDao, created on the first call.
   */
  @Override
  public OtcOrderWarningDao getOtcOrderWarningDao() {
    if (otcOrderWarningDaoField != null) {
      return otcOrderWarningDaoField;
    } else {
      synchronized(this) {
        if(otcOrderWarningDaoField == null) {
          otcOrderWarningDaoField = new OtcOrderWarningDaoImpl(this);
        }
        return otcOrderWarningDaoField;
      }
    }
  }

  /**
   * Returns the single SettingVersionDao. As with every getter here, the cached instance is never
   * cleared, so it lives as long as this database object.
   */
  @Override
  public SettingVersionDao getSettingVersionDao() {
    if (settingVersionDaoField != null) {
      return settingVersionDaoField;
    } else {
      synchronized(this) {
        if(settingVersionDaoField == null) {
          settingVersionDaoField = new SettingVersionDaoImpl(this);
        }
        return settingVersionDaoField;
      }
    }
  }
}
