/*
 * View bound to NewEquipmentContract: navigates by login type and hears of resent auth e-mails.
 */
package app.settings;

import app.rx.observer.BaseView;

public interface NewEquipmentView extends BaseView<NewEquipmentContract> {
    void navigateByLoginType(int loginType);

    void onAuthEmailResent();

}
