// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The logged-in user's conversations; reached through V2TIMManager.getConversationManager(). */
public class V2TIMConversationManager {
    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        synchronized (manager) {
            if (!manager.conversationListeners.contains(listener)) {
                manager.conversationListeners.add(listener);
            }
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        synchronized (manager) {
            manager.conversationListeners.remove(listener);
        }
    }

    /**
     * One page of the conversations, pinned ones first, then the most recent first. nextSeq is the
     * number of conversations already read (0 for the first page).
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> page = new ArrayList<>();
        synchronized (manager) {
            Map<String, V2TIMConversation> mine = manager.loginUserConversations();
            if (mine == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = new ArrayList<>(mine.values());
            Collections.sort(all, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
            // Here nextSeq is a plain index into the sorted list, and the result carries no next
            // cursor or end flag. In the Tencent IM SDK, nextSeq is the cursor returned by the
            // previous page's getNextSeq, and isFinished marks the last page.
            for (int i = (int) nextSeq; i < all.size() && page.size() < count; i++) {
                page.add(manager.snapshot(all.get(i)));
            }
        }
        callback.onSuccess(new V2TIMConversationResult(page));
    }

    /** Deletes the conversation and its messages for the logged-in user only. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation removed;
        String owner;
        synchronized (manager) {
            Map<String, V2TIMConversation> mine = manager.loginUserConversations();
            if (mine == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            removed = mine.remove(conversationID);
            owner = manager.getLoginUser();
        }
        if (removed == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "no conversation " + conversationID);
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (removed.unreadCount > 0) {
            long total = manager.totalUnread(owner);
            for (V2TIMConversationListener listener : manager.conversationListenersCopy()) {
                listener.onTotalUnreadMessageCountChanged(total);
            }
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation conversation;
        synchronized (manager) {
            Map<String, V2TIMConversation> mine = manager.loginUserConversations();
            if (mine == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            conversation = mine.get(conversationID);
            if (conversation == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "no conversation " + conversationID);
                return;
            }
            conversation.pinned = isPinned;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        List<V2TIMConversation> changed = Collections.singletonList(manager.snapshot(conversation));
        for (V2TIMConversationListener listener : manager.conversationListenersCopy()) {
            listener.onConversationChanged(changed);
        }
    }
}
