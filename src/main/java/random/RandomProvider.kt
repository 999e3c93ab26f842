package random

import java.util.Random

/**
 * Platform specific provider for a random instance.
 */
public abstract class RandomProvider : RandomSource() {
    /**
     * RandomSource.impl picks which subclass supplies this by SDK level.
     */
    public abstract fun getRandom(): Random
}
