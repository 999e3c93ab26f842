package app.util.sparse

import android.util.LongSparseArray
import z8.i0_2

public class LongSparseArrayKeyIterator<T : Any> constructor(public val array: LongSparseArray<T>) : i0_2() {
    public var index: Int = 0

    /**
     * Returns the key at index, then moves index forward by one.
     */
    public override fun a(): Long = array.keyAt(index++)

    public override fun hasNext(): Boolean = index < array.size()

}
