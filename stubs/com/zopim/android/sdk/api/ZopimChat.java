// Stand-in for the Zopim (Zendesk) chat SDK (not served): only the members this app calls.
// A host SDK: there is no chat service. It keeps the account key, the chat settings and the
// visitor so the chat screen can show them.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.EmailTranscript;

public class ZopimChat {

    private static DefaultConfig config;
    private static VisitorInfo visitorInfo;

    private ZopimChat() {
    }

    /**
     * Sets the SDK up for the account and returns its settings.
     */
    public static synchronized DefaultConfig init(String accountKey) {
        config = new DefaultConfig(accountKey);
        return config;
    }

    public static synchronized DefaultConfig getConfig() {
        return config;
    }

    public static synchronized void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static synchronized VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public static class DefaultConfig {
        private final String accountKey;
        private EmailTranscript emailTranscript = EmailTranscript.OPTIONAL;

        DefaultConfig(String accountKey) {
            this.accountKey = accountKey;
        }

        public DefaultConfig emailTranscript(EmailTranscript emailTranscript) {
            this.emailTranscript = emailTranscript;
            return this;
        }

        public String getAccountKey() {
            return accountKey;
        }

        public EmailTranscript getEmailTranscript() {
            return emailTranscript;
        }
    }
}
