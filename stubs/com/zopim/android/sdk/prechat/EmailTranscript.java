// Stand-in for the Zopim (Zendesk) chat SDK (not served): only the members this app calls.
package com.zopim.android.sdk.prechat;

/**
 * Whether the visitor is offered a transcript of the chat by e-mail.
 */
public enum EmailTranscript {
    OPTIONAL,
    DISABLED
}
