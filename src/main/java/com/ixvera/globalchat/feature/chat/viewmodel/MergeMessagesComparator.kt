/*
 * Orders chat items by ascending timestamp; compareValues puts a null before any value.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

class MergeMessagesComparator : Comparator<ChatMessageItem> {
    override fun compare(a: ChatMessageItem, b: ChatMessageItem) = compareValues(a.timestamp, b.timestamp)
}
