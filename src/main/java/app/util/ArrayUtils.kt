package app.util

/**
 * Utility methods for working with arrays and array indices.
 */
object ArrayUtils {
    val EMPTY_INTS = intArrayOf()
    val EMPTY_LONGS = longArrayOf()
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /**
     * Performs a binary search in an ascending-ordered int array.
     * @param array The int array to search for a key index.
     * @param length The number of element in the array to be searched.
     * @param key The key to search.
     * @return The key index within the array or if not found, it outputs the insert index,
     * which is the negative number of the key index minus 1.
     */
    fun binarySearchInts(length: Int, key: Int, array: IntArray): Int {
        // The search starts at index 0, the size of an empty array. Only the first length elements
        // are searched, and they must be in ascending order.
        var low = ArrayUtils.EMPTY_INTS.size
        var high = length - 1
        while (low <= high) {
            // Infix ushr binds looser than +, so this is (low + high) ushr 1. The unsigned shift
            // keeps the midpoint correct even when the sum passes Int.MAX_VALUE.
            val mid = low + high ushr 1
            val mval = array[mid]
            if (mval < key) {
                low = mid + 1
            } else {
                // Reaching here means mval >= key, so this test is true only when mval equals key.
                if (mval <= key) {
                    return mid
                }
                high = mid - 1
            }
        }
        // inv() gives -(low + 1). For example, searching [1, 3, 5] for 4 ends with low = 2 and
        // returns -3.
        return low.inv()
    }

    /**
     * Performs a binary search in an ascending-ordered long array.
     * @param array The long array to search for a key index.
     * @param length The number of element in the array to be searched.
     * @param key The key to search.
     * @return The key index within the array or if not found, it outputs the insert index,
     * which is the negative number of the key index minus 1.
     */
    fun binarySearchLongs(key: Long, array: LongArray, length: Int): Int {
        var low = ArrayUtils.EMPTY_INTS.size
        var high = length - 1
        while (low <= high) {
            // Same midpoint rule as binarySearchInts: the sum is shifted unsigned, so it cannot go
            // negative.
            val mid = low + high ushr 1
            val mval = array[mid]
            if (mval < key) {
                low = mid + 1
            } else {
                if (mval <= key) {
                    return mid
                }
                high = mid - 1
            }
        }
        // Insertion point encoded as -(low + 1), so 0 maps to -1.
        return low.inv()
    }
}
