/*
 * Room calls bind once for each entity passed to a delete, then runs this statement; only the key
 * is read, so the entity's other fields never affect which row goes.
 */
package statements

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixvera.globalchat.core.database.entity.UserEntity

/**
 * Deletes the users row with the [UserEntity]'s primary key.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDeletionAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<UserEntity>(database) {
  protected override fun createQuery(): String = "DELETE FROM `users` WHERE `user_id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
    // Binds the key to the only placeholder, the one in the WHERE clause.
    statement.bindString(1, entity.userId)
  }
}
