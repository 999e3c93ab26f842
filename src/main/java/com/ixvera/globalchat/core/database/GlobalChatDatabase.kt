package com.ixvera.globalchat.core.database

import com.ixvera.globalchat.core.database.dao.UserDao

/**
 * Room 数据库
 */
abstract class GlobalChatDatabase : d3.h() {
    /**
     * This is the only DAO, and it serves the users table.
     */
    abstract fun userDao(): UserDao

    companion object
}
