package app.info;

import app.rx.observer.Payload;

/**
 * Marker view type for info screens, with no members of its own.
 */
public interface InfoBaseView extends Payload {
}
