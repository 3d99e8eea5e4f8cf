package app.data.staticdata;

import app.rx.observer.Payload;

/**
 * Marker view type for static data, with no members of its own.
 */
public interface StaticDataBaseView extends Payload {
}
