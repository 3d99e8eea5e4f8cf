/*
 * Stores and reads LanguageVo rows in the tb_language table. insertLanguages writes a list through
 * a nine-parameter INSERT OR REPLACE adapter inside one transaction. findByLangTag runs a one-shot
 * lookup by lang_tag, and observeByLangTag wraps the same query in LiveData that re-runs whenever
 * Room reports a change to tb_language. Both readers map the first matching row into a LanguageVo
 * and yield null when none matches.
 */
package app.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.LanguageVo;

import java.util.List;
import java.util.Set;

public class LanguageDaoImpl implements LanguageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfLanguageVo;

  public LanguageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 9 follow the column list in createQuery, so adding or reordering a
    // column means changing both places; for example, position 8 carries getJa_jp and position 9
    // carries getExplain. Null fields are bound as SQL NULL rather than passed to bindString.
    this.__insertionAdapterOfLanguageVo = new EntityInsertionAdapter<LanguageVo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_language`(`s_lang_client_id`,`lang_tag`,`zh`,`zh_HK`,`en`,`vi_vm`,`kr`,`ja_jp`,`explain`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageVo value) {
        if (value.getS_lang_client_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getS_lang_client_id());
        }
        if (value.getLang_tag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLang_tag());
        }
        if (value.getZh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZh());
        }
        if (value.getZh_HK() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZh_HK());
        }
        if (value.getEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEn());
        }
        if (value.getVi_vm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVi_vm());
        }
        if (value.getKr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKr());
        }
        if (value.getJa_jp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJa_jp());
        }
        if (value.getExplain() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExplain());
        }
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

  @Override
  public List<Long> insertLanguages(List<LanguageVo> languageVos) {
    // One transaction covers the whole list, so an exception before setTransactionSuccessful makes
    // endTransaction roll back every insert. The returned list holds one row ID per input element,
    // in input order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfLanguageVo.insertAndReturnIdsList(languageVos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LanguageVo findByLangTag(String key) {
    final String _sql = "SELECT * FROM tb_language where lang_tag== ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and lang_tag == NULL never holds in SQLite, so the lookup then
    // returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is looked up before the cursor moves, so a missing column throws even
      // on an empty result.
      final int _cursorIndexOfSLangClientId = _cursor.getColumnIndexOrThrow("s_lang_client_id");
      final int _cursorIndexOfLangTag = _cursor.getColumnIndexOrThrow("lang_tag");
      final int _cursorIndexOfZh = _cursor.getColumnIndexOrThrow("zh");
      final int _cursorIndexOfZhHK = _cursor.getColumnIndexOrThrow("zh_HK");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("en");
      final int _cursorIndexOfViVm = _cursor.getColumnIndexOrThrow("vi_vm");
      final int _cursorIndexOfKr = _cursor.getColumnIndexOrThrow("kr");
      final int _cursorIndexOfJaJp = _cursor.getColumnIndexOrThrow("ja_jp");
      final int _cursorIndexOfExplain = _cursor.getColumnIndexOrThrow("explain");
      final LanguageVo _result;
      // Only the first row is mapped; without ORDER BY, the pick among rows sharing a lang_tag is
      // not fixed.
      if(_cursor.moveToFirst()) {
        _result = new LanguageVo();
        final String _tmpS_lang_client_id;
        _tmpS_lang_client_id = _cursor.getString(_cursorIndexOfSLangClientId);
        _result.setS_lang_client_id(_tmpS_lang_client_id);
        final String _tmpLang_tag;
        _tmpLang_tag = _cursor.getString(_cursorIndexOfLangTag);
        _result.setLang_tag(_tmpLang_tag);
        final String _tmpZh;
        _tmpZh = _cursor.getString(_cursorIndexOfZh);
        _result.setZh(_tmpZh);
        final String _tmpZh_HK;
        _tmpZh_HK = _cursor.getString(_cursorIndexOfZhHK);
        _result.setZh_HK(_tmpZh_HK);
        final String _tmpEn;
        _tmpEn = _cursor.getString(_cursorIndexOfEn);
        _result.setEn(_tmpEn);
        final String _tmpVi_vm;
        _tmpVi_vm = _cursor.getString(_cursorIndexOfViVm);
        _result.setVi_vm(_tmpVi_vm);
        final String _tmpKr;
        _tmpKr = _cursor.getString(_cursorIndexOfKr);
        _result.setKr(_tmpKr);
        final String _tmpJa_jp;
        _tmpJa_jp = _cursor.getString(_cursorIndexOfJaJp);
        _result.setJa_jp(_tmpJa_jp);
        final String _tmpExplain;
        _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
        _result.setExplain(_tmpExplain);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally frees both even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<LanguageVo> observeByLangTag(String key) {
    final String _sql = "SELECT * FROM tb_language where lang_tag== ?";
    // The key is bound once here, and every later recomputation reuses this same statement and
    // argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // ComputableLiveData runs compute on a background executor when the LiveData becomes active,
    // and again after each invalidate() call. It then publishes the result to observers.
    return new ComputableLiveData<LanguageVo>() {
      // Holds the invalidation observer strongly. The tracker keeps only a weak reference, so this
      // field is what keeps the observer alive for as long as this object lives.
      public InvalidationTracker.Observer _observer;

      @Override
      public LanguageVo compute() {
        // The observer is created and registered only on the first compute, so later
        // recomputations do not register duplicates.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tb_language") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to tb_language, such as through insertLanguages, marks the data stale
              // and triggers another compute, so observers see the row re-read.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSLangClientId = _cursor.getColumnIndexOrThrow("s_lang_client_id");
          final int _cursorIndexOfLangTag = _cursor.getColumnIndexOrThrow("lang_tag");
          final int _cursorIndexOfZh = _cursor.getColumnIndexOrThrow("zh");
          final int _cursorIndexOfZhHK = _cursor.getColumnIndexOrThrow("zh_HK");
          final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("en");
          final int _cursorIndexOfViVm = _cursor.getColumnIndexOrThrow("vi_vm");
          final int _cursorIndexOfKr = _cursor.getColumnIndexOrThrow("kr");
          final int _cursorIndexOfJaJp = _cursor.getColumnIndexOrThrow("ja_jp");
          final int _cursorIndexOfExplain = _cursor.getColumnIndexOrThrow("explain");
          final LanguageVo _result;
          if(_cursor.moveToFirst()) {
            _result = new LanguageVo();
            final String _tmpS_lang_client_id;
            _tmpS_lang_client_id = _cursor.getString(_cursorIndexOfSLangClientId);
            _result.setS_lang_client_id(_tmpS_lang_client_id);
            final String _tmpLang_tag;
            _tmpLang_tag = _cursor.getString(_cursorIndexOfLangTag);
            _result.setLang_tag(_tmpLang_tag);
            final String _tmpZh;
            _tmpZh = _cursor.getString(_cursorIndexOfZh);
            _result.setZh(_tmpZh);
            final String _tmpZh_HK;
            _tmpZh_HK = _cursor.getString(_cursorIndexOfZhHK);
            _result.setZh_HK(_tmpZh_HK);
            final String _tmpEn;
            _tmpEn = _cursor.getString(_cursorIndexOfEn);
            _result.setEn(_tmpEn);
            final String _tmpVi_vm;
            _tmpVi_vm = _cursor.getString(_cursorIndexOfViVm);
            _result.setVi_vm(_tmpVi_vm);
            final String _tmpKr;
            _tmpKr = _cursor.getString(_cursorIndexOfKr);
            _result.setKr(_tmpKr);
            final String _tmpJa_jp;
            _tmpJa_jp = _cursor.getString(_cursorIndexOfJaJp);
            _result.setJa_jp(_tmpJa_jp);
            final String _tmpExplain;
            _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
            _result.setExplain(_tmpExplain);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive because the next compute
          // queries it again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared statement is released only when this object is finalized, once no more
        // computes can run on it.
        _statement.release();
      }
    }.getLiveData();
  }
}
