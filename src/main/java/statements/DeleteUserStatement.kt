/*
 * Supplies a one-parameter delete to Room's shared statement cache, which reuses the compiled
 * statement between calls.
 */
package statements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Deletes one user by id; the caller binds the user_id to argument 1.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DeleteUserStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    // A user_id that matches no row deletes nothing and raises no error.
    val _query: String = "DELETE FROM users WHERE user_id = ?"
    return _query
  }
}
