package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.PairInfoVo;

import java.util.List;

/**
 * Lookup by name returns a single PairInfoVo. The other finders return lists.
 */
public interface PairInfoDao {
  List<Long> insertPairInfos(List<PairInfoVo> contractInfoVos);

  List<PairInfoVo> findAll();

  PairInfoVo findByName(String key);

  List<PairInfoVo> findPairInfoList();

  List<PairInfoVo> findPairInfoSummary();

  List<Long> insertAll(List<PairInfoVo> pairInfoVos);

  List<PairInfoVo> getAll();

  PairInfoVo getPairInfo(String name);

  PairInfoVo queryPairInfo(String name);

  PairInfoVo findPairInfo(String name);

  PairInfoVo getPairInfoByName(String name);

  /**
   * The pairs marked is_show = '1', as findPairInfoSummary.
   */
  List<PairInfoVo> getShowPairs();
}
