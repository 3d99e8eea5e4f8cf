// Stand-in for the RongCloud IMKit (not served): only the members this app calls.
// The kit's conversation list, built in code from the conversations io.rong.imkit.RongIM holds.
// A tap goes to the ConversationListBehaviorListener; when it does not handle it, the
// conversation is opened through rong://{package}/conversation/{type}?targetId={id}.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationListFragment extends Fragment implements RongIM.MessageObserver {

    private Uri uri;
    private Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};
    private LinearLayout listView;

    /**
     * rong://{package}/conversationlist?private=false&group=false: each query key names a
     * conversation type to list.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
        if (uri == null) {
            return;
        }
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Any type whose key appears in the query is listed, whatever the key's value. In
            // IMKit the value also decides whether that type's conversations are folded into one
            // row ("true") or listed one by one ("false").
            if (uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        if (!types.isEmpty()) {
            conversationTypes = types.toArray(new Conversation.ConversationType[0]);
        }
        if (listView != null) {
            refresh();
        }
    }

    public Uri getUri() {
        return uri;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addMessageObserver(this);
        refresh();
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeMessageObserver(this);
        super.onPause();
    }

    /**
     * Loads the conversations to list; by default those RongIM holds, latest first.
     */
    public void getConversationList(Conversation.ConversationType[] conversationTypes,
                                    IHistoryDataResultCallback<List<Conversation>> callback) {
        callback.onResult(RongIM.getInstance().getConversationList(conversationTypes));
    }

    @Override
    public void onMessageChanged(Message message) {
        refreshOnMain();
    }

    @Override
    public void onMessagesDeleted(int[] messageIds) {
        refreshOnMain();
    }

    private void refreshOnMain() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    private void refresh() {
        getConversationList(conversationTypes, new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(final List<Conversation> data) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(data);
                    }
                });
            }
        });
    }

    private void show(List<Conversation> conversations) {
        if (listView == null) {
            return;
        }
        final Context context = listView.getContext();
        listView.removeAllViews();
        if (conversations == null) {
            return;
        }
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final Conversation conversation : conversations) {
            final UIConversation uiConversation = new UIConversation(conversation);
            TextView row = new TextView(context);
            String unread = conversation.getUnreadMessageCount() > 0 ? " (" + conversation.getUnreadMessageCount() + ")" : "";
            row.setText(conversation.getTargetId() + unread + "\n" + ConversationFragment.describe(conversation.getLatestMessage()));
            row.setTextColor(Color.BLACK);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                    if (listener == null || !listener.onConversationClick(context, v, uiConversation)) {
                        openConversation(context, conversation);
                    }
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                    // When no listener handles the long press, this stub does nothing. IMKit then
                    // shows its own options for the conversation, such as pinning or deleting it.
                    return listener != null && listener.onConversationLongClick(context, v, uiConversation);
                }
            });
            listView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void openConversation(Context context, Conversation conversation) {
        Uri conversationUri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversation.getConversationType().getName())
                .appendQueryParameter("targetId", conversation.getTargetId())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, conversationUri);
        intent.setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
