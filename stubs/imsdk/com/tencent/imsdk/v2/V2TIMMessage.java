// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

/**
 * A one-to-one message. Each side of a conversation holds its own copy, whose user ID is the
 * other side's.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    final int elemType;
    final V2TIMTextElem textElem;
    final V2TIMCustomElem customElem;
    final V2TIMImageElem imageElem;
    final String soundPath;
    final int soundDuration;

    /** Null unless this is a video message. */
    V2TIMVideoElem videoElem;

    /** Set when the message is sent. */
    String msgID;
    String sender;
    String userID;
    String nickName;
    long timestamp;

    V2TIMMessage(int elemType, V2TIMTextElem textElem, V2TIMCustomElem customElem,
            V2TIMImageElem imageElem, String soundPath, int soundDuration) {
        this.elemType = elemType;
        this.textElem = textElem;
        this.customElem = customElem;
        this.imageElem = imageElem;
        this.soundPath = soundPath;
        this.soundDuration = soundDuration;
    }

    /** The copy held by the other side of the conversation. */
    V2TIMMessage copyFor(String conversationUserID) {
        V2TIMMessage copy = new V2TIMMessage(elemType, textElem, customElem, imageElem, soundPath, soundDuration);
        copy.msgID = msgID;
        copy.sender = sender;
        copy.userID = conversationUserID;
        copy.nickName = nickName;
        copy.timestamp = timestamp;
        copy.videoElem = videoElem;
        return copy;
    }

    /** The other side of the one-to-one conversation this message belongs to. */
    public String getUserID() {
        return userID;
    }

    /** The sender's nickname when the message was sent, or null if the sender had none. */
    public String getNickName() {
        return nickName;
    }

    public int getElemType() {
        return elemType;
    }

    /** Null unless this is a text message. */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** Null unless this is a custom message. */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Send time in seconds since the epoch; 0 before sending. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Set when the message is sent; null before. */
    public String getMsgID() {
        return msgID;
    }

    /** True if the logged-in user sent this message. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** Null unless this is an image message. */
    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    /** Null unless this is a sound message. */
    public V2TIMSoundElem getSoundElem() {
        return soundPath == null ? null : new V2TIMSoundElem(soundPath, soundDuration);
    }

    /** Null unless this is a video message. */
    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }
}
