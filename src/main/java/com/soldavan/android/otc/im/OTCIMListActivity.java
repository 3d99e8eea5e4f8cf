/*
 * Shows the list of chat conversations and turns a tap on one into the order chat screen.
 * initWidget finds the list fragment in the layout and gives it a list URI. It also installs a
 * listener on RongIM that reads the order id out of the tapped conversation's message extra and
 * passes it to openChat, which starts OTCIMActivity. The listener is set globally, so onDestroy
 * removes it again.
 */
package com.soldavan.android.otc.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

import app.otc.payment.PaymentTypes;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class OTCIMListActivity extends BaseActivity {
    /**
     * A static route used by the listener; it only forwards to openChat on the given activity.
     */
    public static void openConversation(OTCIMListActivity activity, String orderId) {
        activity.openChat(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_imlist;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initWidget() {
        setTitleFormatted("chatlist");
        // The title's right button is given the "all_read" text but ends hidden, and its click
        // handler only records the click.
        SuperTextView mAllRead = findViewById(R.id.tv_title_right);
        mAllRead.setVisibility(View.VISIBLE);
        mAllRead.bindTextKey("all_read");
        mAllRead.setVisibility(View.GONE);
        // The cast assumes the layout's conversationlist fragment is an
        // OTCConversationListFragment, and it must exist before setUri is called.
        OTCConversationListFragment fragment = (OTCConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversationlist);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .build();

        fragment.setUri(uri);
        mAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v); // 该行代码由 Sensors Analytics 打码自动生成

            }
        });
        // This is a static setter, so installing the listener replaces whatever listener was set
        // before.
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                // Returning false from the portrait and long-press callbacks leaves those gestures
                // to the library.
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                // Text, image and custom messages keep the order reference in their extra; the
                // parsed value is used as the order id. Any other message opens no chat.
                MessageContent content = uiConversation.getMessageContent();
                String extra;
                if (content instanceof TextMessage) {
                    extra = PaymentTypes.parseValue(((TextMessage) content).getExtra());
                } else if (content instanceof ImageMessage) {
                    extra = PaymentTypes.parseValue(((ImageMessage) content).getExtra());
                } else if (content instanceof CustomizeMessage) {
                    extra = PaymentTypes.parseValue(((CustomizeMessage) content).getExtra());
                } else {
                    extra = null;
                }
                openConversation(OTCIMListActivity.this,extra);
                // Returning true marks the click as handled, so the library does not open its own
                // conversation screen, even when extra is null and openChat does nothing.
                return true;
            }
        });
    }

    /**
     * A null or empty id, such as one from a message that is not text, image or custom, is
     * ignored. Otherwise the chat starts with input source 0, so no order button is shown.
     */
    public final void openChat(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            OTCIMActivity.start(OTCIMListActivity.this, orderId, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the static listener stops list clicks from reaching this destroyed activity.
        RongIM.setConversationListBehaviorListener(null);
        super.onDestroy();
    }
}
