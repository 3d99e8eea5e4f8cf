package app.settings;

import app.rx.observer.TypedPayload;

public interface SettingsPresenter extends TypedPayload<SettingsView> {
    void navigateByLoginType(int loginType);

    void clearCache();

}
