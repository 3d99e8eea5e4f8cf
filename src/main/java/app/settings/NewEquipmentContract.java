package app.settings;

import app.rx.observer.Payload;

public interface NewEquipmentContract extends Payload {
}
