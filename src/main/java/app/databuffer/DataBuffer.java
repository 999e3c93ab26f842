/*
 * Read access by index, plus iteration and release or close through the parent interfaces.
 */
package app.databuffer;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;

public interface DataBuffer<T> extends Iterable<T>, Releasable, Closeable {
    T get(int position);
}
