// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.List;

/** Told when conversations of the logged-in user appear or change, and of the total unread count. */
public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
