package streams

import okio.ByteString.Companion.encodeUtf8

/**
 * Base64 的字母表映射数组。
 */
internal object Base64Tables {
	/** 标准 Base64 字母表。 */
	val standardTable: ByteArray =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()
	
	
	/** URL 安全 Base64 字母表，用 -_ 替代 +/ */
	val urlSafeTable: ByteArray =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().toByteArray()
	
}
