/*
 * Maps a UserEntity onto an update of every column, keyed by its user_id; Room calls bind for each
 * entity and then runs the compiled statement. Placeholders 1 to 12 carry the new values in the
 * same order as the insert, and placeholder 13 selects the row, so the SET list and the binds must
 * stay in step.
 */
package statements

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixvera.globalchat.core.database.entity.UserEntity

/**
 * Writes every column of a [UserEntity] over the users row with the same primary key.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<UserEntity>(database) {
  /**
   * OR ABORT stops the statement and undoes its changes if the new values break a constraint; a
   * key that matches no row updates nothing.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `users` SET `user_id` = ?,`username` = ?,`nickname` = ?,`avatar` = ?,`phone_number` = ?,`email` = ?,`gender` = ?,`birthday` = ?,`signature` = ?,`location` = ?,`create_time` = ?,`update_time` = ? WHERE `user_id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
    statement.bindString(1, entity.userId)
    statement.bindString(2, entity.username)
    statement.bindString(3, entity.nickname)
    // A missing value writes SQL NULL over the stored one; columns 5, 6, 8, 9 and 10 follow the
    // same pattern.
    val _tmpAvatar: String? = entity.avatar
    if (_tmpAvatar == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpAvatar)
    }
    val _tmpPhoneNumber: String? = entity.phoneNumber
    if (_tmpPhoneNumber == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpPhoneNumber)
    }
    val _tmpEmail: String? = entity.email
    if (_tmpEmail == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpEmail)
    }
    statement.bindLong(7, entity.gender.toLong())
    val _tmpBirthday: String? = entity.birthday
    if (_tmpBirthday == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpBirthday)
    }
    val _tmpSignature: String? = entity.signature
    if (_tmpSignature == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpSignature)
    }
    val _tmpLocation: String? = entity.location
    if (_tmpLocation == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpLocation)
    }
    statement.bindLong(11, entity.createTime)
    statement.bindLong(12, entity.updateTime)
    // The WHERE key is the same userId bound at 1, so the key column is rewritten with its own
    // value; for example, an entity with userId "u1" changes only the row whose user_id is "u1".
    statement.bindString(13, entity.userId)
  }
}
