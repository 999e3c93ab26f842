package streams

import java.io.OutputStream
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * 一个[java.io.OutputStream]的适配器，实现了[Sink]。
 */
internal class OutputStreamSink(
	val out: OutputStream,
	val timeout: Timeout
) : Sink {
	
	override fun write(source: Buffer, byteCount: Long) {
		if (byteCount < 0 || byteCount > source.size) throw ArrayIndexOutOfBoundsException("size=${source.size} offset=0 byteCount=$byteCount")
		var remaining = byteCount
		// The offset check keeps byteCount within source.size, so a head segment exists while bytes
		// remain.
		while (remaining > 0) {
			// The timeout is checked once per segment, before each write.
			timeout.throwIfReached()
			// The head segment's readable range is seen through the buffer's public cursor.
			val toCopy = source.readUnsafe().use { head ->
				head.seek(0)
				minOf(remaining, (head.end - head.start).toLong()).toInt()
			}
			// writeTo moves the bytes out of source; a drained segment is unlinked from the buffer
			// and returned to the pool.
			source.writeTo(out, toCopy.toLong())
			remaining -= toCopy
		}
	}
	
	override fun flush() = out.flush()
	
	override fun close() = out.close()
	
	override fun timeout(): Timeout = timeout
	
	override fun toString() = "sink($out)"
}
