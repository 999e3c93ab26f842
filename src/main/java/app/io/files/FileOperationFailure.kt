package app.io.files

import java.io.File

/**
 * @param file The file that was being processed when the exception was thrown.
 * @param other The second file used for operation, if there were two.
 * @param reason The reason for the operation failure, if any.
 */
public class FileOperationFailure constructor(file: File, other: File?, reason: String?) : FileOperationException(file, other, reason)
