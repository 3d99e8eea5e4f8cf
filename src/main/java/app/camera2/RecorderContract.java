package app.camera2;

import app.rx.observer.Payload;

public interface RecorderContract extends Payload {
}
