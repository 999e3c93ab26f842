/*
 * Exception type that carries only a message and no cause.
 */
package app.errors

class ErrorException(message: String) : Exception(message)
