package streams

import java.io.OutputStream

/**
 * 一个[java.io.OutputStream]的适配器，实现了[Sink]。
 */
internal class OutputStreamSink(
	val out: OutputStream,
	val timeout: Timeout
) : Sink {
	
	override fun write(source: Buffer, byteCount: Long) {
		checkOffsetAndCount(source.size, 0, byteCount)
		var remaining = byteCount
		// The offset check keeps byteCount within source.size, so head is non-null while bytes
		// remain.
		while (remaining > 0) {
			// The timeout is checked once per segment, before each write.
			timeout.throwIfReached()
			val head = source.head!!
			val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
			out.write(head.data, head.pos, toCopy)
			
			head.pos += toCopy
			remaining -= toCopy
			source.size -= toCopy.toLong()
			
			// A drained segment is unlinked from the buffer and returned to the pool.
			if (head.pos == head.limit) {
				source.head = head.pop()
				SegmentPool.recycle(head)
			}
		}
	}
	
	override fun flush() = out.flush()
	
	override fun close() = out.close()
	
	override fun timeout(): Timeout = timeout
	
	override fun toString() = "sink($out)"
}
