// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Creates and sends one-to-one messages; reached through V2TIMManager.getMessageManager(). */
public class V2TIMMessageManager {
    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (manager) {
            if (!manager.msgListeners.contains(listener)) {
                manager.msgListeners.add(listener);
            }
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (manager) {
            manager.msgListeners.remove(listener);
        }
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, null, null, new V2TIMImageElem(imagePath), null, 0);
    }

    /** duration is in seconds. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, null, null, null, soundPath, duration);
    }

    /** type (the file extension) and duration (seconds) are not kept by this stand-in. */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, null, null, null, null, 0);
        message.videoElem = new V2TIMVideoElem(videoFilePath, snapshotPath);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, new V2TIMCustomElem(data, null), null, null, 0);
    }

    /**
     * Sends message from the logged-in user to receiver and returns its ID (null on failure).
     * Only one-to-one messages are supported, so groupID must be null or empty. Priority,
     * onlineUserOnly and offlinePushInfo are not used: every message is stored and waits for its
     * receiver.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
            boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
            V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null || receiver == null || receiver.isEmpty() || (groupID != null && !groupID.isEmpty())) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "one-to-one receiver required");
            return null;
        }
        V2TIMConversation senderSide = manager.send(message, receiver);
        if (senderSide == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (callback != null) {
            // The SDK reports upload progress in steps while a file uploads; this stub reports 100
            // once, and only for image, sound and video messages.
            if (message.imageElem != null || message.soundPath != null || message.videoElem != null) {
                callback.onProgress(100);
            }
            callback.onSuccess(message);
        }
        manager.announceSent(senderSide);
        return message.msgID;
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), null, null, null, 0);
    }

    /**
     * Up to count messages of the logged-in user's conversation with userID, newest first, older
     * than lastMsg when it is given.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
            V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            V2TIMConversation conversation = manager.find(userID);
            if (conversation != null) {
                int end = conversation.messages.size();
                if (lastMsg != null) {
                    int at = conversation.messages.indexOf(lastMsg);
                    if (at >= 0) {
                        end = at;
                    }
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(conversation.messages.get(i));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /** Clears the unread count of the logged-in user's conversation with userID and tells the listeners. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        boolean changed = false;
        long total = 0;
        synchronized (manager) {
            V2TIMConversation conversation = manager.find(userID);
            if (conversation != null && conversation.unreadCount > 0) {
                // The SDK also reports the conversation's new unread count through
                // onConversationChanged; this stub tells listeners only the new total.
                conversation.unreadCount = 0;
                changed = true;
                total = manager.totalUnread(manager.getLoginUser());
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (changed) {
            for (V2TIMConversationListener listener : manager.conversationListenersCopy()) {
                listener.onTotalUnreadMessageCountChanged(total);
            }
        }
    }

    /** Removes a sent message from both sides of its conversation. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        synchronized (manager) {
            // The SDK keeps a revoked message, marks it as revoked and tells the other side
            // through onRecvMessageRevoked; this stub deletes both copies and tells no listener.
            manager.remove(message, true);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Removes the messages from the logged-in user's side only. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        synchronized (manager) {
            for (V2TIMMessage message : messages) {
                manager.remove(message, false);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
