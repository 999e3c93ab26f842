/*
 * Exception type whose one secondary constructor passes a message to Exception.
 */
package app.errors

class ProblemException : Exception {
    constructor(message: String) : super(message)
}
