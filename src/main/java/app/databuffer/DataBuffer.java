package app.databuffer;

import java.io.Closeable;

/**
 * Rows are read by position; iteration reads from index 0 upward.
 */
public interface DataBuffer<T> extends Iterable<T>, f7.d_2, Closeable {
    T get(int position);
}
