/*
 * Marker presenter type with no methods; NewEquipmentView is bound to it.
 */
package app.settings;

import app.rx.observer.BaseContract;

public interface NewEquipmentContract extends BaseContract {
}
