/*
 * Exception type whose one secondary constructor passes a message to Exception.
 */
package app.errors

class FailureException : Exception {
    constructor(message: String) : super(message)
}
