/*
 * Declares reading active pair-queue names and batch-inserting MarketPairQueue rows with returned
 * row IDs.
 */
package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.MarketPairQueue;

import java.util.List;

public interface PairQueueDao {
  List<String> getActiveNames();

  List<Long> insertPairQueues(List<MarketPairQueue> pair_queues);
}
