/*
 * Empty contract type that only inherits BaseContract.
 */
package app.camera2;

import app.rx.observer.BaseContract;

public interface RecorderContract extends BaseContract {
}
