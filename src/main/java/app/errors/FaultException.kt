/*
 * Exception type that carries only a message and no cause.
 */
package app.errors

class FaultException(message: String) : Exception(message)
