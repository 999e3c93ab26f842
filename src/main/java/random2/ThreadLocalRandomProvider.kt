package random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomProvider

/**
 * A [RandomProvider] that returns the [ThreadLocalRandom] provided by the [ThreadLocalRandom.current] method.
 */
class ThreadLocalRandomProvider : RandomProvider() {
    /**
     * Looked up on every call because each thread must use its own instance; don't cache it.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
