/*
 * Holds the SQL for a reusable Room statement with no arguments; SharedSQLiteStatement compiles it
 * once and hands that statement to later callers.
 */
package statements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Empties the users table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DeleteAllUsersStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _query: String = "DELETE FROM users"
    return _query
  }
}
