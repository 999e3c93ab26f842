// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the SDK. This stand-in keeps everything in memory in one process: the profiles,
 * every user's conversations and messages, and the listeners. One user is logged in at a time.
 * A message sent to another user waits until that user logs in; it then reaches the listeners as
 * a new message, with the receiver's conversations and unread counts. Callbacks run on the
 * calling thread before the call returns.
 */
public class V2TIMManager {
    static final String C2C_PREFIX = "c2c_";

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_FILE_NOT_FOUND = 6019;
    static final int ERR_IO_OPERATE_FAILED = 6022;
    static final int ERR_CONVERSATION_NOT_FOUND = 6031;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);

    private boolean initialized;
    private String loginUser;
    private long nextOrderKey;

    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** Owner user ID to that owner's conversations by conversation ID. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** Receiver user ID to the messages not yet handed to the receiver's listeners. */
    private final Map<String, List<V2TIMMessage>> undelivered = new HashMap<>();

    final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    /** Returns true once initialized; calling it again is harmless. */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    /**
     * Logs in as userID, replacing any user logged in before. Fails before initSDK or with an empty
     * user ID or signature; the signature is not checked further.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        List<V2TIMMessage> arrived;
        synchronized (this) {
            if (!initialized) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            loginUser = userID;
            List<V2TIMMessage> waiting = undelivered.remove(userID);
            arrived = waiting == null ? new ArrayList<V2TIMMessage>() : waiting;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        deliver(userID, arrived);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user's ID, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Profiles of the given users; a user who never set one gets an empty profile. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : userIDList) {
                V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
                copy.userID = id;
                V2TIMUserFullInfo stored = profiles.get(id);
                if (stored != null) {
                    copy.setNickname(stored.getNickName());
                    copy.setFaceUrl(stored.getFaceUrl());
                    copy.setCustomInfo(new HashMap<>(stored.getCustomInfo()));
                }
                result.add(copy);
            }
        }
        callback.onSuccess(result);
    }

    /** Changes the logged-in user's profile: the fields that are set, and the custom keys given. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMUserFullInfo stored = profile(loginUser);
            if (info.getNickName() != null) {
                stored.setNickname(info.getNickName());
            }
            if (info.getFaceUrl() != null) {
                stored.setFaceUrl(info.getFaceUrl());
            }
            if (info.getCustomInfo() != null) {
                stored.getCustomInfo().putAll(info.getCustomInfo());
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    // ---- store, used by the message and conversation managers ----

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
        return info;
    }

    private Map<String, V2TIMConversation> conversationsOf(String owner) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    /** Adds message to owner's conversation with peer, creating it if needed. */
    private V2TIMConversation store(String owner, String peer, V2TIMMessage message, boolean unread) {
        Map<String, V2TIMConversation> map = conversationsOf(owner);
        V2TIMConversation conversation = map.get(C2C_PREFIX + peer);
        if (conversation == null) {
            conversation = new V2TIMConversation(peer);
            map.put(conversation.conversationID, conversation);
        }
        conversation.messages.add(message);
        conversation.lastMessage = message;
        conversation.orderKey = ++nextOrderKey;
        if (unread) {
            conversation.unreadCount++;
        }
        return conversation;
    }

    synchronized V2TIMConversation snapshot(V2TIMConversation conversation) {
        return conversation.snapshot(profiles.get(conversation.userID));
    }

    synchronized long totalUnread(String owner) {
        long total = 0;
        for (V2TIMConversation conversation : conversationsOf(owner).values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    /** The logged-in user's conversation with peer, or null. */
    V2TIMConversation find(String peer) {
        return loginUser == null ? null : conversationsOf(loginUser).get(C2C_PREFIX + peer);
    }

    /** Drops message (matched by ID) from the logged-in user's side and, if bothSides, from the peer's. */
    void remove(V2TIMMessage message, boolean bothSides) {
        if (loginUser == null || message == null) {
            return;
        }
        V2TIMConversation mine = find(message.userID);
        if (mine != null) {
            mine.messages.removeIf(m -> m.msgID != null && m.msgID.equals(message.msgID));
        }
        if (bothSides) {
            V2TIMConversation theirs = conversationsOf(message.userID).get(C2C_PREFIX + loginUser);
            if (theirs != null) {
                theirs.messages.removeIf(m -> m.msgID != null && m.msgID.equals(message.msgID));
            }
        }
    }

    /** Stores a sent message on both sides. Returns the sender's conversation, or null if nobody is logged in. */
    V2TIMConversation send(V2TIMMessage message, String receiver) {
        synchronized (this) {
            if (loginUser == null) {
                return null;
            }
            V2TIMConversation senderSide = storeSent(loginUser, message, receiver);
            senderSide.announced = true;
            return senderSide;
        }
    }

    /**
     * Not an SDK member: the device of another user, senderID, sends message to receiver. The
     * receiver's copy reaches the listeners at once when receiver is the user logged in here, else
     * at receiver's next login.
     */
    public void sendMessageFrom(String senderID, V2TIMMessage message, String receiver) {
        List<V2TIMMessage> arrived = null;
        synchronized (this) {
            storeSent(senderID, message, receiver);
            if (receiver.equals(loginUser)) {
                arrived = undelivered.remove(receiver);
            }
        }
        if (arrived != null) {
            deliver(receiver, arrived);
        }
    }

    /** Stores message from sender on both sides and queues the receiver's copy. Returns the sender's conversation. */
    private V2TIMConversation storeSent(String sender, V2TIMMessage message, String receiver) {
        message.msgID = "msg_" + (nextOrderKey + 1);
        message.sender = sender;
        message.userID = receiver;
        message.nickName = profile(sender).getNickName();
        // The SDK stamps messages with server time; this stub uses this device's clock.
        message.timestamp = System.currentTimeMillis() / 1000;
        V2TIMConversation senderSide = store(sender, receiver, message, false);
        if (!receiver.equals(sender)) {
            V2TIMMessage received = message.copyFor(sender);
            store(receiver, sender, received, true);
            List<V2TIMMessage> waiting = undelivered.get(receiver);
            if (waiting == null) {
                waiting = new ArrayList<>();
                undelivered.put(receiver, waiting);
            }
            waiting.add(received);
        }
        return senderSide;
    }

    /** Tells the listeners that the sender's conversation got a new last message. */
    void announceSent(V2TIMConversation senderSide) {
        boolean isNew;
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (this) {
            isNew = senderSide.messages.size() == 1;
            changed.add(snapshot(senderSide));
        }
        for (V2TIMConversationListener listener : conversationListenersCopy()) {
            if (isNew) {
                listener.onNewConversation(changed);
            } else {
                listener.onConversationChanged(changed);
            }
        }
    }

    /** Hands the messages that arrived for owner to the listeners, with owner's conversations. */
    private void deliver(String owner, List<V2TIMMessage> arrived) {
        List<V2TIMConversation> created = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (this) {
            for (V2TIMConversation conversation : conversationsOf(owner).values()) {
                boolean touched = false;
                for (V2TIMMessage message : arrived) {
                    if (conversation.userID.equals(message.userID)) {
                        touched = true;
                        break;
                    }
                }
                if (!touched) {
                    continue;
                }
                if (conversation.announced) {
                    changed.add(snapshot(conversation));
                } else {
                    conversation.announced = true;
                    created.add(snapshot(conversation));
                }
            }
        }
        for (V2TIMMessage message : arrived) {
            for (V2TIMAdvancedMsgListener listener : msgListenersCopy()) {
                listener.onRecvNewMessage(message);
            }
        }
        long total = totalUnread(owner);
        for (V2TIMConversationListener listener : conversationListenersCopy()) {
            if (!created.isEmpty()) {
                listener.onNewConversation(created);
            }
            if (!changed.isEmpty()) {
                listener.onConversationChanged(changed);
            }
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }

    synchronized Map<String, V2TIMConversation> loginUserConversations() {
        return loginUser == null ? null : conversationsOf(loginUser);
    }

    synchronized List<V2TIMAdvancedMsgListener> msgListenersCopy() {
        return new ArrayList<>(msgListeners);
    }

    synchronized List<V2TIMConversationListener> conversationListenersCopy() {
        return new ArrayList<>(conversationListeners);
    }
}
