// Stand-in for the RongCloud IM SDK (not served): only the members this app calls.
package io.rong.imlib.model;

import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The body of a message. Each content type carries a {@link MessageTag} with its object name and
 * encodes itself as UTF-8 JSON.
 */
public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    public abstract byte[] encode();

    /**
     * The object name from the class's MessageTag, or null when it has none.
     */
    static String objectNameOf(MessageContent content) {
        if (content == null) {
            return null;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }
}
