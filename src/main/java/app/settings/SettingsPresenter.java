package app.settings;

import app.rx.observer.TypedPayload;

public interface SettingsPresenter extends TypedPayload<SettingsView> {
    void setTheme(int color_id);

    void clearCache();

}
