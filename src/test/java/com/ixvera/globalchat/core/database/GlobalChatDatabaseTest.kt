/*
 * Builds the app's database through DatabaseModule and round-trips one user: it inserts with
 * UserInsertionAdapter, reads the columns back with a raw query, deletes through
 * DeleteUserStatement and counts the rows left. All of this runs on a worker thread. get() waits
 * for it and rethrows a failed assertion inside an ExecutionException, so the test fails with it.
 */
package com.ixvera.globalchat.core.database

import com.ixvera.globalchat.core.database.entity.UserEntity
import com.ixvera.globalchat.di.DatabaseModule
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import statements.DeleteUserStatement
import statements.UserInsertionAdapter

@RunWith(RobolectricTestRunner::class)
class GlobalChatDatabaseTest {

    @Test
    fun storesReadsAndDeletesAUser() {
        val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
        // The module allows no queries on the main thread, as in the app.
        Executors.newSingleThreadExecutor().submit {
            UserInsertionAdapter(database).insert(UserEntity("u1", "alice", "Alice", email = "a@x.test", gender = 2))
            // The avatar was never given, so it reads back null.
            database.query("SELECT nickname, email, gender, avatar FROM users WHERE user_id = ?", arrayOf("u1")).use {
                it.moveToFirst()
                assertEquals("Alice", it.getString(0))
                assertEquals("a@x.test", it.getString(1))
                assertEquals(2, it.getInt(2))
                assertNull(it.getString(3))
            }
            val delete = DeleteUserStatement(database)
            // The statement is acquired, bound at index 1 to the user id and run, then released
            // back to DeleteUserStatement. Its update count of 1 means exactly one row went.
            val statement = delete.acquire()
            statement.bindString(1, "u1")
            assertEquals(1, statement.executeUpdateDelete())
            delete.release(statement)
            database.query("SELECT COUNT(*) FROM users", null).use {
                it.moveToFirst()
                assertEquals(0, it.getInt(0))
            }
        }.get()
        // The database is closed only after the worker's get() has returned.
        database.close()
    }
}
