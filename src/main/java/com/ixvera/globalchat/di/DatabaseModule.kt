/*
 * Opens the Room database once for the app and exposes its UserDao, so anything needing user data
 * gets the DAO rather than the database.
 */
package com.ixvera.globalchat.di

import android.content.Context
import androidx.room.Room
import com.ixvera.globalchat.core.database.GlobalChatDatabase
import com.ixvera.globalchat.core.database.dao.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): GlobalChatDatabase {
        // The application context is used so the long-lived database never keeps an Activity
        // alive; the file name decides which on-disk database every instance opens.
        return Room.databaseBuilder(
            context,
            GlobalChatDatabase::class.java,
            "globalchat.db"
        ).build()
    }

    /**
     * The DAO is taken from the single database instance, so all its users share that database's
     * connection and data.
     */
    @Provides
    @Singleton
    fun provideUserDao(database: GlobalChatDatabase): UserDao {
        return database.userDao()
    }
}
