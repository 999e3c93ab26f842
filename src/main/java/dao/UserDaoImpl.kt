package dao

import com.ixvera.globalchat.core.database.dao.UserDao

/**
 * Implementation of [UserDao]. The interface declares no queries, so there is nothing to implement;
 * the users table's statements are created by GlobalChatDatabase_Impl.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDaoImpl : UserDao
