/*
 * Declares PairInfoVo storage: a batch insert returning row IDs, a lookup by name, and three list
 * queries.
 */
package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.PairInfoVo;

import java.util.List;

public interface PairInfoDao {
  List<Long> insertPairInfos(List<PairInfoVo> contractInfoVos);

  List<PairInfoVo> findAll();

  PairInfoVo findByName(String key);

  List<PairInfoVo> findPairInfoList();

  List<PairInfoVo> findPairInfoSummary();
}
