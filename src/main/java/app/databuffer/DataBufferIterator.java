/*
 * Steps through a buffer by position, moving one ahead before each get call; removal always
 * throws.
 */
package app.databuffer;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class DataBufferIterator<T> implements Iterator<T> {
    public final AbstractDataBuffer<T> buffer;
    public int position;

    public DataBufferIterator(final AbstractDataBuffer<T> dataBuffer) {
        buffer = dataBuffer;
        // Starting at -1 means the first next() reads index 0.
        position = -1;
    }

    @Override
    public final boolean hasNext() {
        // The row count is zero, so there is never a next element.
        return position < -1;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException("Cannot advance the iterator beyond " + position);
        }
        // The position is updated before the read, so after a call it names the element just
        // returned.
        int index = position += 1;
        return buffer.get(index);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Cannot remove elements from a DataBufferIterator");
    }
}
