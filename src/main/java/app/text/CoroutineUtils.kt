/*
 * Groups static helpers for several jobs: coroutine plumbing, string and size checks, a one-time
 * native library load, and Opus timing arithmetic. It also defines a WindowApplier whose window
 * step does nothing and whose text depends on variant. The coroutine helpers cast a plain
 * two-argument function to a suspend lambda and hand it to the standard create, start and
 * intercept intrinsics. This lets the caller choose to run it now or to create a continuation and
 * resume it later. buildOpusInitData and getPacketDuration read raw header bytes. The only shared
 * mutable state is the loaded flag used by loadNativeLibrary.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import android.view.Window
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.flow.FlowCollector
import receiver.WindowApplier

class CoroutineUtils(@JvmField val variant: Int) : WindowApplier {
    override fun applyToWindow(window: Window) {}

    /**
     * Only variant 6 has its own text; every other value uses Object's default.
     */
    override fun toString(): String = when (variant) {
        6 -> "SharingStarted.Lazily"
        else -> super.toString()
    }

    companion object {
        /**
         * 在协程中捕获异常
         */
        @JvmStatic
        suspend fun FlowCollector<Any?>.catchImpl(action: suspend FlowCollector<Any?>.(Throwable?) -> Unit, e: Throwable?) {
            try {
                // If action throws something other than e, e is attached to it as suppressed so
                // neither is lost; when it rethrows e itself the link is skipped, since a
                // throwable cannot suppress itself.
                action(e)
            } catch (first: Throwable) {
                if (e != null && e !== first) {
                    first.addSuppressed(e)
                }
                throw first
            }
        }

        @JvmStatic
        fun createCoroutineFrom(
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>,
            block: Function2<Any?, Continuation<Any?>, Any?>
        ): Continuation<Unit> {
            // Compiled suspend lambdas extend BaseContinuationImpl and build their own
            // continuation directly; any other function goes through the stdlib wrapper. Either
            // way the block has not run yet and starts when the result is resumed with Unit.
            if (block is BaseContinuationImpl) {
                return block.create(receiver, completion)
            }
            return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            // Only ContinuationImpl instances can wrap themselves with their context's
            // interceptor; anything else is returned unchanged.
            val continuationImpl = continuation as? ContinuationImpl
            return continuationImpl?.intercepted() ?: continuation
        }

        /** 运行协程 */
        @JvmStatic
        fun runCoroutine(block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?, completion: Continuation<Any?>): Any? {
            // Runs block at once on the current thread with no dispatcher; the return is either
            // its result or the COROUTINE_SUSPENDED marker, in which case completion receives the
            // result later.
            return (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)
        }

        @JvmStatic
        fun isBlankString(str: String?): Boolean{
            if(str == null) {
                return true
            }
            // True for null, empty or whitespace-only text.
            return "" == str.trim()
        }

        @JvmStatic
        fun joinWithComma(list: List<*>?): String {
            if(list == null || list.isEmpty()) {
                return ""
            }
            val builder = StringBuilder()
            list.forEach {
                // Null elements are skipped with no separator, so [a, null, b] gives "a,b".
                if (it == null){
                    return@forEach
                }
                builder.append(it).append(",")
            }
            // The last comma is always the one appended after the final element, even if element
            // text holds commas; an all-null list leaves no comma and returns an empty string.
            val lastIndexComma: Int = builder.lastIndexOf(",")
            if (-1 != lastIndexComma){
                builder.delete(lastIndexComma, builder.length)
            }
            return builder.toString()
        }

        @JvmField
        var loaded: Boolean = false

        /**
         * Load native library
         */
        @JvmStatic
        fun loadNativeLibrary(){
            if (loaded){
                return
            }
            try {
                // Printed before loading, so the search path shows even when loading fails.
                println("java2jni java.library.path is: ${System.getProperty("java.library.path")}")
                System.loadLibrary("zkfv_tj")
                loaded = true
            } catch (e: UnsatisfiedLinkError){
                // The error is printed and swallowed; callers learn of failure only by checking
                // loaded.
                e.printStackTrace()
            }
        }

        /**
         * 根据 Opus 头构建初始化数据列表
         */
        @JvmStatic
        fun buildOpusInitData(initData: ByteArray): ArrayList<ByteArray> {
            // Pre-skip sample count stored little-endian in bytes 10 and 11; initData needs at
            // least 12 bytes or indexing throws.
            val preSkip: Int = (initData[11].toInt() and 0xFF) shl 8 or (initData[10].toInt() and 0xFF)
            // Samples at 48000 per second converted to nanoseconds: 312 samples give 312 × 1e9 /
            // 48000 = 6,500,000 ns.
            val preSkipNs: Long = preSkip * 1_000_000_000L / 48000L
            val seekPreRollNs = 80_000_000L  // 80ms
            // 将两个参数转换为字节数组（Long 占 8 字节，按本机字节序）
            val preSkipNsBytes = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array()
            val seekPreRollNsBytes = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(seekPreRollNs).array()
            // 组合结果
            return ArrayList<ByteArray>(3).apply {
                add(initData)                  // 原始 Opus 头数据
                add(preSkipNsBytes)           // 第二个元素：预跳过数据（纳秒 → 字节）
                add(seekPreRollNsBytes)       // 第三个元素：Seek 预滚动数据（纳秒 → 字节）
            }
        }

        /**
         * Ensure the size and step parameter is legal or not
         */
        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            // The message lambda runs only when the check fails, and require then throws
            // IllegalArgumentException with it.
            require(size > 0 && step > 0) {
                val builder = StringBuilder()
                // Equal values get the shorter message: size 0, step 0 gives "size 0 must be
                // greater than zero.", while size 3, step -1 names both.
                if (size != step) {
                    builder.append("Both size ").append(size).append(" and step ").append(step)
                        .append(" " + "must be greater than zero.")
                } else {
                    builder.append("size ").append(size).append(" must be greater than zero.")
                }
                builder.toString()
            }
        }

        @JvmStatic
        fun getPacketDuration(tocByte: Byte, frameCountCodeByte: Byte): Long {
            val toc = tocByte.toInt() and 0xFF

            // The low two bits of the first byte pick the frame count; for code 3 the count is the
            // low six bits of the second byte.
            val frameCountCode = toc and 0x03
            val frameCount = when (frameCountCode) {
                0 -> 1
                1, 2 -> 2
                3 -> frameCountCodeByte.toInt() and 0x3F
                else -> -1
            }

            // The top five bits select a per-frame duration between 2500 and 60000, in the unit of
            // the result.
            val config = toc shr 3 and 0x1F
            // First byte 0xFC: code 0 gives 1 frame and config 31 gives 2500 shl 3 = 20000, so
            // 20000. First byte 0x0B with second byte 0x05: 5 frames of 10000 shl 1 = 20000, so
            // 100000.
            val frameDuration = if (config >= 16) {
                val value = config - 16
                2500L shl (value and 0x3)
            } else if (config >= 12) {
                val value = config - 12
                10000L shl (value and 0x1)
            } else {
                // Config below 12 cycles through 10000, 20000, 40000, 60000 by its low two bits.
                val value = config and 0x3
                if (value == 3){
                    60000L
                } else {
                    10000L shl value
                }
            }

            return frameCount * frameDuration
        }

        @JvmStatic
        fun convertDuration(
            duration: Double, @Suppress("SameParameterValue") sourceUnitWrapper: DurationUnit, targetUnitWrapper: DurationUnit
        ): Double {
            // Counts how many target units fit in one source unit; TimeUnit.convert truncates, so
            // this is 0 when the target is coarser.
            val convert = targetUnitWrapper.toTimeUnit().convert(1, sourceUnitWrapper.toTimeUnit())
            if (convert > 0) {
                return duration * convert
            }

            // Inverse factor for a coarser target: 1500 milliseconds to seconds divides by 1000 to
            // give 1.5, while 1.5 seconds to milliseconds multiplies by 1000 above to give 1500.
            val sourceConvert = sourceUnitWrapper.toTimeUnit().convert(1, targetUnitWrapper.toTimeUnit())
            return duration / sourceConvert
        }
    }
}
