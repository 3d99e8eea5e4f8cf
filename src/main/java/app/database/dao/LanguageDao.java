/*
 * Declares LanguageVo operations: batch insert returning row IDs, a one-shot lookup by language
 * tag, and an observable lookup.
 */
package app.database.dao;

import android.arch.lifecycle.LiveData;

import com.soldavan.android.common.data.local.database.bean.LanguageVo;

import java.util.List;

public interface LanguageDao {
  List<Long> insertLanguages(List<LanguageVo> languages);

  LanguageVo findByLangTag(String key);

  LiveData<LanguageVo> observeByLangTag(String key);
}
