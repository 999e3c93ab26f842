/*
 * An iterator variant whose first next() fetches element 0, checks it is non-null and a
 * DataBufferRef, keeps it in current and returns it; later calls read current back instead of
 * asking the buffer.
 */
package app.databuffer;

import com.google.android.gms.common.internal.Preconditions;

import java.util.NoSuchElementException;

public final class MovableDataBufferIterator<T> extends DataBufferIterator<T> {
    /**
     * Element fetched at index 0; null before the first next().
     */
    public Object current;

    public MovableDataBufferIterator(AbstractDataBuffer<T> abstractDataBuffer) {
        super(abstractDataBuffer);
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException("Cannot advance the iterator beyond " + position);
        }
        int index = position + 1;
        position = index;
        if (index == 0) {
            Object first = buffer.get(0);
            Preconditions.checkNotNull(first);
            // Stored before the type check, so a non-ref element stays cached even though the call
            // throws.
            current = first;
            if (!(first instanceof DataBufferRef)) {
                throw new IllegalStateException("DataBuffer reference of type " + String.valueOf(first.getClass()) + " is not movable");
            }
            return (T) first;
        }
        Object obj = current;
        Preconditions.checkNotNull(obj);
        T t = (T) obj;
        DataBufferRef dataBufferRef = (DataBufferRef) t;
        if (position < 0) {
            throw new IllegalStateException();
        }
        // Any later position fails with a NullPointerException.
        throw null;
    }
}
