package app.info.add;

import app.rx.observer.Payload;

/**
 * Marker view type for adding an entry, with no members.
 */
public interface AddOnlyBaseView extends Payload {
}
