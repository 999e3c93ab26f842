/*
 * Declares the database calls that callers use: transaction begin, mark-successful and end, open
 * and read-only checks, flushing, raw SQL execution and statement compilation, plus close from
 * Closeable.
 */
package app.db

import android.database.SQLException
import androidx.sqlite.db.SupportSQLiteStatement
import java.io.Closeable

interface SqlDatabase : Closeable {

    fun beginTransaction()

    fun setTransactionSuccessful()

    fun endTransaction()

    val isOpen: Boolean

    fun flush()

    fun isReadOnly(): Boolean

    @Throws(SQLException::class)
    fun execSQL(sql: String)

    fun compileStatement(sql: String): SupportSQLiteStatement
}
