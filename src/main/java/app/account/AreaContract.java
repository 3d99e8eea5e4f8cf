/*
 * An empty interface that only inherits BaseContract, giving an area screen its own contract type.
 */
package app.account;

import app.rx.observer.BaseContract;

public interface AreaContract  extends BaseContract {

}
