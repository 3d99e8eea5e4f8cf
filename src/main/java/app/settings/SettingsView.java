package app.settings;

import app.rx.observer.Payload;

public interface SettingsView extends Payload {
}
