/*
 * Walks a LongSparseArray's keys by position from 0, and hasNext rereads size() on each call.
 */
package app.util.sparse

import android.util.LongSparseArray

public class LongSparseArrayKeyIterator<T : Any> constructor(public val array: LongSparseArray<T>) : LongIterator() {
    public var index: Int = 0

    public override fun nextLong(): Long = array.keyAt(index++)

    public override fun hasNext(): Boolean = index < array.size()

}
