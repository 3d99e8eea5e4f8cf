/*
 * Stores and reads ErrorVo rows in the error table of a caller-supplied Room database. The
 * constructor builds an insert adapter whose five bound parameters follow the INSERT column order.
 * insertAll pushes a whole list through that adapter inside one transaction. getErrorByKey runs a
 * one-parameter SELECT and maps the first matching row back into an ErrorVo, or returns null when
 * nothing matches.
 */
package app.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.soldavan.android.common.data.local.database.bean.ErrorVo;

import java.util.List;

public class ErrorDaoImpl implements ErrorDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfErrorVo;

  public ErrorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bound positions 1 to 5 must stay in step with the column list in createQuery. For example,
    // an ErrorVo with lang_tag "x" and a null en binds "x" at 2 and SQL NULL at 5. INSERT OR
    // REPLACE turns a unique-key clash into replacing the old row rather than an error.
    this.__insertionAdapterOfErrorVo = new EntityInsertionAdapter<ErrorVo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `error`(`s_lang_error_id`,`lang_tag`,`zh`,`zh_HK`,`en`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorVo value) {
        if (value.getS_lang_error_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getS_lang_error_id());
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
  public List<Long> insertAll(List<ErrorVo> errors) {
    // The whole batch runs in one transaction, so an exception part-way skips
    // setTransactionSuccessful and endTransaction rolls back every row. The result holds one row
    // ID per input element, in input order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfErrorVo.insertAndReturnIdsList(errors);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ErrorVo getErrorByKey(String lang_tag) {
    final String _sql = "SELECT * FROM error where lang_tag == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lang_tag is bound as SQL NULL, and lang_tag == NULL is never true in SQLite, so that
    // call always returns null.
    if (lang_tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang_tag);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved before any row is checked, so a table missing one of these
      // columns throws even when no row matches.
      final int _cursorIndexOfSLangErrorId = _cursor.getColumnIndexOrThrow("s_lang_error_id");
      final int _cursorIndexOfLangTag = _cursor.getColumnIndexOrThrow("lang_tag");
      final int _cursorIndexOfZh = _cursor.getColumnIndexOrThrow("zh");
      final int _cursorIndexOfZhHK = _cursor.getColumnIndexOrThrow("zh_HK");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("en");
      final ErrorVo _result;
      // Only the first matching row is read; with no ORDER BY, which row wins among duplicate
      // lang_tag values is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new ErrorVo();
        final String _tmpS_lang_error_id;
        _tmpS_lang_error_id = _cursor.getString(_cursorIndexOfSLangErrorId);
        _result.setS_lang_error_id(_tmpS_lang_error_id);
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }
}
