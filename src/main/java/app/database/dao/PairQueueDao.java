package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.MarketPairQueue;

import java.util.List;

/**
 * Names come back only for status 1, ordered by order_by.
 */
public interface PairQueueDao {
  List<String> getActiveNames();

  List<Long> insertPairQueues(List<MarketPairQueue> pair_queues);

  List<Long> insertAll(List<MarketPairQueue> pair_queues);

  /**
   * The same names as getActiveNames: status 1, ordered by order_by.
   */
  List<String> loadTabs();

  List<String> queryAll();

  List<String> getCoinNames();
}
