/*
 * Implements GlobalChatDatabase: it creates, opens and checks the globalchat.db file, whose only
 * table is users, and hands out one lazily built UserDao. createOpenHelper supplies a
 * RoomOpenHelper delegate. The delegate creates the schema on first open and forwards lifecycle
 * events to registered callbacks. It also compares the users table found in the file with the
 * expected columns, foreign keys and indices. Change tracking covers users only. clearAllTables
 * empties that table inside a transaction, then checkpoints and vacuums the file.
 */
package com.ixvera.globalchat.core.database

import android.content.Context
import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.ixvera.globalchat.core.database.dao.UserDao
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
   * Built on the first userDao() call and reused afterwards. Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one UserDaoImpl.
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

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) gives the schema version. The two IDENTITY_HASH arguments are the hashes
    // RoomOpenHelper compares with the one stored in room_master_table when the file is opened.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The types, nullability and primary key declared here must agree with the TableInfo built
        // in onValidateSchema, or a newly created table would fail its own check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL, `username` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT, `phone_number` TEXT, `email` TEXT, `gender` INTEGER NOT NULL, `birthday` TEXT, `signature` TEXT, `location` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row with id 42 is overwritten on every run, so the table keeps a single hash row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", arrayOf<Any?>(42, IDENTITY_HASH))
      }

      // Only users is dropped, and registered callbacks are told afterwards that a destructive
      // migration happened.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `users`")
        // mCallbacks can be null when none were registered, which is why every hook checks before
        // looping.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored first, then change tracking is set up, and only then do
        // callbacks run, so callbacks see a database that is already wired up.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before any migration step runs.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The fourth argument is the primary key position. Only user_id has position 1.
        val _columnsUsers: HashMap<String, TableInfo.Column> = HashMap(12)
        // Six columns are NOT NULL (user_id, username, nickname, gender, create_time, update_time)
        // and six are nullable, matching the CREATE statement. None has a default, so the default
        // values found in the file must also be null.
        _columnsUsers.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("phone_number", TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("gender", TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("birthday", TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("signature", TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("update_time", TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so any that exist in the file make the two
        // descriptions unequal.
        val _foreignKeysUsers: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUsers: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)

        // Schema of the table as found in the database file
        val _existingColumns: Map<String, TableInfo.Column> =
            (database.query("PRAGMA table_info(`users`)") as Cursor).use { cursor ->
          if (cursor.columnCount <= 0) {
            // With no result columns, the found table has no columns and can never equal the
            // twelve expected ones.
            emptyMap<String, TableInfo.Column>()
          } else {
            val nameIndex = cursor.getColumnIndex("name")
            val typeIndex = cursor.getColumnIndex("type")
            val notNullIndex = cursor.getColumnIndex("notnull")
            val pkIndex = cursor.getColumnIndex("pk")
            val defaultValueIndex = cursor.getColumnIndex("dflt_value")
            buildMap<String, TableInfo.Column> {
              while (cursor.moveToNext()) {
                val name = cursor.getString(nameIndex)
                val type = cursor.getString(typeIndex)
                val notNull = cursor.getInt(notNullIndex) != 0
                // pk is 0 for a column outside the key and its 1-based key position otherwise, for
                // example 1 for user_id.
                val primaryKeyPosition = cursor.getInt(pkIndex)
                // dflt_value is null when the column has no default.
                val defaultValue = cursor.getString(defaultValueIndex)
                put(name, TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_DATABASE))
              }
            }
          }
        }
        // A composite foreign key spans several rows that share an id and are numbered by seq. All
        // mappings are read first so that each key can gather every one of its columns.
        val _existingForeignKeys: Set<TableInfo.ForeignKey> =
            (database.query("PRAGMA foreign_key_list(`users`)") as Cursor).use { cursor ->
          val idColumnIndex = cursor.getColumnIndex("id")
          val seqColumnIndex = cursor.getColumnIndex("seq")
          val tableColumnIndex = cursor.getColumnIndex("table")
          val onDeleteColumnIndex = cursor.getColumnIndex("on_delete")
          val onUpdateColumnIndex = cursor.getColumnIndex("on_update")
          val fromColumnIndex = cursor.getColumnIndex("from")
          val toColumnIndex = cursor.getColumnIndex("to")
          // Each row's (id, from, to), in order of id and then seq
          val fieldMappings: List<Triple<Int, String, String>> = buildList {
            while (cursor.moveToNext()) {
              // Each entry pairs seq with (id, from, to), and sorting by id then seq keeps a key's
              // columns in declared order. For example, rows (id 0, seq 1) and (id 0, seq 0) come
              // out as seq 0 first, then seq 1.
              add(cursor.getInt(seqColumnIndex) to Triple(cursor.getInt(idColumnIndex),
                  cursor.getString(fromColumnIndex), cursor.getString(toColumnIndex)))
            }
          }.sortedWith(compareBy({ it.second.first }, { it.first })).map { it.second }
          // Rewinds to before the first row so the loop reads every row again after the
          // mappings were read.
          cursor.moveToPosition(-1)
          buildSet<TableInfo.ForeignKey> {
            while (cursor.moveToNext()) {
              // Only the first row of each foreign key starts a new entry
              if (cursor.getInt(seqColumnIndex) != 0) {
                continue
              }
              val id = cursor.getInt(idColumnIndex)
              val fromColumns = ArrayList<String>()
              val toColumns = ArrayList<String>()
              // Because the mappings are already in seq order, fromColumns[i] refers to
              // toColumns[i].
              fieldMappings.filter { it.first == id }.forEach { mapping ->
                fromColumns.add(mapping.second)
                toColumns.add(mapping.third)
              }
              add(TableInfo.ForeignKey(cursor.getString(tableColumnIndex), cursor.getString(onDeleteColumnIndex),
                  cursor.getString(onUpdateColumnIndex), fromColumns, toColumns))
            }
          }
        }
        val _existingIndices: Set<TableInfo.Index>? =
            (database.query("PRAGMA index_list(`users`)") as Cursor).use { cursor ->
          val nameColumnIndex = cursor.getColumnIndex("name")
          val originColumnIndex = cursor.getColumnIndex("origin")
          val uniqueColumnIndex = cursor.getColumnIndex("unique")
          // getColumnIndex returns -1 for a column the result lacks, and the index set is then
          // left unknown.
          if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
            return@use null
          }
          buildSet<TableInfo.Index> {
            while (cursor.moveToNext()) {
              // Only indices created by CREATE INDEX are compared
              if ("c" != cursor.getString(originColumnIndex)) {
                continue
              }
              val name = cursor.getString(nameColumnIndex)
              // A value of 1 in unique marks a unique index.
              val unique = cursor.getInt(uniqueColumnIndex) == 1
              // An index that can't be read leaves the indices unknown
              val index = TableInfo.read(database, "users").indices
                  ?.firstOrNull { it.name == name && it.unique == unique } ?: return@use null
              // An index is added only when a full TableInfo read finds one with the same name and
              // uniqueness.
              add(index)
            }
          }
        }
        val _existingUsers: TableInfo = TableInfo("users", _existingColumns, _existingForeignKeys, _existingIndices)
        // Any difference in name, columns, foreign keys or indices rejects the file. The message
        // names the entity class and prints the Expected and Found schemas so that the differing
        // part can be spotted.
        if (!_infoUsers.equals(_existingUsers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |users(com.ixvera.globalchat.core.database.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        // A match lets the open continue, with no error message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, IDENTITY_HASH, IDENTITY_HASH)
    val _sqliteContext: Context = config.context
    // The file name globalchat.db is fixed here, and the context comes from the configuration.
    return FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration(_sqliteContext, "globalchat.db", _openCallback))
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables and no views, so only the users table is tracked for change
    // notifications.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "users")
  }

  public override fun clearAllTables() {
    // Fails when called on the main thread, because the SQL below blocks.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The delete runs in one transaction, and the finally block runs even if the DELETE throws.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `users`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full checkpoint moves write-ahead log pages into the main file before VACUUM. The cursor
      // is closed at once because its rows aren't needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite can't VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // UserDao needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs are declared.
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations exist, so upgrades rely only on migrations given elsewhere.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same DAO instance from the lazy delegate.
   */
  public override fun userDao(): UserDao = _userDao.value

  private companion object {
    /** Identity hash of the schema: MD5 of the users table's CREATE statement. */
    const val IDENTITY_HASH: String = "5b7860508a28b45338f789bcf3212a2d"
  }
}
