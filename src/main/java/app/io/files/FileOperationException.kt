/*
 * Defines an IOException whose message joins the file, an optional second file after " -> " and an
 * optional reason after ": ", e.g. "a.txt -> b.txt: denied".
 */
package app.io.files

import java.io.File
import java.io.IOException

public open class FileOperationException constructor(file: File, other: File?, reason: String?) : IOException(buildMessage(file, other, reason)) {
    private companion object {
        fun buildMessage(file: File, other: File?, reason: String?): String {
            val sb = StringBuilder(file.toString())
            if (other != null) {
                sb.append(" -> $other")
            }
            if (reason != null) {
                sb.append(": $reason")
            }
            return sb.toString()
        }
    }

}
