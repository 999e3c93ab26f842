/*
 * Hands out upload file ids from one shared atomic counter that starts at 10; reset sets numbering
 * back to 10.
 */
package idgen;

import java.util.concurrent.atomic.AtomicInteger;

/** Ids of the upload files of one capture; 0 to 9 are kept for the files with fixed ids. */
public final class IdGenerator {
    public static final IdGenerator INSTANCE = new IdGenerator();
    public final AtomicInteger counter = new AtomicInteger(10);

    public void reset() {
        counter.set(10);
    }
}
