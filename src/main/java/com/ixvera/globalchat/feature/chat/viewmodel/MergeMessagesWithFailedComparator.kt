/*
 * Orders chat items by ascending timestamp; compareValues places a null timestamp before any
 * value.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

class MergeMessagesWithFailedComparator : Comparator<ChatMessageItem> {
    override fun compare(a: ChatMessageItem, b: ChatMessageItem) = compareValues(a.timestamp, b.timestamp)
}
