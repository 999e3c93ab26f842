/*
 * Measures a block in wall-clock milliseconds, logs the duration through Logger.logPerformance and
 * returns the block's result. The suspend variant times suspending work the same way. If the block
 * throws, no duration is logged.
 */
package com.ixvera.globalchat.core.logger

object PerformanceTracker {
    
    inline fun <T> track(tag: String, operation: String, block: () -> T): T {
        val start = System.currentTimeMillis()
        val result = block()
        val duration = System.currentTimeMillis() - start
        Logger.logPerformance(tag, operation, duration)
        return result
    }
    
    suspend inline fun <T> trackSuspend(tag: String, operation: String, block: suspend () -> T): T {
        val start = System.currentTimeMillis()
        val result = block()
        val duration = System.currentTimeMillis() - start
        Logger.logPerformance(tag, operation, duration)
        return result
    }
}
