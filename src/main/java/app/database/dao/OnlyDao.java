/*
 * Declares delete, single insert, full listing and pair-name lookup for OnlyVo records.
 */
package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.OnlyVo;

import java.util.List;

public interface OnlyDao {
  int deleteOnly(OnlyVo onlyVo);

  Long insertOnly(OnlyVo onlyVo);

  List<OnlyVo> findAll();

  OnlyVo findByPairName(String key);
}
