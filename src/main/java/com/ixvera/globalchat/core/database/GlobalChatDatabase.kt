/*
 * Declares the Room database that exposes the DAO for stored users.
 */
package com.ixvera.globalchat.core.database

import androidx.room.RoomDatabase
import com.ixvera.globalchat.core.database.dao.UserDao

/**
 * Room 数据库
 */
abstract class GlobalChatDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object
}
