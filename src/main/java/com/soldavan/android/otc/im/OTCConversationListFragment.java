/*
 * Lists conversations exactly as the library's conversation list does, passing every request
 * straight through to it.
 */
package com.soldavan.android.otc.im;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class OTCConversationListFragment extends ConversationListFragment {


    /**
     * 重写获取会话列表
     */
    @Override
    public void getConversationList(Conversation.ConversationType[] conversationTypes, IHistoryDataResultCallback<List<Conversation>> resultCallback) {
        // Delegates unchanged to the library's implementation with the same types and callback.
        super.getConversationList(conversationTypes, resultCallback);
    }
}
