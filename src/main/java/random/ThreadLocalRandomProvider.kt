/*
 * Supplies a Random by returning what its RandomHolder's get yields.
 */
package random

import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {
    val random: RandomHolder = RandomHolder()
    override fun getRandom(): Random {
        return random.get()
    }
}
