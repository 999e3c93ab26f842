package com.ixvera.globalchat.core.database

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.`SupportSQLiteOpenHelper$Configuration$Builder`
import com.ixvera.globalchat.core.database.dao.UserDao
import db.helper.i_2
import dao.UserDaoImpl
import java.util.Collections
import statements.DeleteAllUsersStatement
import statements.DeleteUserStatement
import statements.UserDeletionAdapter
import statements.UserInsertionAdapter
import statements.UserUpdateAdapter

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class GlobalChatDatabase_Impl : GlobalChatDatabase() {
  /**
   * Built on the first userDao() call. The default synchronized lazy gives one instance per
   * database.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    val _userDaoImpl = UserDaoImpl()
    // The DAO's statements, each created against this database
    UserInsertionAdapter(this)
    UserDeletionAdapter(this)
    UserUpdateAdapter(this)
    DeleteUserStatement(this)
    DeleteAllUsersStatement(this)
    _userDaoImpl
  }

  /**
   * Opens "globalchat.db" with a callback that compares the users table in the file against the
   * expected 12 columns.
   */
  public override fun b(config: d3.b_2): androidx.sqlite.db.a_2 {
    val _openCallback: i_2 = i_2(config, object : i_2.a_2() {
      public override fun a(database: i3.c_2): i_2.b_2 {
        // As in the read-back below, the first argument is the primary key position and the last
        // is not-null. Only user_id has position 1.
        val _columnsUsers: HashMap<String, f3.a_2.a_3> = HashMap(12)
        _columnsUsers.put("user_id", f3.a_2.a_3(1, 1, "user_id", "TEXT", null, true))
        _columnsUsers.put("username", f3.a_2.a_3(0, 1, "username", "TEXT", null, true))
        _columnsUsers.put("nickname", f3.a_2.a_3(0, 1, "nickname", "TEXT", null, true))
        _columnsUsers.put("avatar", f3.a_2.a_3(0, 1, "avatar", "TEXT", null, false))
        _columnsUsers.put("phone_number", f3.a_2.a_3(0, 1, "phone_number", "TEXT", null, false))
        _columnsUsers.put("email", f3.a_2.a_3(0, 1, "email", "TEXT", null, false))
        _columnsUsers.put("gender", f3.a_2.a_3(0, 1, "gender", "INTEGER", null, true))
        _columnsUsers.put("birthday", f3.a_2.a_3(0, 1, "birthday", "TEXT", null, false))
        _columnsUsers.put("signature", f3.a_2.a_3(0, 1, "signature", "TEXT", null, false))
        _columnsUsers.put("location", f3.a_2.a_3(0, 1, "location", "TEXT", null, false))
        _columnsUsers.put("create_time", f3.a_2.a_3(0, 1, "create_time", "INTEGER", null, true))
        _columnsUsers.put("update_time", f3.a_2.a_3(0, 1, "update_time", "INTEGER", null, true))
        // Empty sets, because the table is expected to declare no foreign keys and no indices.
        val _foreignKeysUsers: HashSet<f3.a_2.b_2> = HashSet(0)
        val _indicesUsers: HashSet<f3.a_2.d_2> = HashSet(0)
        val _infoUsers: f3.a_2 = f3.a_2(_columnsUsers, _foreignKeysUsers, _indicesUsers)

        // Schema of the table as found in the database file
        val _existingColumns: Map<String, f3.a_2.a_3> =
            (database.c("PRAGMA table_info(`users`)") as Cursor).use { cursor ->
          if (cursor.columnCount <= 0) {
            emptyMap<String, f3.a_2.a_3>()
          } else {
            val nameIndex = cursor.getColumnIndex("name")
            val typeIndex = cursor.getColumnIndex("type")
            val notNullIndex = cursor.getColumnIndex("notnull")
            val pkIndex = cursor.getColumnIndex("pk")
            val defaultValueIndex = cursor.getColumnIndex("dflt_value")
            buildMap<String, f3.a_2.a_3> {
              while (cursor.moveToNext()) {
                val name = cursor.getString(nameIndex)
                val type = cursor.getString(typeIndex)
                val notNull = cursor.getInt(notNullIndex) != 0
                // The pk value is 0 for columns outside the key, otherwise the column's 1-based
                // position in the key.
                val primaryKeyPosition = cursor.getInt(pkIndex)
                val defaultValue = cursor.getString(defaultValueIndex)
                put(name, f3.a_2.a_3(primaryKeyPosition, 2, name, type, defaultValue, notNull))
              }
            }
          }
        }
        val _existingForeignKeys: Set<f3.a_2.b_2> =
            (database.c("PRAGMA foreign_key_list(`users`)") as Cursor).use { cursor ->
          val idColumnIndex = cursor.getColumnIndex("id")
          val seqColumnIndex = cursor.getColumnIndex("seq")
          val tableColumnIndex = cursor.getColumnIndex("table")
          val onDeleteColumnIndex = cursor.getColumnIndex("on_delete")
          val onUpdateColumnIndex = cursor.getColumnIndex("on_update")
          val fieldMappings: List<f3.a_2.c_2> = f3.b_2.a(cursor)
          // Rewinds to before the first row so the loop reads every row after the cursor was
          // handed to f3.b_2.a.
          cursor.moveToPosition(-1)
          buildSet<f3.a_2.b_2> {
            while (cursor.moveToNext()) {
              // Only the first row of each foreign key starts a new entry
              if (cursor.getInt(seqColumnIndex) != 0) {
                continue
              }
              val id = cursor.getInt(idColumnIndex)
              val fromColumns = ArrayList<String>()
              val toColumns = ArrayList<String>()
              // Columns of one multi-column key share an id. For example, a key over two columns
              // gives rows with seq 0 and 1, which become one entry with two from-columns and two
              // to-columns.
              fieldMappings.filter { it.V == id }.forEach { mapping ->
                fromColumns.add(mapping.X)
                toColumns.add(mapping.Y)
              }
              add(f3.a_2.b_2(cursor.getString(tableColumnIndex), cursor.getString(onDeleteColumnIndex),
                  cursor.getString(onUpdateColumnIndex), fromColumns, toColumns))
            }
          }
        }
        val _existingIndices: Set<f3.a_2.d_2>? =
            (database.c("PRAGMA index_list(`users`)") as Cursor).use { cursor ->
          val nameColumnIndex = cursor.getColumnIndex("name")
          val originColumnIndex = cursor.getColumnIndex("origin")
          val uniqueColumnIndex = cursor.getColumnIndex("unique")
          if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
            return@use null
          }
          buildSet<f3.a_2.d_2> {
            while (cursor.moveToNext()) {
              // Only indices created by CREATE INDEX are compared
              if ("c" != cursor.getString(originColumnIndex)) {
                continue
              }
              val name = cursor.getString(nameColumnIndex)
              // The unique value is 1 for unique indices and 0 otherwise.
              val unique = cursor.getInt(uniqueColumnIndex) == 1
              // An index that can't be read leaves the indices unknown
              val index = f3.b_2.b(database, name, unique) ?: return@use null
              add(index)
            }
          }
        }
        val _existingUsers: f3.a_2 = f3.a_2(_existingColumns, _existingForeignKeys, _existingIndices)
        // On mismatch the open helper receives false plus text listing the expected and found
        // schema. Changing any column above without a matching file change lands here.
        if (!_infoUsers.equals(_existingUsers)) {
          return i_2.b_2(false, """
              |users(com.ixvera.globalchat.core.database.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        // Returning true with no message means the file matches.
        return i_2.b_2(true, null)
      }
    })
    val _sqliteContext: Context = `SupportSQLiteOpenHelper$Configuration$Builder`(config.a).a
    return i3.d_2(_sqliteContext, "globalchat.db", _openCallback)
  }

  public override fun a(): androidx.room.b_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // "users" is the only table, with no shadow or view tables.
    return androidx.room.b_2(this, _shadowTablesMap, _viewTables, "users")
  }

  public override fun f(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // UserDao is registered with no type converters.
    _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun e(): Set<Class<Any>> {
    // Empty: no auto-migration specs are registered.
    val _autoMigrationSpecsSet: MutableSet<Class<Any>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun c(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    // Empty: no auto-migrations are registered.
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun userDao(): UserDao = _userDao.value
}
