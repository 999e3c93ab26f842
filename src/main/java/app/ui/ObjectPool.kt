/*
 * One field, elements, holds either a LongArray or an object array, chosen by the constructor
 * flag, and size counts the used slots in both cases. push, addAll and get cast elements to
 * LongArray, while acquire and release cast it to an object array. A call meant for the other mode
 * throws ClassCastException once it reaches its cast.
 */
package app.ui

/**
 * Backs either a growable list of longs (flag 0) or a fixed-size object pool (flag 1).
 */
class ObjectPool {

    var size = 0

    var elements: Any

    /**
     * The default is a long list with room for 32 values before it grows.
     */
    constructor() : this(32, 0)

    /**
     * Any flag other than 1 gives the long list, and maxSize is checked only in pool mode.
     */
    constructor(maxSize: Int, flag: Int) {

        elements =
            if (flag == 1) {

                require(maxSize > 0) {
                    "The max pool size must be > 0"
                }

                arrayOfNulls<Any>(maxSize)

            } else {

                LongArray(maxSize)
            }
    }

    /**
     * Pops from the top. With size 3 it returns slot 2, nulls that slot so the pool holds no
     * reference to it, and leaves size at 2. An empty pool returns null without casting.
     */
    fun acquire(): Any? {

        val i = size

        if (i > 0) {

            val index = i - 1

            val arr = elements as Array<Any?>

            val element = arr[index]

            arr[index] = null

            size--

            return element
        }

        return null
    }

    fun push(value: Long) {

        val i = size

        // When full, capacity doubles, so 32 used of 32 grows to 64 before the write.
        if (i == (elements as LongArray).size) {

            elements = (elements as LongArray).copyOf(i * 2)
        }

        (elements as LongArray)[size++] = value
    }

    fun addAll(list: LongArray) {

        val i = size

        val newSize = i + list.size

        var arr = elements as LongArray

        // Grows to the larger of double the capacity and the exact need. For example, size 30 of
        // capacity 32 plus 40 new values gives max(64, 70) = 70.
        if (newSize > arr.size) {

            val newArray =
                LongArray(
                    maxOf(
                        arr.size * 2,
                        newSize
                    )
                )

            arr.copyInto(
                newArray,
                endIndex = arr.size
            )

            arr = newArray

            elements = newArray
        }

        list.copyInto(
            arr,
            destinationOffset = i
        )

        size = newSize
    }

    operator fun get(index: Int): Long {

        // Checks against size, not capacity, so slots beyond the last pushed value stay
        // unreachable.
        if (index < 0 || index >= size) {

            throw IndexOutOfBoundsException(

                "Invalid index $index, size is $size"
            )
        }

        return (elements as LongArray)[index]
    }

    /**
     * Compares by reference against each used slot and throws on a duplicate. When the pool is
     * already full, the instance is silently dropped.
     */
    fun release(instance: Any) {

        for (i in 0 until size) {

            if ((elements as Array<Any?>)[i] === instance) {

                throw IllegalStateException(
                    "Already in the pool!"
                )
            }
        }

        if (size < (elements as Array<Any?>).size) {

            (elements as Array<Any?>)[size++] = instance
        }
    }
}
