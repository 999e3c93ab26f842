/*
 * Exception type that carries only a message and no cause.
 */
package app.errors

class IssueException(message: String) : Exception(message)
