package app.settings;

import app.rx.observer.TypedPayload;

public interface NewEquipmentView extends TypedPayload<NewEquipmentContract> {
    void navigateByLoginType(int loginType);

    void onAuthEmailResent();

}
