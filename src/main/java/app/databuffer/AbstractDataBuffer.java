/*
 * Makes release and close no-ops for all subclasses and iterates by handing this buffer to
 * DataBufferIterator.
 */
package app.databuffer;

import java.util.Iterator;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    @Override
    public final void release() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final Iterator<T> iterator() {
        return new DataBufferIterator<>(this);
    }
}
