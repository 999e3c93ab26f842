// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one conversation as its owner sees it. The objects handed to the app are snapshots;
 * the store keeps its own.
 */
public class V2TIMConversation {
    final String conversationID;
    final String userID;
    String showName;
    String faceUrl;
    int unreadCount;
    boolean pinned;
    V2TIMMessage lastMessage;

    /** Store only: the owner's copies of the messages, oldest first. */
    final List<V2TIMMessage> messages = new ArrayList<>();
    /** Store only: grows with each message, so newer conversations sort first. */
    long orderKey;
    /** Store only: false until the owner has been told of this conversation. */
    boolean announced;

    V2TIMConversation(String userID) {
        this.conversationID = V2TIMManager.C2C_PREFIX + userID;
        this.userID = userID;
    }

    /** A copy for the app, named after the other user's profile. */
    V2TIMConversation snapshot(V2TIMUserFullInfo peer) {
        V2TIMConversation copy = new V2TIMConversation(userID);
        // The shown name falls back from the profile nickname straight to the userID. The Tencent
        // IM SDK puts the friend remark ahead of the nickname for one-to-one conversations.
        copy.showName = peer == null || peer.getNickName() == null || peer.getNickName().isEmpty()
                ? userID : peer.getNickName();
        copy.faceUrl = peer == null ? null : peer.getFaceUrl();
        copy.unreadCount = unreadCount;
        copy.pinned = pinned;
        copy.lastMessage = lastMessage;
        return copy;
    }

    public String getConversationID() {
        return conversationID;
    }

    /** The other user of the conversation. */
    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
