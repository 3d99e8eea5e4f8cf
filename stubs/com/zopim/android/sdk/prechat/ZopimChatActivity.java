// Stand-in for the Zopim (Zendesk) chat SDK (not served): only the members this app calls.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

/**
 * The support chat screen. With no chat service behind it, it says that no agent is online,
 * addressing the visitor the app named.
 */
public class ZopimChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        String name = visitor == null || visitor.getName() == null ? "" : " " + visitor.getName();
        text.setText("Hello" + name + ". No support agent is online; please leave the chat and try again later.");
        setContentView(text);
    }
}
